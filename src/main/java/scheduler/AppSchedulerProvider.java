/*
 * Supplies the two RxJava schedulers the presenters use: subscribeOn(io()) for background work and
 * observeOn(ui()) for results.
 */
package scheduler;

import com.syvivia.rx.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on RxJava's I/O pool, results on the Android main thread.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler io() {
        // RxJava's cached, growable thread pool meant for blocking I/O.
        return Schedulers.io();
    }

    @Override
    public Scheduler ui() {
        // Posts work to the Android main looper, where views may be touched.
        return AndroidSchedulers.mainThread();
    }
}
