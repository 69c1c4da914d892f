/*
 * Base binding for a one-view layout, whose only view SingleViewBindingImpl stores in rootView
 * from slot 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    // Views
    public final View rootView;
    protected SingleViewBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final View rootView
    )  {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
    }
}
