/*
 * A Dialog whose theme is set at construction. The context and theme resource are passed straight
 * to Dialog.
 */
package com.syvivia.ui.base;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the app's dialogs, each shown with its own theme.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
