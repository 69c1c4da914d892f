/*
 * Holds the views of the form-type selection screen for a subclass binding: the root, the recycler
 * view and the title text view are kept as public fields, the toolbar argument is dropped, and no
 * presenter field is declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SelectFormTypeBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textViewTitle;

  protected SelectFormTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, AppCompatTextView textViewTitle,
      View toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }
}
