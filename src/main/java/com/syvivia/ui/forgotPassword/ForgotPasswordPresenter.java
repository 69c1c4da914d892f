/*
 * Runs the password-reset request for ForgotPasswordView and routes the reply back to it.
 * sendResetEmail shows a loading dialog and sends a GET through ApiClient. ApiResponseHandler then
 * sorts the response into success, failure or server-error callbacks, and each callback hides the
 * dialog. goBack and submitEmail only forward to the view.
 */
package com.syvivia.ui.forgotPassword;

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

public class ForgotPasswordPresenter extends BaseViewModel<ForgotPasswordView> {

    ForgotPasswordPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            ApiHelper2 mApiHelper2) {
        super(dataManager, schedulerProvider, mApiHelper2);
    }

    /**
     * forgot password api
     *
     * @param email Reset password email id
     */
    void sendResetEmail(String email) {

        // The progress text is read from the view's context, so a view must already be set when
        // this is called.
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        String url = ApiUrls.getForgotPasswordUrl(email);

        // enqueue returns at once; the view is updated only from the callbacks below, once a
        // response or a failure arrives.
        ApiClient.createService().get(url).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(retrofit2.Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {

                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject, boolean isV, String successMessage) {

                        try {
                            getView().hideLoading();
                            // isV picks the branch: true moves to the success screen and false
                            // shows the reply's MESSAGE as an email error; optString avoids an
                            // exception when MESSAGE is absent.
                            if (isV) {
                                String message = jsonObject.optString("MESSAGE");
                                getView().navigateToSuccess(message);
                            } else {
                                String message = jsonObject.optString("MESSAGE");
                                getView().showEmailError(message);
                            }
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
                        // A server error dismisses the dialog and then ends the session through
                        // the view's logout.
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {
                // A transport failure only hides the dialog; no message is shown here.
                getView().hideLoading();

            }
        });
    }

    public void goBack() {
        getView().onBackClicked();
    }

    public void submitEmail() {
        getView().onSubmitClicked();
    }
}
