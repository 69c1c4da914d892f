/*
 * Holds what every presenter shares: injected data, scheduler and network helpers, one
 * CompositeDisposable for its subscriptions, and a view reference set after construction.
 */
package app.base;

import com.syvivia.data.DataManager;
import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the presenters: the data manager, the schedulers, the network helper, the presenter's
 * subscriptions and the view it drives.
 */
public class BaseViewModel<V> {

    private final DataManager dataManager;
    private final SchedulerProvider schedulerProvider;
    private final ApiHelper2 networkHelper;
    /**
     * Collects this presenter's subscriptions so they can be disposed together.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Null until setView is called, so getView() returns null before then.
     */
    private V view;

    public BaseViewModel(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        this.dataManager = dataManager;
        this.schedulerProvider = schedulerProvider;
        this.networkHelper = networkHelper;
    }

    public DataManager getDataManager() {
        return dataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return schedulerProvider;
    }

    public ApiHelper2 getNetworkHelper() {
        return networkHelper;
    }

    public CompositeDisposable getDisposable() {
        return disposable;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }

    /**
     * The text to show the user for a failed request.
     */
    public String getErrorMessage(Throwable throwable) {
        String message = throwable.getMessage();
        // Falls back to the exception's simple class name when it has no message; for example, a
        // NullPointerException without a message yields "NullPointerException".
        return message != null ? message : throwable.getClass().getSimpleName();
    }
}
