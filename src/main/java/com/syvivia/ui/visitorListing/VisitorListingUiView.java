/*
 * Marker view contract that adds nothing to BaseView.
 */
package com.syvivia.ui.visitorListing;

import app.base.BaseView;

public interface VisitorListingUiView extends BaseView {

}
