/*
 * Callbacks the presenter uses to drive the user search screen: showing history, toggling the
 * search group, opening the scanner, confirming a selection and starting sign-out.
 */
package com.syvivia.ui.userSearch;

import com.syvivia.data.model.db.SyncHistory;

import java.util.List;

import app.base.BaseView;

public interface UserSearchView extends BaseView {

	void showSyncHistory(List<SyncHistory> syncHistories);

	void navigateToSignOut(String item);

	void clearSearchInput();

	void startSignOut(String item);

	void openQrScanner();

	void confirmSelection();

	void setSearchGroupVisible(boolean visible);

}
