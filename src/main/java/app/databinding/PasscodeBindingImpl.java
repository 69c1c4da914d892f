/*
 * Builds the passcode binding from a three-slot array that mapBindings fills. Slot 0 is the root,
 * whose tag is cleared; slots 1 and 2 hold the number pad and the reset text, which go to
 * ActivityPasscodeBinding. With no bound expressions, the rebind hooks are empty and nothing is
 * ever pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivia.R;
import com.syvivia.ui.passcode.NumberPad;

/**
 * Maps the passcode layout's views; PassCodeActivity wires them itself. The layout binds no
 * expression, so the presenter set under variable id 1 is not kept.
 */
public class PasscodeBindingImpl extends ActivityPasscodeBinding {

    /**
     * Each slot here must be below 3, the array size given to mapBindings, and must match the cast
     * it gets in the private constructor.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.numberPad, 1);
        viewsWithIds.put(R.id.textViewReset, 2);
    }

    public PasscodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
    }

    private PasscodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NumberPad) bindings[1], (AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        return variableId == 1;
    }

    @Override
    protected void executeBindings() {
    }
}
