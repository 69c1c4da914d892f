/*
 * Lists the graph's root entry points. Each inject method fills the injected members of an object
 * the graph did not create, and Builder takes the Application that build then makes available to
 * the graph.
 */
package app.di;

import android.app.Application;

import com.syvivia.SyviVia;
import com.syvivia.jobs.SignInOnlineSyncJob;
import com.syvivia.jobs.SignOutSyncJob;
import com.syvivia.jobs.SyncFormOfflineJob;

/**
 * The application's object graph, built by AppComponentImpl. Screens are injected through the
 * application's dispatching injector; the application and the jobs through these methods.
 */
public interface AppComponent {

    void inject(SyviVia syviVia);

    void inject(SyncFormOfflineJob syncFormOfflineJob);

    void inject(SignInOnlineSyncJob signInOnlineSyncJob);

    void inject(SignOutSyncJob signOutSyncJob);

    interface Builder {
        Builder application(Application application);

        AppComponent build();
    }
}
