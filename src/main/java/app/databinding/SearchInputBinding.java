/*
 * Holds the views of a search input layout for a subclass binding: the edit text and its
 * surrounding text input layout. The constructor's editTextSearch and textInputLayoutSearch
 * arguments land in searchEditText and searchInputLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchInputBinding extends ViewDataBinding {
  public final TextInputEditText searchEditText;

  public final TextInputLayout searchInputLayout;

  protected SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText editTextSearch, TextInputLayout textInputLayoutSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = editTextSearch;
    this.searchInputLayout = textInputLayoutSearch;
  }
}
