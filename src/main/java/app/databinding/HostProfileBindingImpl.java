/*
 * Wires the host profile layout's three clickable views to its presenter. mapBindings fills twelve
 * slots: the root at 0, the edit-profile and change-password text views and the profile image at 1
 * to 3 from their layout tags, and the rest by id. The constructor makes one listener per
 * clickable view, and executeBindings attaches them on a full rebind. onClick sends each source id
 * to one presenter method and does nothing while no presenter is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import callback.BindingClickListener;
import com.syvivia.ui.hostProfile.HostProfilePresenter;

public class HostProfileBindingImpl extends HostProfileBinding implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Entries start at 4 because slots 0 to 3 come from tags. Each slot must stay below the 12
        // passed to mapBindings and must match the cast applied to it in the private constructor.
        viewsWithIds.put(com.syvivia.R.id.toolbar, 4);
        viewsWithIds.put(com.syvivia.R.id.viewVerticalSeparator, 5);
        viewsWithIds.put(com.syvivia.R.id.viewHorizontalSeparator, 6);
        viewsWithIds.put(com.syvivia.R.id.scrollView, 7);
        viewsWithIds.put(com.syvivia.R.id.textViewFirstName, 8);
        viewsWithIds.put(com.syvivia.R.id.textViewLastName, 9);
        viewsWithIds.put(com.syvivia.R.id.textViewEmail, 10);
        viewsWithIds.put(com.syvivia.R.id.textViewMobile, 11);
    }
    private final android.view.View.OnClickListener editProfileClickListener;
    private final android.view.View.OnClickListener changePasswordClickListener;
    private final android.view.View.OnClickListener imageViewClickListener;
    // 0x1: view model changed, 0x2: full rebind pending
    private long dirtyFlags = -1L;

    public HostProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private HostProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the base constructor: slot 10 is email, 8 is first name, 9 is last name
        // and 11 is mobile, and slots 6 and 5 go to the horizontal and vertical separators.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
            (com.makeramen.roundedimageview.RoundedImageView) bindings[3], (android.widget.ScrollView) bindings[7],
            (com.syvivia.customView.CustomDisplayOnlyView) bindings[10],
            (com.syvivia.customView.CustomDisplayOnlyView) bindings[8],
            (com.syvivia.customView.CustomDisplayOnlyView) bindings[9],
            (androidx.appcompat.widget.AppCompatTextView) bindings[2],
            (com.syvivia.customView.CustomDisplayOnlyView) bindings[11],
            (androidx.appcompat.widget.AppCompatTextView) bindings[1], (android.view.View) bindings[4]
            ,
            (android.view.View) bindings[6], (android.view.View) bindings[5]);
        this.rootLayout.setTag(null);
        // Only the root and the three clickable views had marker tags, so only these are cleared,
        // which leaves their tags free for other code.
        this.imageViewProfile.setTag(null);
        this.textViewChangePassword.setTag(null);
        this.textViewEditProfile.setTag(null);
        setRootTag(root);
        // The second argument is the id onClick switches on: 1 belongs to the edit-profile view, 2
        // to change-password and 3 to the profile image, matching the attachments in
        // executeBindings.
        this.editProfileClickListener = new BindingClickListener(this, 1);
        this.changePasswordClickListener = new BindingClickListener(this, 2);
        this.imageViewClickListener = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the view model
        switch (variableId) {
            case 1:
                // A null value clears the presenter; a value of another type makes the cast throw.
                setViewModel((HostProfilePresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HostProfilePresenter _viewModel) {
        this.viewModel = _viewModel;
        synchronized(this) {
            // Only the view-model bit is set; listeners already attached keep working, because
            // onClick reads the field on each click.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HostProfilePresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onRefresh();
                if (viewModelJavaLangObjectNull) {

                    viewModel.onRefresh();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onSaveClicked();
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.onChangePhotoClicked();
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChangePhotoClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so that a flag another thread sets during the
            // update waits for the next pass. With flags of 0x3 after the first setViewModel, 0x3
            // & 0x2 = 0x2 attaches all three listeners, while a later 0x1 gives 0 and leaves them
            // in place.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // click listeners are only attached on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            this.imageViewProfile.setOnClickListener(this.imageViewClickListener);
            this.textViewChangePassword.setOnClickListener(this.changePasswordClickListener);
            this.textViewEditProfile.setOnClickListener(this.editProfileClickListener);
        }
    }
}
