/*
 * Holds the views of a welcome screen with accept and decline buttons, together with the presenter
 * that a data-binding subclass binds to them. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and stores eight of its twelve view arguments as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractWelcomeBinding extends ViewDataBinding {
    public final AppCompatButton acceptButton;
    public final AppCompatButton declineButton;
    public final ConstraintLayout rootLayout;
    public final Guideline guidelineLeft;
    public final Guideline guidelineRight;
    public final AppCompatImageView imageLogo;
    public final ProgressBar progressLogo;
    public final AppCompatTextView messageText;
    /**
     * The constructor does not set this field, so it is null until the subclass's setter assigns
     * it.
     */
    protected com.syvivia.ui.welcomeScreen.WelcomePresenter viewModel;

    protected AbstractWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatButton acceptButton, AppCompatButton declineButton, ConstraintLayout rootLayout,
                                     Guideline guidelineBottom, Guideline guidelineLeft, Guideline guidelineRight,
                                     AppCompatImageView imageViewLogo, AppCompatImageView imageViewPrintGif,
                                     ProgressBar progressBar, AppCompatTextView messageText,
                                     AppCompatTextView textViewPrintMessage, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.declineButton = declineButton;
        this.rootLayout = rootLayout;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        // Field and parameter names differ: imageLogo takes imageViewLogo and progressLogo takes
        // progressBar. guidelineBottom, imageViewPrintGif, textViewPrintMessage and toolbar are
        // not kept.
        this.imageLogo = imageViewLogo;
        this.progressLogo = progressBar;
        this.messageText = messageText;
    }
}
