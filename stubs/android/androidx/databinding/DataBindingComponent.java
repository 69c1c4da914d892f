// Stand-in for androidx.databinding (data-binding runtime, not served by the registry): only what
// the app calls.
package androidx.databinding;

/**
 * Supplies binding adapters to bindings. The app has no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
