/*
 * Turns the mobile screen's view actions into data and network calls, and their results back into
 * MobileView calls. Email and phone submissions first query the DataManager: a found guest is
 * posted to guestLiveData, and an error falls back to a remote search that calls onGuestFound
 * directly. registerVisitor fetches full visitor details and hands them to openVisitorForm. Form
 * types load into formTypesLiveData; the activity passes them back through setFormTypes, and
 * getFormTypeList reads them from there. Every stream runs on the io scheduler, reports on the ui
 * scheduler and is added to the shared disposable.
 */
package com.syvivia.ui.mobileNo;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SignInGuest;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.SearchVisitorDetailsResult;
import com.syvivia.data.model.others.VisitorDetailResult2;
import com.syvivia.data.model.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import io.reactivex.disposables.Disposable;

import com.syvivia.rx.SchedulerProvider;

public class MobilePresenter extends BaseViewModel<MobileView> {

    /**
     * Holds the form types copied in by setFormTypes and stays null until the activity's observer
     * delivers them.
     */
    private final ObservableField<List<VisitorFormType>> formTypes = new ObservableField<>();
    private final MutableLiveData<List<VisitorFormType>> formTypesLiveData = new MutableLiveData<>();
    private final MutableLiveData<SignInGuest> guestLiveData = new MutableLiveData<>();

    MobilePresenter(DataManager dataManager,
                    SchedulerProvider schedulerProvider,
                    ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);

    }

    /**
     * Remote search by phone or email. Loading is shown on subscribe and hidden in both result
     * handlers.
     */
    private void searchVisitor(boolean isMobile, String field) {
        getDisposable().add(
                getNetworkHelper()
                        .request(ApiUrls.searchVisitorUrl(field))
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .doOnSubscribe(MobilePresenter.this::onLookupStarted)
                        .subscribe(MobilePresenter.this::onLookupResponse,
                                MobilePresenter.this::onLookupError));
    }

    /**
     * Success needs both isSuccess and status 1, and the result is then read as
     * SearchVisitorDetailsResult. A server error logs the user out; any other failure shows the
     * server's message.
     */
    private void onLookupResponse(BaseResponse response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess() && response.getStatus() == 1) {
            SignInGuest guest = new SignInGuest();
            guest.setVisitorName(((SearchVisitorDetailsResult) response.getResult()).getVisitorName());
            guest.setVisitorMobile(((SearchVisitorDetailsResult) response.getResult()).getVisitorMobile());
            guest.setVisitorEmail(((SearchVisitorDetailsResult) response.getResult()).getVisitorEmail());
            getView().onGuestFound(guest);
        } else {
            if (response.isServerError()) {
                getView().logout();
            } else {
                getView().showToast(response.getMessage());
            }
        }
    }

    /**
     * Uses getErrorMessage to turn the throwable into toast text.
     */
    private void onLookupError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(getErrorMessage(throwable));
    }

    private void onLookupStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    private ObservableField<List<VisitorFormType>> getFormTypes() {
        return formTypes;
    }

    /**
     * Returns an empty list before the form types arrive, so callers can check the size without a
     * null test.
     */
    List<VisitorFormType> getFormTypeList() {
        List<VisitorFormType> list = getFormTypes().get();
        return list != null ? list : new ArrayList<>();
    }

    /**
     * LiveData.setValue must run on the main thread, which the ui scheduler provides. A load error
     * is only printed, and the list stays unset.
     */
    void loadFormTypes() {
        getDisposable().add(
                getDataManager().getVisitorFormTypes()
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(formTypesLiveData::setValue, Throwable::printStackTrace));
    }

    /**
     * The activity passes exactly one of the three arguments: the QR value, the phone number or
     * the email.
     */
    void registerVisitor(String qrData, String mobileNumber, String emailAddress) {
        getDisposable().add(getDataManager().fetchVisitorDetails(
                ApiUrls.registerVisitorUrl(qrData, mobileNumber, emailAddress))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .doOnSubscribe(MobilePresenter.this::onSubmitStarted)
                .subscribe(MobilePresenter.this::onSubmitResponse,
                        MobilePresenter.this::onSubmitError));
    }

    public void onEmailModeSelected() {
        getView().showEmailInput();
    }

    public void onNextRequested() {
        getView().onNextClicked();
    }

    public void onSubmitRequested() {
        getView().onSubmitClicked();
    }

    public void onPhoneModeSelected() {
        getView().showPhoneInput();
    }

    public void onScanQrRequested() {
        getView().openQrScanner();
    }

    void setFormTypes(List<VisitorFormType> visitorFormTypes) {
        formTypes.set(visitorFormTypes);
    }

    /**
     * Same status rules as onLookupResponse, but the result is read as VisitorDetailResult2 and
     * opens the visitor form.
     */
    private void onSubmitResponse(BaseResponse response) throws Exception {
        getView().hideLoading();
        if (response.isSuccess() && response.getStatus() == 1) {
            getView().openVisitorForm((VisitorDetailResult2) response.getResult());
        } else {
            if (response.isServerError()) {
                getView().logout();
            } else {
                getView().showToast(response.getMessage());
            }
        }
    }

    /**
     * Unlike onLookupError, this shows the exception's own message.
     */
    private void onSubmitError(Throwable throwable) throws Exception {
        getView().hideLoading();
        getView().showToast(throwable.getMessage());
    }

    private void onSubmitStarted(Disposable disposable) throws Exception {
        getView().showLoading();
    }

    /**
     * A local hit posts to guestLiveData; any error from the local query falls back to
     * searchVisitor with the same address.
     */
    void submitEmail(String emailAddress) {
        getDisposable().add(
                getDataManager().getSignInGuestById(emailAddress)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(guestLiveData::setValue,
                                throwable -> onSubmitEmailError( emailAddress, throwable)));
    }

    /**
     * Same pattern as submitEmail, keyed by mobile number.
     */
    void submitPhone(String mobile) {
        getDisposable().add(
                getDataManager().getSignInGuestByVisitor(mobile)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(guestLiveData::setValue,
                                throwable -> onSubmitPhoneError(mobile, throwable)));
    }

    private void onSubmitEmailError(String emailAddress, Throwable throwable) throws Exception {
        searchVisitor(false, emailAddress);
    }

    private void onSubmitPhoneError(String mobile, Throwable throwable) throws Exception {
        searchVisitor(true, mobile);
    }

    MutableLiveData<SignInGuest> getGuestLiveData() {
        return guestLiveData;
    }

    MutableLiveData<List<VisitorFormType>> getFormTypesLiveData() {
        return formTypesLiveData;
    }

}
