/*
 * Connects a user-search layout to its presenter so clicks on the root layout, the search area and
 * the search button reach presenter methods. The constructor resolves twelve views into the
 * superclass, creates three listeners with source ids 1–3 and marks everything dirty.
 * executeBindings attaches them on the first pass, and onClick routes each id to the presenter
 * held in viewModel. setViewModel only stores the presenter and flags a change, since the
 * listeners read it at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;

public class UserSearchBindingImpl extends UserSearchBinding implements callback.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3–11 come from these ids; slots 0–2 are filled from the views the layout tags for
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.imageViewScanQRCode, 4);
        sViewsWithIds.put(R.id.textViewScanQRCode, 5);
        sViewsWithIds.put(R.id.linearLayoutSearchView, 6);
        sViewsWithIds.put(R.id.editTextName, 7);
        sViewsWithIds.put(R.id.viewLineNotifications, 8);
        sViewsWithIds.put(R.id.textViewPurpose, 9);
        sViewsWithIds.put(R.id.recyclerViewSearch, 10);
        sViewsWithIds.put(R.id.textViewHintMessage, 11);
    }
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts as all ones so a new binding counts as pending before its first pass; 0x2 means
     * attach listeners, 0x1 means a new presenter.
     */
    private long mDirtyFlags = -1;

    public UserSearchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexed 0–11, each later cast by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the superclass constructor's parameter order, or a
        // view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            );
        // Removes the binding tags from the three views resolved through them.
        this.buttonSearch.setTag(null);
        this.rootLayout.setTag(null);
        this.linearLayoutSearch.setTag(null);
        setRootTag(root);
        // Source ids as executeBindings assigns them: 1 for the root layout, 2 for the search
        // container, 3 for the search button.
        mCallback2 = new callback.BindingClickListener(this, 2);
        mCallback3 = new callback.BindingClickListener(this, 3);
        mCallback1 = new callback.BindingClickListener(this, 1);
        // Last, so the listeners are in place when the requested pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, discarding any pending 0x1 that executeBindings would not act on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 1 and casts to UserSearchPresenter; other ids return false and leave the
        // binding unchanged.
        if (1 == variableId) {
            setViewModel((com.syvivia.ui.userSearch.UserSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.syvivia.ui.userSearch.UserSearchPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 before asking for a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during the pass survive to the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buttonSearch.setOnClickListener(mCallback3);
            this.rootLayout.setOnClickListener(mCallback1);
            this.linearLayoutSearch.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // A local copy of viewModel is checked and used so a concurrent setViewModel cannot null
        // it between the check and the call; a null presenter or an unknown id is ignored.
        final int id = sourceId;
        switch(id) {            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syvivia.ui.userSearch.UserSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Reached from mCallback1 on rootLayout.
                    viewModel.onRootLayoutClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syvivia.ui.userSearch.UserSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from mCallback2 on linearLayoutSearch.
                    viewModel.onSearchLayoutClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.syvivia.ui.userSearch.UserSearchPresenter viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from mCallback3 on buttonSearch.
                    viewModel.onSearchButtonClicked();
                }
                break;
            }
        }
    }

}
