/*
 * Holds the views of the host profile screen for a subclass binding: the root, the profile image,
 * the four display-only fields for names, email and mobile, and the change-password and
 * edit-profile text views. It also holds the presenter set by a subclass. The scroll view, toolbar
 * and both separators reach the constructor but are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syvivia.customView.CustomDisplayOnlyView;
import com.syvivia.ui.hostProfile.HostProfilePresenter;

public abstract class HostProfileBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RoundedImageView imageViewProfile;

  public final CustomDisplayOnlyView textViewEmail;

  public final CustomDisplayOnlyView textViewFirstName;

  public final CustomDisplayOnlyView textViewLastName;

  public final AppCompatTextView textViewChangePassword;

  public final CustomDisplayOnlyView textViewMobile;

  public final AppCompatTextView textViewEditProfile;

  /**
   * Written by the subclass's setViewModel and read on each click; while it is null, clicks do
   * nothing.
   */
  protected HostProfilePresenter viewModel;

  /**
   * Arguments are positional, and the four display-only fields share one type, so passing two of
   * them in the wrong order still compiles and binds them swapped.
   */
  protected HostProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RoundedImageView imageViewProfile, ScrollView scrollView,
      CustomDisplayOnlyView textViewEmail, CustomDisplayOnlyView textViewFirstName,
      CustomDisplayOnlyView textViewLastName, AppCompatTextView textViewChangePassword,
      CustomDisplayOnlyView textViewMobile, AppCompatTextView textViewEditProfile, View toolbar,
      View viewHorizontalSeparator, View viewVerticalSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageViewProfile = imageViewProfile;
    this.textViewEmail = textViewEmail;
    this.textViewFirstName = textViewFirstName;
    this.textViewLastName = textViewLastName;
    this.textViewChangePassword = textViewChangePassword;
    this.textViewMobile = textViewMobile;
    this.textViewEditProfile = textViewEditProfile;
  }
}
