/*
 * Screen callbacks for the visitor form: showing form details and key search results, reporting
 * sign-in success together with its SyncHistory, showing an error, and opening or dismissing the
 * loading dialog.
 */
package com.syvivia.ui.visitorForm;

import app.base.BaseView;

import com.syvivia.data.model.db.KeySearch;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorFormDetail;

import java.util.List;

public interface VisitorFormView extends BaseView {

    void showVisitorFormDetails(List<VisitorFormDetail> list);

    void showKeySearchResults(List<KeySearch> keySearches);

    void showSignInSuccess(SignInGuest signInGuest, SyncHistory syncHistory);

    void showError();

    void dismissLoading();

    void showProgressDialog();
}
