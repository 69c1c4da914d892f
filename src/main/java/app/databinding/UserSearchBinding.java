/*
 * Holds the views of the user search screen for a subclass binding: the search button, root,
 * search field, search row, recycler view and the header and results text views are kept as public
 * fields, along with the presenter. The search icon, header row, status text, toolbar and a plain
 * view reach the constructor but are not stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syvivia.ui.userSearch.UserSearchPresenter;

public abstract class UserSearchBinding extends ViewDataBinding {
  public final AppCompatButton buttonSearch;

  public final ConstraintLayout rootLayout;

  public final AppCompatEditText editTextSearch;

  public final LinearLayoutCompat linearLayoutSearch;

  public final RecyclerView recyclerView;

  public final AppCompatTextView textViewHeader;

  public final AppCompatTextView textViewResults;

  /**
   * Declared for a subclass to set; nothing here writes it, so it stays null until a subclass
   * does.
   */
  protected UserSearchPresenter viewModel;

  /**
   * Arguments are positional and several share a type, so a caller that passes the header and
   * results text views in the wrong order still compiles and binds them swapped.
   */
  protected UserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonSearch, ConstraintLayout rootLayout, AppCompatEditText editTextSearch,
      AppCompatImageView imageViewSearch, LinearLayoutCompat linearLayoutSearch,
      LinearLayoutCompat linearlayoutHeader, RecyclerView recyclerView,
      AppCompatTextView textViewHeader, AppCompatTextView textViewResults,
      AppCompatTextView textViewStatus, View toolbar, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearch = buttonSearch;
    this.rootLayout = rootLayout;
    this.editTextSearch = editTextSearch;
    this.linearLayoutSearch = linearLayoutSearch;
    this.recyclerView = recyclerView;
    this.textViewHeader = textViewHeader;
    this.textViewResults = textViewResults;
  }
}
