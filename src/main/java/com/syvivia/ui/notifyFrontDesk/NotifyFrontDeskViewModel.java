/*
 * Runs the screen's two network calls through ApiClient's Retrofit service: fetching visitor
 * detail for a session and sending a notify message. Each call shows a progress dialog, is
 * enqueued asynchronously, and has its HTTP result routed by ApiResponseHandler into success,
 * failure or server-error handlers, each of which hides the dialog. A server error logs the user
 * out, and an inactive success toasts the server's MESSAGE field. Results reach the view through
 * showVisitorDetail and closeScreen.
 */
package com.syvivia.ui.notifyFrontDesk;

import com.google.gson.Gson;
import com.syvivia.R;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.others.VisitorDetailResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import app.base.BaseViewModel;
import app.media.ToastUtils;
import network.ApiClient;
import network.ApiResponseHandler;
import com.syvivia.data.remote.ApiUrls;
import com.syvivia.rx.SchedulerProvider;
import com.syvivia.data.remote.ApiHelper2;

public class NotifyFrontDeskViewModel extends BaseViewModel<NotifyFrontDeskView> {

    NotifyFrontDeskViewModel(DataManager mDataManager, SchedulerProvider mSchedulerProvider, ApiHelper2 mApiHelper) {
        super(mDataManager, mSchedulerProvider, mApiHelper);
    }

    void fetchVisitorDetail(String sessionId) {
        // The progress text comes from the view's context, so a view must already be attached when
        // this is called.
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
        ApiClient.getApiService().getVisitorDetail(ApiUrls.visitorDetailRequest(sessionId)).enqueue(new Callback<ResponseBody>() {
            // Retrofit on Android delivers enqueue callbacks on the main thread, so these handlers
            // may touch the view directly.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().hideLoading();
                // Only IOExceptions, such as a failed connection, get the no-internet toast; any
                // other throwable just hides the dialog.
                if (t instanceof IOException) {
                    ToastUtils.showMessage(getView().getContext().getString(R.string.message_no_internet));
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject successObject, boolean isActive, String message) {
                        try {
                            // When isActive is true, Gson parses the whole success object into
                            // VisitorDetailResponse and its result is shown. When false, the
                            // MESSAGE text is toasted, or an empty string if the field is absent,
                            // since optString returns that.
                            if (isActive) {
                                VisitorDetailResponse mResponse = new Gson().fromJson(successObject.toString(), VisitorDetailResponse.class);
                                getView().showVisitorDetail(mResponse.getResult());
                            } else {
                                ToastUtils.showMessage(successObject.optString("MESSAGE"));
                            }
                        } catch (Exception e) {
                            // Parse or display errors are only printed; the finally block still
                            // hides the dialog for all three outcomes.
                            e.printStackTrace();
                        } finally {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject errorObject) {
                        getView().hideLoading();
                        // Any server error ends the session through the view's logout, after the
                        // dialog is hidden.
                        getView().logout();
                    }
                });
            }
        });
    }

    /**
     * formWorkOrderTemplateId, statusMessage and responseMessage are empty strings on the typed
     * path and filled from the dialogs on the work-order path. All five go into the request that
     * ApiUrls builds.
     */
    void sendNotify( String sessionId,String notifyMessage, String formWorkOrderTemplateId, String statusMessage, String responseMessage) {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        ApiClient.getApiService().notifyFrontDesk(ApiUrls.notifyFrontDeskRequest(sessionId,  notifyMessage, formWorkOrderTemplateId, statusMessage, responseMessage)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().hideLoading();
                if (t instanceof IOException) {
                    ToastUtils.showMessage(getView().getContext().getString(R.string.message_no_internet));
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject successObject, boolean isActive, String message) {
                        try {
                            // The dialog is hidden before closeScreen finishes the activity. The
                            // catch hides it again if anything after this throws.
                            getView().hideLoading();
                            if (isActive) {
                                getView().closeScreen();
                            } else {
                                ToastUtils.showMessage(successObject.optString("MESSAGE"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject errorObject) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }
        });
    }

    /**
     * Forwards to the view's submitNotify, which chooses between the selected preset and the typed
     * text.
     */
    public void submit()
    {
        getView().submitNotify();
    }
}
