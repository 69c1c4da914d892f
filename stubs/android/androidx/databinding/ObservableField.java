// Stand-in for androidx.databinding (data-binding runtime, not served by the registry): only what
// the app calls.
package androidx.databinding;

/**
 * Holds one value.
 */
public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        // Stores without notifying, unlike the library's set.
        this.value = value;
    }
}
