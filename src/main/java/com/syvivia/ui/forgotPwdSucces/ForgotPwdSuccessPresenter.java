/*
 * Backs the success screen. resendEmail repeats the forgot-password GET built with
 * ApiUrls.getForgotPasswordUrl, as in ForgotPasswordPresenter, wrapped in a loading dialog.
 * onLoginClicked and loadEmail forward to the view's navigateToLogin and showEmailFromIntent. The
 * response goes through ApiResponseHandler; every outcome hides the dialog, and a server error
 * also logs the user out.
 */
package com.syvivia.ui.forgotPwdSucces;

import app.base.BaseViewModel;

import com.syvivia.R;
import com.syvivia.data.DataManager;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import network.ApiClient;
import network.ApiResponseHandler;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import com.syvivia.rx.SchedulerProvider;

public class ForgotPwdSuccessPresenter extends BaseViewModel<ForgotPwdSuccessView> {

    ForgotPwdSuccessPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider, ApiHelper2 mApiHelper2) {
        super(dataManager, schedulerProvider, mApiHelper2);
    }

    /**
     * forgot password api
     *
     * @param email Reset password email id
     */
    void resendEmail(String email) {

        // Needs a view already set, since the progress text is read from its context.
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        String url = ApiUrls.getForgotPasswordUrl(email);

        // enqueue returns immediately; the callbacks run once the response or the failure arrives.
        ApiClient.createService().get(url).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean isV, String successMessage) {


                        // Whatever isV holds, success only dismisses the dialog; nothing from the
                        // reply is shown.
                        try {
                            getView().hideLoading();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject message) {
                        // A server error dismisses the dialog before calling logout on the view.
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A network failure also just hides the dialog.
                getView().hideLoading();

            }
        });
    }

    public void onLoginClicked() {
        getView().navigateToLogin();
    }

    public void loadEmail() {
        getView().showEmailFromIntent();
    }
}
