/*
 * Screen actions the location-manager activity implements, including openForms, which branches on
 * how many form types it receives.
 */
package com.syvivia.ui.locationManager;

import app.base.BaseView;

import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

public interface LocationManagerView extends BaseView {

    void openSignInPreRegister();

    void openAddNewVisitor();

    void openForms(List<VisitorFormType> visitorFormTypes);

    void openUserSearch();

    void updateUi();
}
