/*
 * Calls a presenter may make on its screen, implemented by BaseActivity directly and by
 * BaseFragment through its host activity.
 */
package app.base;

import android.content.Context;

/**
 * What every screen offers its presenter: loading dialogs, toasts, the keyboard, a retry and
 * logging out.
 */
public interface BaseView {

    void showLoading();

    void showLoadingDialog(String message);

    void hideLoading();

    void showToast(String message);

    void hideKeyboard();

    void logout();

    void onRetry();

    Context getContext();
}
