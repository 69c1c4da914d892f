// Stand-in for androidx.databinding (data-binding runtime, not served by the registry): only what
// the app calls.
package androidx.databinding;

/**
 * An object whose properties can be observed. Nothing in the app registers a property callback, so
 * this stand-in keeps none and a change has no one to tell.
 */
public class BaseObservable {

    /**
     * Does nothing here; the library tells each registered property callback.
     */
    public void notifyPropertyChanged(int fieldId) {
    }
}
