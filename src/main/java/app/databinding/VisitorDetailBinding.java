/*
 * Holds typed references to a visitor-detail screen's print button, notes field, picture, two
 * layouts, scroll view, three text labels and two divider views, plus a presenter slot. A subclass
 * resolves the views and calls the constructor, which passes the root to ViewDataBinding and
 * stores the arguments in public final fields, several under different names. The presenter is
 * left for the subclass to set.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivia.customView.CustomEditTextView;

public abstract class VisitorDetailBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton buttonPrint;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final CustomEditTextView editTextPrivateNotes;
    @NonNull
    public final RoundedImageView imageViewPic;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutForm;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayoutDetails;
    @NonNull
    public final ScrollView scrollViewVisitorDetails;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabel1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabel2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textLabel3;
    /**
     * Presenter used by the subclass's click handlers; null until a subclass assigns it.
     */
    protected com.syvivia.ui.visitorDetail.VisitorDetailPresenter mViewModel;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewSeparator;

    protected VisitorDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton buttonPrint
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , CustomEditTextView editTextPrivateNotes
        , RoundedImageView imageViewPic
        , androidx.appcompat.widget.LinearLayoutCompat linearLayoutFormField
        , androidx.appcompat.widget.LinearLayoutCompat linearLayoutVisitorDetails
        , ScrollView scrollViewVisitorDetails
        , androidx.appcompat.widget.AppCompatTextView textViewLoadFailed
        , androidx.appcompat.widget.AppCompatTextView textViewSignOut
        , androidx.appcompat.widget.AppCompatTextView textViewClose
        , android.view.View toolbar
        , View viewLineHorizontal
        , android.view.View viewLineNotifications
        , android.view.View viewSeparatorNotify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrint = buttonPrint;
        this.rootLayout = rootLayout;
        this.editTextPrivateNotes = editTextPrivateNotes;
        this.imageViewPic = imageViewPic;
        // linearLayoutFormField becomes linearLayoutForm; in the subclass it is bindings[12], the
        // view with R.id.linearLayoutFormField.
        this.linearLayoutForm = linearLayoutFormField;
        this.linearLayoutDetails = linearLayoutVisitorDetails;
        this.scrollViewVisitorDetails = scrollViewVisitorDetails;
        // The three labels come from the textViewLoadFailed, textViewSignOut and textViewClose
        // arguments; the subclass's listeners on textLabel1, 2 and 3 call onLoadFailed,
        // onSignOutClicked and onCloseClicked in that order.
        this.textLabel1 = textViewLoadFailed;
        this.textLabel2 = textViewSignOut;
        this.textLabel3 = textViewClose;
        // viewLine takes the viewLineNotifications argument, bindings[7] in the subclass, and
        // viewSeparator takes viewSeparatorNotify, bindings[8].
        this.viewLine = viewLineNotifications;
        this.viewSeparator = viewSeparatorNotify;
    }

}
