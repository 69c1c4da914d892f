/*
 * Holds the views of a screen for messaging a front desk, together with the view model that a
 * data-binding subclass binds to them. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding. It stores eleven of its fourteen view arguments as public
 * final fields; constraintProfile, toolbar and lineNotifications are taken but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AbstractNotifyFrontDeskBinding extends ViewDataBinding {
    public final AppCompatButton buttonSend;
    public final ConstraintLayout rootLayout;
    public final AppCompatEditText messageInput;
    public final RoundedImageView profileImage;
    public final LinearLayoutCompat layoutMessage;
    public final RecyclerView frontDeskList;
    public final AppCompatTextView hostName;
    public final AppCompatTextView mobile;
    public final AppCompatTextView title;
    public final AppCompatTextView visitorName;
    public final View layoutValidation;
    /**
     * The constructor does not take or set this field, so it stays null until a subclass setter
     * assigns it.
     */
    protected com.syvivia.ui.notifyFrontDesk.NotifyFrontDeskViewModel viewModel;

    protected AbstractNotifyFrontDeskBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             AppCompatButton buttonSend, ConstraintLayout rootLayout,
                                             ConstraintLayout constraintProfile, AppCompatEditText messageInput,
                                             RoundedImageView profileImage, LinearLayoutCompat customMessageLayout,
                                             RecyclerView frontDeskList, AppCompatTextView hostName,
                                             AppCompatTextView mobile, AppCompatTextView title,
                                             AppCompatTextView visitorName, View toolbar, View leftMessageView,
                                             View lineNotifications) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonSend = buttonSend;
        this.rootLayout = rootLayout;
        this.messageInput = messageInput;
        this.profileImage = profileImage;
        // Field and parameter names differ here: layoutMessage takes customMessageLayout, and a
        // few lines below, layoutValidation takes leftMessageView.
        this.layoutMessage = customMessageLayout;
        this.frontDeskList = frontDeskList;
        this.hostName = hostName;
        this.mobile = mobile;
        this.title = title;
        this.visitorName = visitorName;
        this.layoutValidation = leftMessageView;
    }
}
