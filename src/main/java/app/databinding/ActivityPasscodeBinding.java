/*
 * Declares the two views of the passcode layout that screens use, passed in once by the binding
 * built from that layout.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.passcode.NumberPad;

/**
 * Holds the passcode screen's views: the number pad and the reset link.
 */
public abstract class ActivityPasscodeBinding extends ViewDataBinding {
    public final NumberPad numberPad;
    public final AppCompatTextView resetButton;

    /**
     * Declares no presenter variable; the fields are final and set only here.
     */
    protected ActivityPasscodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      NumberPad numberPad, AppCompatTextView resetButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberPad = numberPad;
        this.resetButton = resetButton;
    }
}
