/*
 * Drives the calendar tab of the visitor listing: a month calendar marks the days that have
 * visitors, and a list below shows the chosen day's visitors in signed-in, pre-registered and
 * visitor-log groups. onViewCreated binds the fragment to its presenter and runs onRetry, which
 * wires the calendar listeners and loads the current month. Every month load goes through
 * updateMonthTitle, which passes the host activity's filter to the presenter; the presenter
 * answers through showDaysWithVisitors, showDayVisitors or showEmptyState. Tapping a visitor opens
 * either the notification messages or the detail screen. A result carrying the message-read flag,
 * or any RefreshEvent or NotifyCountEvent received between onStart and onStop, reloads the month
 * on screen.
 */
package com.syvivia.ui.visitorListing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.Calendar;
import com.syvivia.R;
import com.syvivia.customView.SimpleDividerItemDecoration;
import com.syvivia.data.model.db.VisitorData;
import com.syvivia.ui.notifyViewMsg.NotifyViewMsgActivity;
import com.syvivia.ui.visitorDetail.VisitorDetailActivity;
import com.syvivia.ui.visitorForm.VisitorFormType2;
import app.databinding.AbstractCalendarBinding;
import app.events.NotifyCountEvent;
import app.events.RefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements VisitorListingView so the presenter can push results in, and VisitorClickListener so
 * the adapter can report taps.
 */
public class VisitorCalendarFragment extends BaseFragment<AbstractCalendarBinding, VisitorCalendarPresenter> implements VisitorListingView, VisitorCalendarAdapter.VisitorClickListener {

    /**
     * Returned by createViewModel, so it must be injected before onViewCreated calls setView on
     * it.
     */
    @Inject
    VisitorCalendarPresenter viewModel3;
    private VisitorCalendarAdapter calendarAdapter;
    /**
     * Tells detail-screen results apart from notification-screen results (2003) in
     * onActivityResult; both differ from the host activity's filter code 2001.
     */
    private static int visitorDetailRequestCode = 2002;

    private static int notifyMsgRequestCode = 2003;

    /**
     * Set only in onAttach when the host is a VisitorListingActivity; updateMonthTitle reads its
     * filter, so the fragment depends on that host.
     */
    private VisitorListingActivity activity2;

    /**
     * shownYear and shownMonth hold the month last passed to updateMonthTitle, which
     * refreshCalendar reloads; both stay 0 until the first load.
     */
    private int shownYear;

    private int shownMonth;

    public static VisitorCalendarFragment newInstance() {
        VisitorCalendarFragment fragment = new VisitorCalendarFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the month, writes the label as "<month name> <year>" and asks the presenter for that
     * month's data. Month 3 reads index 2 of the month array.
     */
    private void updateMonthTitle(int year, int month){
        shownYear = year;
        shownMonth = month;
        getViewDataBinding().monthLabel.setText(String.format("%s %s",getMonthName(month),year));
        // The filter is null until the user picks one in the host activity.
        createViewModel().loadMonth(activity2.filter,month,year);
    }

    /**
     * Builds a calendar-library day entry for one date, used only as a marker in
     * showDaysWithVisitors.
     */
    private Calendar createSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0);
        calendar.setScheme("");
        return calendar;
    }


    /**
     * The month is 1-based, so month 1 maps to index 0 and the array needs an entry for every
     * month passed in.
     */
    private String getMonthName(int month){
        return getResources().getStringArray(R.array.month_string_array)[month-1];
    }

    /**
     * Hands the observed form types back to the presenter as a raw list.
     */
    private void applyVisitorLists(List visitorFormTypes){
        createViewModel().setFormTypes(visitorFormTypes);
    }

    @Override
    public void showDaysWithVisitors(List<Integer> days, int month, int year) {

        Map<String, Calendar> map = new HashMap<>();
        for(int i=0; i < days.size(); i++){
            Calendar calendar = createSchemeCalendar(year,month,days.get(i));
            map.put(calendar.toString(), calendar);
        }
        getViewDataBinding().calendarView.setSchemeDate(map);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        setupCalendarList();
        createViewModel().getFormTypes().observe(this, visitorFormTypes -> applyVisitorLists(visitorFormTypes));
        getViewDataBinding().calendarView.scrollToCurrent();

        getViewDataBinding().calendarView.setOnMonthChangeListener((year, month) -> updateMonthTitle(year, month));
        getViewDataBinding().calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only the day of the month is passed; the year and month are not.
                createViewModel().loadDayVisitors(calendar.getDay());
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

        });
        updateMonthTitle(getViewDataBinding().calendarView.getCurYear(),getViewDataBinding().calendarView.getCurMonth());
    }

    @Override
    public void showDayVisitors(int day, List<VisitorData> visitors, List<VisitorData> preRegistered, List<VisitorData> visitorLogs) {
        getViewDataBinding().eventList.setVisibility(View.VISIBLE);
        List<VisitorGroup> groupList = new ArrayList<>();
        if(visitors!=null && !visitors.isEmpty()) {
            groupList.add(new VisitorGroup("Signed In", visitors));
        }
        if(preRegistered!=null && !preRegistered.isEmpty()) {
            groupList.add(new VisitorGroup("Pre-registered", preRegistered));
        }
        if(visitorLogs!=null && !visitorLogs.isEmpty()) {
            groupList.add(new VisitorGroup("Visitor Log", visitorLogs));
        }
        calendarAdapter = new VisitorCalendarAdapter(groupList);
        calendarAdapter.setListener(this);
        getViewDataBinding().eventList.setAdapter(calendarAdapter);
        for(int i=calendarAdapter.getGroups().size()-1;i>=0;i--){
            calendarAdapter.toggleGroup(i);
        }
    }

    @Override
    public void showEmptyState() {
        getViewDataBinding().eventList.setVisibility(View.GONE);
    }

    /**
     * Opens the detail screen in VIEW_DETAILS mode, with the session id and message count as
     * extras keyed by string resources. The result comes back under visitorDetailRequestCode.
     */
    public void openVisitorDetail(VisitorData data){

        Intent detailIntent = VisitorDetailActivity.createIntent(getContext(), VisitorFormType2.VIEW_DETAILS, data);
        detailIntent.putExtra(getString(R.string.intent_session_id), data.getSessionId());
        detailIntent.putExtra(getString(R.string.intent_visitor_msg_count), data.getTotalCount());
        startActivityForResult(detailIntent, visitorDetailRequestCode);

    }

    /**
     * Reloads the last shown month with the activity's current filter. It does nothing when no
     * view binding exists yet.
     */
    public void refreshCalendar(){
        if(getViewDataBinding()!=null) {
            updateMonthTitle(shownYear, shownMonth);
        }
    }

    @Override
    public VisitorCalendarPresenter createViewModel() {
        return viewModel3;
    }

    @Override
    public void showLoading(boolean isShow) {

    }

    /**
     * Shows the three group headers with empty lists until the first day's data arrives, and sets
     * the layout manager and divider on the list.
     */
    public void setupCalendarList() {
        List<VisitorGroup> groupList = new ArrayList<>();
        groupList.add(new VisitorGroup("Signed In", new ArrayList<>()));
        groupList.add(new VisitorGroup("Pre-registered", new ArrayList<>()));
        groupList.add(new VisitorGroup("Visitor Log", new ArrayList<>()));
        calendarAdapter = new VisitorCalendarAdapter(groupList);
        calendarAdapter.setListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        getViewDataBinding().eventList.setLayoutManager(mLayoutManager);
        getViewDataBinding().eventList.addItemDecoration(new SimpleDividerItemDecoration(
                getContext()
        ));
        getViewDataBinding().eventList.setAdapter(calendarAdapter);
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_calendar;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof VisitorListingActivity) {
            this.activity2 = (VisitorListingActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createViewModel().setView(this);
        onRetry();
    }

    /**
     * Both subscribers run on the main thread and only reload the month on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateVisitorData(RefreshEvent event){
        refreshCalendar();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventVisitorNotify(NotifyCountEvent event){
        refreshCalendar();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();

    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onVisitorClicked(VisitorData visitorData) {

        if(visitorData.getUnreadNotify().equalsIgnoreCase("1") && visitorData.getTotalCount() > 0){
            Intent intent = NotifyViewMsgActivity.
                    createIntent(getContext(), visitorData.getSessionId());
            startActivityForResult(intent,notifyMsgRequestCode);
        }else {
            openVisitorDetail(visitorData);
        }

    }

    @Override
    public void onVisitorNameClicked(VisitorData visitorData, int groupIndex, int childIndex) {
        openVisitorDetail(visitorData);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == visitorDetailRequestCode){
                if(data==null || data.getExtras()==null){
                    return;
                }
                Bundle bundle = data.getExtras();

                if(bundle.getBoolean(getString(R.string.intent_isMsgRead))){
                    refreshCalendar();
                }
            }else if(requestCode == notifyMsgRequestCode){
                if(data==null || data.getExtras()==null){
                    return;
                }
                Bundle bundle = data.getExtras();

                if(bundle.getBoolean(getString(R.string.intent_isMsgRead))){
                    refreshCalendar();
                }
            }

        }
    }
}
