/*
 * Holds the views of a history screen for a data-binding subclass: a root layout, a rounded
 * profile image, a history list and three text views. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores six of its view
 * arguments as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AbstractHistoryBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final RoundedImageView profileImage;
    public final RecyclerView historyList;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final AppCompatTextView tertiaryText;

    /**
     * separatorTop and separatorBottom are taken as arguments, but no field keeps them.
     */
    protected AbstractHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout rootLayout, RoundedImageView profileImage,
                                     RecyclerView historyList, AppCompatTextView primaryText,
                                     AppCompatTextView secondaryText, AppCompatTextView tertiaryText,
                                     View separatorTop, View separatorBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.profileImage = profileImage;
        this.historyList = historyList;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }
}
