/*
 * Calls NdaViewModel makes into the NDA screen: submit, and showSettings once settings load.
 */
package com.syvivia.ui.nda;

import com.syvivia.data.model.db.NDASettings;

import app.base.BaseView;

public interface NdaView extends BaseView {
    void submit();

    void showSettings(NDASettings ndaSettings);
}
