/*
 * The single callback through which the presenter hands a loaded list of form types to the screen
 * for display.
 */
package com.syvivia.ui.selectFormType;

import com.syvivia.data.model.db.VisitorFormType;

import java.util.List;

import app.base.BaseView;

public interface SelectFormView extends BaseView {
    void showFormTypes(List<VisitorFormType> visitorFormTypes);

}
