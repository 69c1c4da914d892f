/*
 * Drives the profile screen. It fetches the profile over Rx, stores the result through a chain of
 * data manager writes, and saves, uploads or deletes through Retrofit enqueue callbacks. Rx work
 * is tracked in getDisposable() and moved between the io and ui schedulers. Results reach the
 * screen through getView(), so setView must have been called first. Server errors reported by
 * ApiResponseHandler hide the loader and log the user out.
 */
package com.syvivia.ui.hostProfile;

import android.os.Build;

import app.base.BaseViewModel;

import app.media.EmailValidator;
import app.media.FileUtils;
import app.media.Logger;
import app.media.ToastUtils;

import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFormDetail;
import com.syvivia.data.model.others.LinkDeviceResult;
import com.syvivia.data.model.response.BaseResponse;
import com.syvivia.jobs.UpdateDeviceTokenJob;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import network.ApiClient;
import network.ApiResponseHandler;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import com.syvivia.rx.SchedulerProvider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class HostProfilePresenter extends  BaseViewModel<HostProfileView> {

    private final DataManager dataManager2;

    HostProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 networkHelper) {
        super(dataManager, schedulerProvider, networkHelper);
        dataManager2 = dataManager;
    }

    /**
     * Turns visitor form details into Searchable rows. With search applicable set to 1, each
     * dropdown object gives one row per search key it contains, keyed by that key's value: two
     * objects that both hold name and code under the keys [name, code] give four rows. Otherwise
     * each object gives one row keyed by its display value. Details whose searchFormKey is the
     * literal text [] are skipped.
     */
    private List<Searchable> convertToSearchables(List<VisitorFormDetail> detailList) {
        List<Searchable> searchableList = new ArrayList<>();

        for (int i = 0; i < detailList.size(); i++) {

            VisitorFormDetail visitorFormDetail = detailList.get(i);

            // only DROPDOWN and HOST fields carry searchable values
            if (visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.DROPDOWN_FIELD.getCode())
                    || visitorFormDetail.getMasterFormFieldTypeID().equalsIgnoreCase(SyviVia.FieldType.HOST_FIELD.getCode())) {


                if (!visitorFormDetail.getSearchFormKey().equals("[]")) {
                    try {
                        JSONArray  dropdownValues = new JSONArray(visitorFormDetail.getDropdownOrRadioList());
                        JSONArray  searchFormKey  = new JSONArray(visitorFormDetail.getSearchFormKey());

                        // An empty dropdown list produces no rows, even when search keys exist.
                        if (dropdownValues.length() > 0) {
                            String searchable = "";

                            if (visitorFormDetail.getIsDropdownSearchApplicable().equals("1")) {

                                for (int j = 0; j < dropdownValues.length(); j++) {
                                    JSONObject dropDownObject = dropdownValues.optJSONObject(j);

                                    for (int k = 0; k < searchFormKey.length(); k++) {
                                        // Search keys are compared by their text form, so a
                                        // non-string entry is matched as text.
                                        searchable = searchFormKey.opt(k).toString();

                                        if (dropDownObject.has(searchable)) {
                                            Searchable searchableObject = new Searchable();
                                            searchableObject.setSearchKey(dropDownObject.optString(searchable));
                                            searchableObject.setSearchId(dropDownObject.optString("id"));
                                            searchableObject.setDisplayValue(dropDownObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                            searchableObject.setFormKeyId(visitorFormDetail.getFormKeyId());
                                            searchableObject.setRegistrationType(visitorFormDetail.getRegistrationType());
                                            searchableObject.setSigninFlowId(visitorFormDetail.getSigninFlowId());
                                            searchableObject.setIsSingledropdown1Multiselection2(visitorFormDetail.getIsSingledropdown1Multiselection2());
                                            searchableList.add(searchableObject);
                                        }
                                    }

                                }
                            } else {
                                for (int j = 0; j < dropdownValues.length(); j++) {
                                    JSONObject dropDownObject = dropdownValues.optJSONObject(j);
                                    Searchable searchableObject = new Searchable();

                                    // Without per-key search, the display value doubles as the
                                    // search key.
                                    searchableObject.setSearchKey(dropDownObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                    searchableObject.setSearchId(dropDownObject.optString("id"));
                                    searchableObject.setDisplayValue(dropDownObject.optString(visitorFormDetail.getDisplayDropdownKey()));
                                    searchableObject.setFormKeyId(visitorFormDetail.getFormKeyId());
                                    searchableObject.setRegistrationType(visitorFormDetail.getRegistrationType());
                                    searchableObject.setSigninFlowId(visitorFormDetail.getSigninFlowId());
                                    searchableObject.setIsSingledropdown1Multiselection2(visitorFormDetail.getIsSingledropdown1Multiselection2());
                                    searchableList.add(searchableObject);
                                }
                            }
                        }

                    } catch (Exception e) {
                        // Any exception, such as unparsable JSON, stops the whole conversion and
                        // returns the rows gathered so far; later details are not processed.
                        e.printStackTrace();
                        return searchableList;
                    }
                }
            }
        }
        return searchableList;
    }

    /**
     * The activity decides whether the dialog it shows offers removal.
     */
    public void onChangePhotoClicked() {
        getView().showImageOptions();
    }

    public void onSaveClicked() {
        sendProfileUpdate();
    }

    /**
     * The view's fetchProfile calls back into fetchHostProfile.
     */
    public void onRefresh() {
        getView().fetchProfile();
    }

    /**
     * Deletes the server photo. On success the view clears the stored path and shows the
     * placeholder. A false result toasts the server MESSAGE, and a server error logs the user out.
     * Every callback hides the loading dialog, and the success callback hides it twice.
     */
    void deleteProfilePhoto() {

        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
        Call<ResponseBody> call = ApiClient.createService().deleteProfilePhoto(ApiUrls.getDeleteProfilePhotoUrl());
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getView().hideLoading();
                // Only an IOException produces the no-internet toast; other transport failures
                // just hide the dialog.
                if (t instanceof IOException) {
                    ToastUtils.showMessage(getView().getContext().getString(R.string.message_no_internet));
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject resp, boolean isSuccess, String message) {

                        try {
                            getView().hideLoading();
                            if (isSuccess) {
                                // resetProfileImage also empties the stored path, so the next
                                // dialog omits removal.
                                getView().resetProfileImage();

                            } else {
                                ToastUtils.showMessage(resp.optString("MESSAGE"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject respObject) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }
        });
    }


    void fetchHostProfile() {
        // doOnSubscribe shows the loader before the request runs; a reply goes to
        // onLinkDeviceResponse and an error to onFetchFailure, both on the ui scheduler.
        getDisposable().add(getNetworkHelper().getHostProfile(ApiUrls.getHostProfileUrl())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(this::onFetchStarted)
                .subscribe(this::onLinkDeviceResponse, this::onFetchFailure));
    }

    private void onFetchStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    private void onLinkDeviceResponse(BaseResponse response) throws Exception {
        getView().hideLoading();
        // The result is cast to LinkDeviceResult. On success it is stored through linkDevice and
        // its app version is posted. A server error logs out, and any other failure toasts the
        // server message.
        if (response.isSuccess()) {
            linkDevice((LinkDeviceResult) response.getResult());
            ApiResponseHandler.postAppVersionEvent(((LinkDeviceResult) response.getResult()).getAppVersion());
        } else if (response.isServerError())
            getView().logout();
        else
            getView().showToast(response.getMessage());

    }

    private void linkDevice(LinkDeviceResult result) {
        // Each flatMap waits for the previous step and ignores its Boolean, so the steps run in
        // order: clear NDA settings, store the common detail, insert form types, insert filter
        // settings, then read all visitor form details. An error anywhere ends the chain with only
        // a printed trace, and the view then gets no onRetry.
        getDisposable().add(getDataManager()
                .clearNdaSettings()
                .flatMap(success -> saveLinkedUser(result, success))
                .flatMap(success -> saveLinkedDevice(result, success))
                .flatMap(success -> saveLinkedEmail(result, success))
                .flatMap(success -> loadSearchables(success))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(success -> onLinkSuccess(result, success), Throwable::printStackTrace));
    }

    static void onUpdateSucceeded(HostProfilePresenter presenter) {
        // Runs the private fetchProfile, which clears NDA settings and preferences and then opens
        // login. The anonymous callback passes HostProfilePresenter.this.
        presenter.fetchProfile();
    }

    // on success the linked account is removed and the user is sent back to login
    private void sendProfileUpdate() {
        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));
        // The request carries only the update URL; no field values are attached here.
        Call<ResponseBody> call = ApiClient.createService().updateProfile(ApiUrls.getUpdateProfileUrl());
        call.enqueue(new Callback<ResponseBody>() {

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
                    public void onSuccess(JSONObject resp, boolean isSuccess, String message) {

                        try {
                            if (isSuccess) {
                                onUpdateSucceeded(HostProfilePresenter.this);

                            } else {
                                ToastUtils.showMessage(resp.optString("MESSAGE"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // The finally block hides the loader after success, a false result or
                            // a caught exception alike.
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onServerError(JSONObject respObject) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }
        });
    }

    private void onFetchFailure(Throwable e) throws Exception {
        // Any error from the fetch stream hides the loader and toasts the text from
        // getErrorMessage.
        getView().hideLoading();
        getView().showToast(getErrorMessage(e));
    }

    private ObservableSource<Boolean> saveLinkedUser(LinkDeviceResult result, Boolean success) throws Exception {
        // The three save steps ignore the incoming flag. Each returns the data manager's write for
        // one part of the result: the common detail, the visitor form types or the visitor filter
        // settings.
        return getDataManager().updateCommonDetail(result.getCommonDetail());
    }

    private ObservableSource<Boolean> saveLinkedDevice(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFormTypes(result.getVisitorFormTypeList());
    }

    private ObservableSource<Boolean> saveLinkedEmail(LinkDeviceResult result, Boolean success) throws Exception {
        return getDataManager().insertVisitorFilterSettings(result.getVisitorFilterSettingList());
    }

    private ObservableSource<List<VisitorFormDetail>> loadSearchables(Boolean success) throws Exception {
        // Ends the chain with all stored visitor form details, which onLinkSuccess converts into
        // searchables.
        return getDataManager().getAllVisitorFormDetails();
    }

    /**
     * No-op consumer for results that are not needed.
     */
    private static void ignoreResult(Boolean success) throws Exception {
    }

    /**
     * visitorForm holds the VisitorFormDetail rows from loadSearchables. Employee details are
     * saved with the stored login email, in host mode, before onRetry redraws from them; no
     * password is stored. The searchable insert may still be pending when onRetry runs.
     */
    private void onLinkSuccess(LinkDeviceResult result, List visitorForm) throws Exception {
        UpdateDeviceTokenJob.scheduleDeviceTokenUpdate(getDataManager().getDeviceToken());
        getDataManager().saveEmployeeDetail(getDataManager().getLoginEmail(), getDataManager().getLoginPassword(), result.getEmployeeDetail(), DataManager.LoggedInMode.LOGGED_IN_MODE_HOST);
        getDataManager().saveCommonDetail(result.getCommonDetail());
        // This runs on the ui scheduler, so the conversion happens there; only the insert moves to
        // io.
        saveSearchables(convertToSearchables(visitorForm));
        getView().onRetry();
    }

    private void saveSearchables(List<Searchable> searchables) {
        // The insert result is discarded and errors are only printed.
        getDisposable().add(getDataManager()
                .insertSearchables(searchables)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(HostProfilePresenter::ignoreResult, Throwable::printStackTrace));
    }

    private void onAccountRemoved(Boolean success) throws Exception {
        // Preferences are cleared before navigating; the incoming Boolean is ignored.
        getDataManager().clearPreferences();
        getView().navigateToLogin();
    }

    // removes the linked account, then clears preferences and returns to login
    private void fetchProfile() {
        // Any emitted value leads to onAccountRemoved; an error is only printed and the user stays
        // on this screen.
        getDisposable().add(getDataManager().clearNdaSettings()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onAccountRemoved, Throwable::printStackTrace));
    }

    /**
     * Sends the picked file as the profile_photo multipart part over the long-timeout service,
     * with its MIME type taken from the file path. On success the local file is deleted and
     * RESULT.profile_photo goes to the view, which stores and shows it. A false result toasts
     * MESSAGE and keeps the file.
     */
    void uploadProfilePhoto(final File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse(EmailValidator.getMimeType(file.getAbsolutePath())), file);
        MultipartBody.Part profilePhoto = MultipartBody.Part.createFormData("profile_photo", file.getName(), requestFile);

        getView().showLoadingDialog(getView().getContext().getString(R.string.message_progress));

        // The parts are positional and must keep uploadProfileImage's parameter order. Values are
        // read from SyviVia's data manager, not the injected one.
        Call<ResponseBody> call = ApiClient.createLongTimeoutService().uploadProfileImage(
                RequestBody.create(MediaType.parse("multipart/form-data"), SyviVia.getInstance().getDataManager().getOrganizationId())
                , RequestBody.create(MediaType.parse("multipart/form-data"), SyviVia.getInstance().getDataManager().getLocationEmployeesId())
                ,RequestBody.create(MediaType.parse("multipart/form-data"), SyviVia.getInstance().getDataManager().getLocationId())
                ,RequestBody.create(MediaType.parse("multipart/form-data"), SyviVia.getInstance().getDataManager().getLocationDeviceId())
                ,RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(20))
                ,RequestBody.create(MediaType.parse("multipart/form-data"), "s1")
                ,RequestBody.create(MediaType.parse("multipart/form-data"), "Android")
                ,RequestBody.create(MediaType.parse("multipart/form-data"), "Android")
                ,RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(Build.VERSION.SDK_INT))
                ,RequestBody.create(MediaType.parse("multipart/form-data"), EmailValidator.getDeviceModel())
                , profilePhoto
        );
        call.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport failures print the trace and hide the loader; only an IOException also
                // shows the no-internet toast.
                t.printStackTrace();
                getView().hideLoading();

                if (t instanceof IOException) {
                    ToastUtils.showMessage(getView().getContext().getString(R.string.message_no_internet));
                }
            }

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ApiResponseHandler.handleResponse(response, new ApiResponseHandler.ResponseCallback() {
                    @Override
                    public void onSuccess(JSONObject resp, boolean isSuccess, String message) {
                        try {
                            getView().hideLoading();
                            if (isSuccess) {

                                FileUtils.deleteFile(file.getPath());
                                // requireNonNull throws if RESULT is absent; the catch then hides
                                // the loader and the view keeps its old photo.
                                String profilePhotoPath = Objects.requireNonNull(resp.optJSONObject("RESULT")).optString("profile_photo");
                                getView().onProfilePhotoUpdated(profilePhotoPath);
                            } else {
                                ToastUtils.showMessage(resp.optString("MESSAGE"));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            getView().hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().hideLoading();
                        // Handler failures are only logged; the user sees no message.
                        Logger.logError(" uploadVisitorPhoto Resp  failure:   " + message);
                    }

                    @Override
                    public void onServerError(JSONObject respObject) {
                        getView().hideLoading();
                        getView().logout();
                    }
                });
            }
        });
    }
}
