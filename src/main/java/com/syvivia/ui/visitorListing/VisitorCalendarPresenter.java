/*
 * Drives the visitor calendar for one month at a time. loadMonth checks connectivity and, when
 * online, builds a first-to-last-day range for the one-based month and enqueues a Retrofit call
 * whose callback receives the presenter, month, year and today's day. The response side writes
 * monthlyViews back through setMonthlyViews and passes visitors to processVisitorData.
 * processVisitorData turns each visitor's form JSON into SyncHistory rows and inserts them off the
 * UI thread. Later day taps read the stored monthlyViews through loadDayVisitors, so a day lookup
 * reflects whichever month response arrived last.
 */
package com.syvivia.ui.visitorListing;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.syvivia.data.remote.ApiHelper2;
import com.syvivia.data.remote.ApiUrls;

import app.base.BaseViewModel;
import app.media.DateFormatter;
import app.media.Logger;

import com.syvivia.data.DataManager;
import com.syvivia.data.model.db.SyncHistory;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.data.model.db.VisitorFormType;
import com.syvivia.data.model.others.Filter;
import com.syvivia.data.model.others.MonthlyView;
import com.syvivia.utils.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.ApiClient;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

import com.syvivia.rx.SchedulerProvider;

/**
 * Calendar presenter. It loads one month from the server, keeps the per-day views for later day
 * lookups, and copies the fetched visitors into sync history.
 */
public class VisitorCalendarPresenter extends BaseViewModel<VisitorListingView> {

    /**
     * Replaced wholesale on each month response and may become null. It starts empty, so a day
     * lookup before any load shows the empty state.
     */
    private List<MonthlyView> monthlyViews = new ArrayList<>();
    /**
     * Data-binding holder written by setFormTypes.
     */
    private final ObservableField<List<VisitorFormType>> formTypes = new ObservableField<>();
    /**
     * Returned by getFormTypes.
     */
    private final MutableLiveData<List<VisitorFormType>> formTypesLiveData = new MutableLiveData<>();


    /**
     * Package-private, so instances are created through VisitorListingModule and the factory
     * rather than elsewhere.
     */
    VisitorCalendarPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, ApiHelper2 apiHelper) {
        super(dataManager, schedulerProvider, apiHelper);
    }

    // Accessors used by MonthResponseHandler
    static void setMonthlyViews(VisitorCalendarPresenter presenter, List<MonthlyView> monthlyViews) {
        // A null list is accepted, and loadDayVisitors then does nothing until a non-null list
        // arrives.
        presenter.monthlyViews = monthlyViews;
    }

    /**
     * Static entry point so MonthResponseHandler can reach the private conversion.
     */
    static void processVisitorData(VisitorCalendarPresenter presenter, List<VisitorData> visitors) {
        presenter.convertToSyncHistory(visitors);
    }

    private void syncHistory(List<SyncHistory> syncHistories) {
        // An empty list skips the database insert entirely.
        if (syncHistories.size() > 0) {
            // The insert runs on the I/O scheduler and its result is delivered on the UI thread.
            // Errors only print a stack trace, and the subscription is held in the presenter's
            // disposable container.
            getDisposable().add(getDataManager().insertSyncHistories(syncHistories)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(success -> logSyncSuccess(success),
                            Throwable::printStackTrace));
        }
    }

    private void loadMonthOffline(Filter filter, int month, int year) {
        // Same pattern as the server path, so both produce strings such as "2024-02-01 00:00:00".
        SimpleDateFormat format = DateFormatter.getFormatter("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        int daysInMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Month arrives one-based, as in loadMonth, so subtracting one maps it to Calendar's
        // zero-based MONTH field.
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        String mFromDate = format.format(c.getTime());

        c.add(Calendar.DAY_OF_MONTH, daysInMonth - 1);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        String mToDate = format.format(c.getTime());
    }

    /**
     * Requests the whole month, from day 1 at 00:00:00 to the last day at 23:59:59. Month is
     * one-based, so month 2, year 2024 gives "2024-02-01 00:00:00" to "2024-02-29 23:59:59".
     */
    private void loadMonthFromServer(Filter filter, final int month, final int year) {
        SimpleDateFormat format = DateFormatter.getFormatter("yyyy-MM-dd HH:mm:ss");
        // Starts at the current time in the default time zone.
        Calendar c_monthDate = Calendar.getInstance();
        // Read before the calendar is moved, so this is today's day of month. The response uses it
        // to pick which day's visitors to show.
        int dayOfMonth = c_monthDate.get(Calendar.DAY_OF_MONTH);

        c_monthDate.set(Calendar.YEAR, year);
        c_monthDate.set(Calendar.MONTH, month - 1);
        c_monthDate.set(Calendar.DAY_OF_MONTH, 1);
        c_monthDate.set(Calendar.HOUR_OF_DAY, 0);
        c_monthDate.set(Calendar.MINUTE, 0);
        c_monthDate.set(Calendar.SECOND, 0);
        // MILLISECOND keeps the current value, but the pattern does not print it, so the string is
        // unaffected.
        String fromDate = format.format(c_monthDate.getTime());

        // Length of the requested month
        int daysInMonth = c_monthDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Adding daysInMonth - 1 to day 1 lands on the last day, for example 1 + 29 = day 30 in a
        // 30-day month.
        c_monthDate.add(Calendar.DAY_OF_MONTH, daysInMonth - 1);
        c_monthDate.set(Calendar.HOUR_OF_DAY, 23);
        c_monthDate.set(Calendar.MINUTE, 59);
        c_monthDate.set(Calendar.SECOND, 59);
        String toDate = format.format(c_monthDate.getTime());

        // The filter and both boundary strings go into the URL, so the server receives the whole
        // month in a single request.
        String urlStr = ApiUrls.getVisitorCalendarUrl(filter, fromDate, toDate);
        // enqueue runs the call asynchronously, so loadMonth returns before monthlyViews changes.
        // Until the response arrives, a day lookup sees the previous month's views.
        Call<ResponseBody> request = ApiClient.createService().getVisitorCalendar(urlStr);

        // The callback carries month and year for the day markers and today's day for the initial
        // day view.
        request.enqueue(new MonthCallback(this, month, year, dayOfMonth));
    }

    /**
     * The throws clause matches RxJava's Consumer.accept, which is the shape the subscribe lambda
     * is called through.
     */
    private static void logSyncSuccess(Boolean success) throws Exception {
        Logger.log("addDataToSyncHistory : SUCCESS");
    }

    /**
     * Each visitor's formJson becomes one sync-history row, stored with upload status 0, record
     * type 1 and synced set to true. A visitor whose JSON fails to parse is skipped and the rest
     * continue.
     */
    private void convertToSyncHistory(List<VisitorData> visitors) {
        // Collects only the visitors whose JSON parsed. It may end up empty, and syncHistory then
        // inserts nothing.
        List<SyncHistory> syncHistories = new ArrayList<>();
        for (int i = 0; i < visitors.size(); i++) {
            VisitorData visitorData = visitors.get(i);
            SyncHistory syncHistory = new SyncHistory();
            try {
                // A malformed string throws JSONException, which the catch below turns into
                // skipping this visitor.
                JSONObject mainJson = new JSONObject(visitorData.getFormSubmitSigninData());
                // optString returns "" for a missing key, and optLong below falls back to 0, so
                // absent fields never fail the row.
                syncHistory.setName(mainJson.optString("full_name"));
                syncHistory.setEmail(mainJson.optString("email_address"));
                syncHistory.setMobile(mainJson.optString("mobile_number"));
                // Fixed values, independent of the JSON contents.
                syncHistory.setSignOut(0);
                syncHistory.setSignOutDateTime(mainJson.optLong("sign_out_date_time", 0));
                syncHistory.setSigninFlowId(mainJson.optString("signin_flow_id"));
                syncHistory.setVisitorTypeName(mainJson.optString("visitor_type_name"));
                syncHistory.setLocationVisitorTypeId(mainJson.optString("location_visitor_type_id"));
                syncHistory.setDateTime(mainJson.optLong("date_time", 0));
                syncHistory.setSignIn(1);
                syncHistory.setSessionId(mainJson.optString("session_id"));
                // Stores the re-serialised object, so spacing and key order may differ from the
                // received string.
                syncHistory.setJsonValue(mainJson.toString());
                syncHistory.setLocationId(mainJson.optString("location_id"));
                // Only the string "1" marks a photo. A numeric 1 also counts, because optString
                // renders it as "1", while "true" or a missing key gives false.
                syncHistory.setPhotoAvailable(mainJson.optString("is_photo_available", "0").equals("1"));
                // A non-empty remote profile_photo takes precedence over image_local_path. Without
                // the "1" photo flag, the path is empty.
                if (syncHistory.isPhotoAvailable()) {
                    // Comparing against "" with equalsIgnoreCase is just an emptiness test. A
                    // remote photo is treated as already synced, and a local path is treated as
                    // not synced.
                    if (!mainJson.optString("profile_photo").equalsIgnoreCase("")) {
                        syncHistory.setPhotoPath(mainJson.optString("profile_photo"));
                        syncHistory.setPhotoSync(true);
                    } else {
                        syncHistory.setPhotoPath(mainJson.optString("image_local_path"));
                        syncHistory.setPhotoSync(false);
                    }
                } else {
                    syncHistory.setPhotoSync(false);
                    syncHistory.setPhotoPath("");
                }
                syncHistory.setSync(true);
                syncHistories.add(syncHistory);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        syncHistory(syncHistories);
    }

    /**
     * Shows the first monthly view whose dateDay parses to the given day, or the empty state when
     * none matches. Nothing happens while monthlyViews is null. dateDay must hold an integer
     * string.
     */
    void loadDayVisitors(int day) {
        // A null monthlyViews produces no view callback at all, not even the empty state.
        if (monthlyViews != null) {
            MonthlyView view = null;
            for (int i = 0; i < monthlyViews.size(); i++) {
                // A dateDay of "05" matches day 5. A non-numeric value throws
                // NumberFormatException out of this method.
                if (Integer.parseInt(monthlyViews.get(i).getDateDay())
                        == day) {
                    view = monthlyViews.get(i);
                    break;
                }
            }
            // A matching view without formData also falls through to the empty state.
            if (view != null && view.getFormData() != null) {
                getView().showDayVisitors(day, view.getFormData().getSignInVisitors(),
                        view.getFormData().getPreRegisterVisitors(),
                        view.getFormData().getAllVisitors());
            } else {
                getView().showEmptyState();
            }

        }
    }

    /**
     * Month is one-based here.
     */
    void loadMonth(Filter filter, int month, int year) {
        // The connectivity check is made once per call, so a connection lost mid-request still
        // goes down the server path.
        if (NetworkUtils.isNetworkAvailable())
            loadMonthFromServer(filter, month, year);
        else
            loadMonthOffline(filter, month, year);
    }

    MutableLiveData<List<VisitorFormType>> getFormTypes() {
        return formTypesLiveData;
    }

    void setFormTypes(List<VisitorFormType> visitorFormTypes) {
        this.formTypes.set(visitorFormTypes);
    }
}
