package com.syvivia.ui.passcode;

import app.base.BaseView;

/**
 * Implemented by PassCodeActivity. The presenter uses only the BaseView calls.
 */
public interface PassCodeView extends BaseView {
}
