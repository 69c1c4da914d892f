/*
 * Holds the views of the link-device screen for a subclass binding: the root and the code and
 * instructions text views are kept as public fields, the centre guideline and toolbar passed in
 * are not stored, and no presenter field is declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LinkDeviceBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final AppCompatTextView textViewCode;

  public final AppCompatTextView textViewInstructions;

  protected LinkDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guidelineCenter, AppCompatTextView textViewCode,
      AppCompatTextView textViewInstructions, View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textViewCode = textViewCode;
    this.textViewInstructions = textViewInstructions;
  }
}
