/*
 * Fragment counterpart of BaseActivity. onAttach injects and records the host context, and
 * onCreateView inflates the layout through data binding and binds createViewModel()'s result under
 * getBindingVariable(). Every BaseView call is passed on to the host activity, so fragments share
 * its single loading dialog and its logout path.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/**
 * Base of the app's fragments: injects the fragment, inflates its layout through data binding with
 * the presenter as variable getBindingVariable(), and hands the loading, toast, keyboard and logout
 * calls to its BaseActivity. Fragments register on the event bus themselves.
 */
public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment
        implements BaseView {

    /**
     * The context the fragment reads its texts from: the one it is attached to until the fragment
     * sets a localized one.
     */
    protected Context context;
    private B viewDataBinding;

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM createViewModel();

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach so injected members exist before any other lifecycle
        // step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewDataBinding.setVariable(getBindingVariable(), createViewModel());
        viewDataBinding.executePendingBindings();
        return viewDataBinding.getRoot();
    }

    public B getViewDataBinding() {
        return viewDataBinding;
    }

    private BaseActivity<?, ?> getBaseActivity() {
        // The host must be a BaseActivity; otherwise the cast throws ClassCastException on the
        // first forwarded call.
        return (BaseActivity<?, ?>) getActivity();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void showLoading() {
        getBaseActivity().showLoading();
    }

    @Override
    public void showLoadingDialog(String message) {
        getBaseActivity().showLoadingDialog(message);
    }

    @Override
    public void hideLoading() {
        getBaseActivity().hideLoading();
    }

    @Override
    public void showToast(String message) {
        getBaseActivity().showToast(message);
    }

    @Override
    public void hideKeyboard() {
        getBaseActivity().hideKeyboard();
    }

    @Override
    public void logout() {
        getBaseActivity().logout();
    }
}
