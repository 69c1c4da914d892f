/*
 * Holds the views of the host filter screen for a subclass binding: the apply button, root, filter
 * container and scroll view are kept as public fields, and the toolbar argument is dropped. The
 * presenter field is filled by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syvivia.ui.hostFilter.HostFilterPresenter;

public abstract class HostFilterBinding extends ViewDataBinding {
  public final AppCompatButton buttonApply;

  public final LinearLayoutCompat linearLayoutHostFilter;

  public final ConstraintLayout rootLayout;

  public final ScrollView scrollViewHostFilter;

  /**
   * Null until the subclass's setViewModel runs; while it is null, presses of the apply button do
   * nothing.
   */
  protected HostFilterPresenter viewModel;

  protected HostFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonApply, ConstraintLayout rootLayout,
      LinearLayoutCompat linearLayoutHostFilter, ScrollView scrollViewHostFilter, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApply = buttonApply;
    this.rootLayout = rootLayout;
    this.linearLayoutHostFilter = linearLayoutHostFilter;
    this.scrollViewHostFilter = scrollViewHostFilter;
  }
}
