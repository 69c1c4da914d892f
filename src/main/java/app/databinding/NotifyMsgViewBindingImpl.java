/*
 * Builds the binding by letting ViewDataBinding.mapBindings walk the inflated tree into an
 * eight-slot array, using the id-to-slot table below. It then hands each slot, cast to its view
 * type, to the AbstractHistoryBinding constructor. Slot 0 is the tagged root, and slots 1 to 7
 * come from the table. With nothing bound, the rebind hooks do no work and never report a pending
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivia.R;

/**
 * Maps the notification message layout's views: the visitor's name, host and mobile in the
 * primary, secondary and tertiary texts. The layout binds no expression, so the presenter set under
 * variable id 1 is not kept.
 */
public class NotifyMsgViewBindingImpl extends AbstractHistoryBinding {

    /**
     * Every slot number here must stay below 8, the array size given to mapBindings, and must
     * match the cast applied to that slot in the private constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.imageViewProfilePic, 2);
        viewsWithIds.put(R.id.textViewVisitorName, 3);
        viewsWithIds.put(R.id.textViewHostName, 4);
        viewsWithIds.put(R.id.textViewMobile, 5);
        viewsWithIds.put(R.id.viewLineNotifications, 6);
        viewsWithIds.put(R.id.recyclerViewNotifyMsg, 7);
    }

    public NotifyMsgViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewsWithIds));
    }

    private NotifyMsgViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RoundedImageView) bindings[2],
                (RecyclerView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (View) bindings[1], (View) bindings[6]);
        // Drops the root's binding tag once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepting id 1 without storing it lets a caller's setVariable succeed; any other id
        // returns false.
        return variableId == 1;
    }

    @Override
    protected void executeBindings() {
    }
}
