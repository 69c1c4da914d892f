/*
 * Declares the view handles and the presenter slot for the reprint screen on top of
 * ViewDataBinding. AutoReprintBindingImpl supplies every view through the protected constructor.
 * The constructor stores fifteen of those views in public final fields. The subclass setter writes
 * the presenter into autoReprint. Callers use the fields to reach the search input, the reprint
 * button and the two print option rows, while clicks reach the presenter through the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.autoReprint.ReprintPresenter;

public abstract class AutoReprintBinding extends ViewDataBinding {
    // variables
    protected ReprintPresenter autoReprint;
    // Views
    public final AutoCompleteTextView reprintInput;
    /**
     * The button in slot 3 of the subclass's bindings array; its click is routed to
     * resetPrintView() on the presenter.
     */
    public final AppCompatButton reprintButton;
    public final ConstraintLayout printingOptionsLayout;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView visitorPrintIcon;
    public final AppCompatImageView frontDeskPrintIcon;
    public final AppCompatImageView reprintIcon;
    public final LinearLayoutCompat visitorPrintOption;
    public final LinearLayoutCompat frontDeskPrintOption;
    public final AppCompatTextView visitorPrintLabel;
    public final AppCompatTextView frontDeskPrintLabel;
    public final AppCompatTextView printMessageLabel;
    public final AppCompatTextView searchHintLabel;
    public final View visitorPrintDivider;
    public final View frontDeskPrintDivider;
    /**
     * Arguments arrive by position, and several share a type, such as the three AppCompatImageView
     * and five AppCompatTextView parameters. Swapping two of them still compiles but binds the
     * wrong view, so the cast order in AutoReprintBindingImpl must follow this list exactly. Only
     * the views copied below become fields.
     */
    protected AutoReprintBinding(
        final Object bindingComponent,
        final View root,
        final int localFieldCount,
        final AutoCompleteTextView reprintInput,
        final AppCompatButton reprintButton,
        final ConstraintLayout printingOptionsLayout,
        final ConstraintLayout rootLayout,
        final Guideline leftGuideline,
        final Guideline rightGuideline,
        final AppCompatImageView frontDeskPrintIcon,
        final AppCompatImageView reprintIcon,
        final AppCompatImageView visitorPrintIcon,
        final LinearLayoutCompat visitorPrintOption,
        final LinearLayoutCompat frontDeskPrintOption,
        final LinearLayoutCompat linearSearch,
        final AppCompatTextView frontDeskPrintLabel,
        final AppCompatTextView searchHintLabel,
        final AppCompatTextView printTypeLabel,
        final AppCompatTextView printMessageLabel,
        final AppCompatTextView visitorPrintLabel,
        final View toolbar,
        final View frontDeskPrintDivider,
        final View viewSearch,
        final View visitorPrintDivider
    )  {
        // localFieldCount is handed to ViewDataBinding before any view field is set;
        // AutoReprintBindingImpl passes 0 here.
        super(bindingComponent, root, localFieldCount);
        this.reprintInput = reprintInput;
        this.reprintButton = reprintButton;
        this.printingOptionsLayout = printingOptionsLayout;
        this.rootLayout = rootLayout;
        this.visitorPrintIcon = visitorPrintIcon;
        this.frontDeskPrintIcon = frontDeskPrintIcon;
        this.reprintIcon = reprintIcon;
        this.visitorPrintOption = visitorPrintOption;
        this.frontDeskPrintOption = frontDeskPrintOption;
        this.visitorPrintLabel = visitorPrintLabel;
        this.frontDeskPrintLabel = frontDeskPrintLabel;
        this.printMessageLabel = printMessageLabel;
        this.searchHintLabel = searchHintLabel;
        this.visitorPrintDivider = visitorPrintDivider;
        this.frontDeskPrintDivider = frontDeskPrintDivider;
    }
}
