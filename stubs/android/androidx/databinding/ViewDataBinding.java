// Stand-in for androidx.databinding (data-binding runtime, not served by the registry): only what
// the app's bindings and screens call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * The base of the app's bindings: finds the layout's views (mapBindings), keeps the root and runs
 * the binding's executeBindings when something changed.
 */
public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = () -> {
        synchronized (this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The component and local field count are ignored here; the library keeps the component
        // and makes one property listener slot per local field.
        mRoot = root;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    public View getRoot() {
        return mRoot;
    }

    /**
     * Marks the root as this binding's, so the binding of a view tree can be told from its root.
     */
    protected void setRootTag(View view) {
        // The binding goes in the view's plain tag here, replacing any tag the layout set, while
        // the library keeps it under a separate tag key.
        view.setTag(this);
    }

    /**
     * Makes this binding part of a containing one (an included layout): the container then runs
     * its bindings.
     */
    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    /**
     * Runs the pending bindings soon, on the main thread.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Here the rebind is always posted to a main-thread Handler and runs even while the root
        // is detached; the library uses a Choreographer frame callback where available and waits
        // for the root to be attached.
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    /**
     * Runs the pending bindings now (those of the containing binding, if there is one).
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else if (hasPendingBindings()) {
            // Nothing here stops a recursive call, unlike the library, which logs and requests a
            // rebind when this runs while bindings are already executing.
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /**
     * The views of a layout, by slot: the root ("layout/..._0" tag) in 0, a view tagged "binding_N"
     * in N, a view whose id is in viewsWithIds in that id's slot, and an included layout's binding
     * in the slot that includes names for it.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (view.getTag() instanceof ViewDataBinding) {
            return;
        }
        int index = -1;
        Object tag = view.getTag();
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            // A root layout tag always gives slot 0 here, while the library reads the slot from
            // the number after the tag's last underscore.
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int slot = includes == null || index < 0 ? -1 : includes.slotOf(index, child.getTag());
            if (slot >= 0) {
                bindings[includes.indexes[index][slot]] = DataBindingUtil.bind(bindingComponent, child,
                        includes.layoutIds[index][slot]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /**
     * The layouts included under each slot's view: their names, the slots their bindings go to and
     * their layout ids.
     */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /**
         * Which of the parent's includes a child with this root tag ("layout/<name>_0") is, or -1.
         */
        int slotOf(int parentIndex, Object childTag) {
            if (layouts[parentIndex] == null || !(childTag instanceof String)) {
                return -1;
            }
            String tag = (String) childTag;
            for (int i = 0; i < layouts[parentIndex].length; i++) {
                if (tag.endsWith("/" + layouts[parentIndex][i] + "_0")) {
                    return i;
                }
            }
            return -1;
        }
    }
}
