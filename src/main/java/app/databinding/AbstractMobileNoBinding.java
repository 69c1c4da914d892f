/*
 * Holds final references to the views of one data-bound layout, plus a MobilePresenter slot for a
 * subclass that locates the views and passes them up. The constructor forwards obj, view and i to
 * ViewDataBinding unchanged and assigns each field once from its arguments, so the view references
 * stay fixed for the binding's lifetime.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.customView.CustomEditTextView;
import com.syvivia.ui.mobileNo.MobilePresenter;

public abstract class AbstractMobileNoBinding extends ViewDataBinding
{
    public final androidx.appcompat.widget.AppCompatButton buttonNext;
    /**
     * Protected and not final so the concrete binding can store the presenter after construction;
     * nothing here assigns it, so it starts null.
     */
    protected MobilePresenter viewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final CustomEditTextView editTextInput;
    public final AppCompatImageView imageViewEmail;
    public final AppCompatImageView imageViewPhone;
    public final androidx.appcompat.widget.LinearLayoutCompat viewPhone;
    public final androidx.appcompat.widget.LinearLayoutCompat viewEmail;
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutRadioGroup;
    public final AppCompatTextView textViewPhone;
    public final AppCompatTextView textViewEmail;
    public final View viewEmailDivider;

    /**
     * Fields are matched to arguments by position, so a subclass must pass each view in the slot
     * of the field it should fill.
     */
    protected AbstractMobileNoBinding(Object obj, View view, int i, AppCompatButton appCompatButton, ConstraintLayout constraintLayout,
                                      CustomEditTextView customEditTextView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
                                      AppCompatImageView appCompatImageView3, LinearLayoutCompat linearLayoutCompat,
                                      LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4,
                                      AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3,
                                      View view2, View view3, View view4) {
        super(obj, view, i);
        this.buttonNext = appCompatButton;
        this.rootLayout = constraintLayout;
        this.editTextInput = customEditTextView;
        this.imageViewEmail = appCompatImageView;
        this.imageViewPhone = appCompatImageView2;
        this.viewPhone = linearLayoutCompat;
        this.viewEmail = linearLayoutCompat2;
        // Takes the fourth LinearLayoutCompat argument, not the third.
        this.linearLayoutRadioGroup = linearLayoutCompat4;
        this.textViewPhone = appCompatTextView2;
        // Takes the first text view argument while textViewPhone takes the second, the reverse of
        // the field order.
        this.textViewEmail = appCompatTextView;
        this.viewEmailDivider = view4;
    }
}
