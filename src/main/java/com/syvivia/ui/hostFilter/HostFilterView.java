/*
 * The single action HostFilterPresenter asks of the filter screen.
 */
package com.syvivia.ui.hostFilter;

import app.base.BaseView;

public interface HostFilterView extends BaseView {

    void applyFilters();
}
