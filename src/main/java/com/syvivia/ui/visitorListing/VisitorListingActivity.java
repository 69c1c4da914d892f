/*
 * Runs the visitor listing screen: a ViewPager2 with a visitor tab, an optional pre-registration
 * tab and a calendar tab, plus toolbar buttons that depend on the login mode. onCreate binds the
 * presenter, starts loadVisitorList (which sets hasVisitors), loads the employee photo into
 * SyviVia.sharedBitmap, builds the toolbar, then calls onRetry to build the pager. A filter
 * returned from HostFilterActivity is kept in the filter field, which the calendar fragment reads,
 * and it refreshes the selected page. Settings popup callbacks re-link the device, lock behind the
 * passcode or open a reprint. Every resume reopens the passcode screen while the lock flag is set.
 */
package com.syvivia.ui.visitorListing;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.base.BaseActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.syvivia.R;
import com.syvivia.SyviVia;
import com.syvivia.data.DataManager;
import com.syvivia.data.model.others.AppVersion;
import com.syvivia.data.model.others.Filter;
import com.syvivia.ui.hostFilter.HostFilterActivity;
import com.syvivia.ui.hostProfile.HostProfileActivity;
import com.syvivia.ui.passcode.PassCodeActivity;
import com.syvivia.ui.selectFormType.SelectFormActivity;
import app.databinding.AbstractVisitorListingBinding;
import app.media.BitmapUtils;
import ui.popup.SettingsPopup;
import util.LabelValuePair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VisitorListingActivity extends BaseActivity<AbstractVisitorListingBinding, VisitorListingPresenter> implements VisitorListingUiView, SettingsPopup.SettingsListener {
    @Inject
    VisitorListingPresenter presenter;
    /**
     * Package-private so the calendar fragment can read it. null means no filter, and an empty
     * filter result also sets it back to null.
     */
    Filter filter = null;

    /**
     * Cached in onCreate; every method that uses it must run after that.
     */
    private AbstractVisitorListingBinding binding20;
    /**
     * Identifies the HostFilterActivity result in onActivityResult.
     */
    private static int filterRequestCode = 2001;

    private VisitorPagerAdapter tabAdapter;


    /**
     * Builds the launch intent with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent newIntent = new Intent(context, VisitorListingActivity.class);
        return newIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_visitor_listing;
    }

    @Override
    public int getBindingVariable() {
        return 1;
    }


    private void onProfileClicked(View view){

        openHostProfile();

    }

    private void onSettingsClicked(View view){

        showHelpOverlay();

    }

    private void onFilterClicked(View view){

        openFilter();

    }

    /**
     * Clears the shared bitmap and then loads the employee photo again. The bitmap stays null when
     * the photo path is blank, or until Glide delivers it. The first tab is then selected again,
     * which runs the tab and page callbacks if it was not already selected.
     */
    public void loadProfileImage(){
        String prof = createViewModel().getDataManager().getEmpPhoto();
        SyviVia.sharedBitmap = null;
        if(!prof.trim().isEmpty()) {
            Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(prof))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Runs later, on Glide's callback; the scaled copy replaces the null
                            // set above.
                            SyviVia.sharedBitmap = BitmapUtils.scaleDown(resource, 200.0F, true);
                        }
                    });
        }
        TabLayout.Tab firstTab = binding20.tabLayout.getTabAt(0);
        if(firstTab!=null) {
            firstTab.select();
        }
    }

    /**
     * Shows the update dialog for each AppVersion event, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventUpdateApp(AppVersion event){
        showUpdateDialog(event);
    }

    @Override
    public VisitorListingPresenter createViewModel() {
        return presenter;
    }

    @Override
    public void onSync() {
        createViewModel().linkDevice();
    }

    @Override
    public void onLock() {
        createViewModel().getDataManager().setUserPasscodeLocked(true);
        openPassCode();
    }

    @Override
    public void onReprint() {
        startActivity(SelectFormActivity.newReprintIntent(this));
    }

    /**
     * Passes the current filter to the filter screen; its result is handled in onActivityResult
     * under filterRequestCode.
     */
    public void openFilter(){
        // The flag is true on the calendar page, which is always the last one.
        startActivityForResult(HostFilterActivity.getStartIntent(this, filter, binding20.viewPager.getCurrentItem()==binding20.tabLayout.getTabCount()-1),filterRequestCode);
    }

    public void openHostProfile(){

        startActivity(HostProfileActivity.getStartIntent(this));

    }

    public void openPassCode(){
        startActivity(PassCodeActivity.createIntent(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == RESULT_OK && requestCode == filterRequestCode){
            filter = data != null && data.getExtras()!=null ? HostFilterActivity.getFilterFromIntent(data) : null;

            if(binding20.tabLayout.getSelectedTabPosition()==0){
                tabAdapter.refreshSearchFragment();
            }
            if(binding20.tabLayout.getSelectedTabPosition()==1){
                if(binding20.tabLayout.getTabCount()==3 ){
                    tabAdapter.refreshPreRegFragment();
                }else {
                    tabAdapter.refreshVisitorFragment();
                }
            }
            if(binding20.tabLayout.getSelectedTabPosition()==2){
                tabAdapter.refreshVisitorFragment();
            }
        }

    }


    /**
     * The first flag is true only for a non-null, non-empty passcode. The second is true only when
     * hasVisitors is set and the mode is manual check-in. hasVisitors is filled in asynchronously,
     * so it reads false until loadVisitorList's query returns.
     */
    public void showHelpOverlay() {

        SettingsPopup.show(
                this,
                getToolbarSettingsImage(),
                binding20.linearLayout,
                createViewModel().getDataManager().getPasscode()!=null && !createViewModel().getDataManager().getPasscode().isEmpty(),
                createViewModel().hasVisitors && createViewModel().getDataManager().getLoggedInMode() == DataManager.LoggedInMode.LOGGED_IN_MODE_MANUAL_CHECK_IN,
                this,
                createViewModel().getDataManager().getDefaultLanguage()
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        SettingsPopup.dismissIfShowing();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding20 = getViewDataBinding();
        presenter.setView(this);
        createViewModel().loadVisitorList();

        String prof = createViewModel().getDataManager().getEmpPhoto();
        SyviVia.sharedBitmap = null;
        if(!prof.trim().isEmpty()) {
            Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(prof))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            SyviVia.sharedBitmap = BitmapUtils.scaleDown(resource, 200.0F, true);
                        }
                    });
        }

        setupToolbar4();
        onRetry();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(createViewModel().getDataManager().isUserPasscodeLocked()){
            openPassCode();
        }
    }

    /**
     * Host mode shows the profile button. Manual check-in hides it and shows the settings button.
     * Any other mode leaves both images as they were. The filter button is set in every mode.
     */
    public void setupToolbar4() {
        setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_visitor_listing));

        switch (createViewModel().getDataManager().getLoggedInMode()){
            case LOGGED_IN_MODE_HOST:
                getToolbarLeftImage().setImageResource(R.drawable.ic_ab_profile_icon);
                getToolbarLeftImage().setOnClickListener(view1 -> onProfileClicked(view1));
                getToolbarLeftImage().setVisibility(View.VISIBLE);
                break;
            case LOGGED_IN_MODE_MANUAL_CHECK_IN:
                getToolbarLeftImage().setVisibility(View.GONE);
                getToolbarSettingsImage().setVisibility(View.VISIBLE);
                getToolbarSettingsImage().setOnClickListener(view1 -> onSettingsClicked(view1));
                break;


        }

        getToolbarRightImage().setImageResource(R.drawable.ic_filter);
        getToolbarRightImage().setOnClickListener(view1 -> onFilterClicked(view1));

    }

    @Override
    public void onRetry() {
        setOrientation();
        setupViewPager();
        presenter.setView(this);
    }

    /**
     * Swiping is turned off, so pages change only through tab selection. Tabs are added at
     * explicit positions without selecting them. The first tab is selected only after both
     * listeners are registered, so that selection moves the pager and runs the page refresh. With
     * pre-registration off, the items are [visitors, calendar] and the calendar goes to position
     * 1.
     */
    private void setupViewPager() {

        tabAdapter = new VisitorPagerAdapter(getSupportFragmentManager(), getLifecycle(), createViewModel().getDataManager().isPreRegistrationApplicable());
        binding20.viewPager.setAdapter(tabAdapter);
        binding20.viewPager.setUserInputEnabled(false);

        TabLayout.Tab visitorTab = binding20.tabLayout.newTab();
        visitorTab.setCustomView(createTabView(buildTabItems().get(0)));
        binding20.tabLayout.addTab(visitorTab,0,false);

        boolean preRegistrationApplicable = createViewModel().getDataManager().isPreRegistrationApplicable();
        // The calendar tab follows the pre-registration tab when that one is shown
        int calendarPosition = 1;
        if(preRegistrationApplicable){
            TabLayout.Tab preRegisterTab = binding20.tabLayout.newTab();
            preRegisterTab.setCustomView(createTabView(buildTabItems().get(1)));
            binding20.tabLayout.addTab(preRegisterTab,1,false);
            calendarPosition = 2;
        }

        TabLayout.Tab calendarTab = binding20.tabLayout.newTab();
        calendarTab.setCustomView(createTabView(buildTabItems().get(calendarPosition)));
        binding20.tabLayout.addTab(calendarTab,calendarPosition,false);

        binding20.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            private void hideKeyboardAfterDelay() {
                VisitorListingActivity.this.hideKeyboard();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection hides the keyboard 500 ms later, on the thread that created the
                // Handler.
                new Handler().postDelayed(this::hideKeyboardAfterDelay,500);
                // false jumps straight to the page with no scroll animation.
                binding20.viewPager.setCurrentItem(tab.getPosition(), false);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        binding20.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if(position==0){
                    tabAdapter.refreshSearchFragment();
                    getToolbarTitleText().setText(VisitorListingActivity.this.getString(R.string.title_visitor_listing));
                }
                if(position==1){
                    if(binding20.tabLayout.getTabCount()==3) {
                        tabAdapter.refreshPreRegFragment();
                        getToolbarTitleText().setText(VisitorListingActivity.this.getString(R.string.title_pre_register_listing));
                    }else {
                        tabAdapter.refreshVisitorFragment();
                        getToolbarTitleText().setText(VisitorListingActivity.this.getString(R.string.title_calendar));
                    }
                }
                if(position==2){
                    tabAdapter.refreshVisitorFragment();
                    getToolbarTitleText().setText(VisitorListingActivity.this.getString(R.string.title_calendar));
                }
            }
        });

        TabLayout.Tab firstTab = binding20.tabLayout.getTabAt(0);
        if(firstTab!=null){
            firstTab.select();
        }


    }
    /**
     * Inflated with no parent; the pair's first value becomes the icon and its second the label.
     */
    private View createTabView( LabelValuePair<Drawable, String> data) {
        View view = LayoutInflater.from(this).inflate(R.layout.custom_tab,null,false);
        AppCompatImageView tabIcon = view.findViewById(R.id.imageViewTabIcon);
        tabIcon.setImageDrawable(data.first);
        AppCompatTextView tabText = view.findViewById(R.id.textViewTabName);
        tabText.setText(data.second);
        return view;
    }

    /**
     * The list order matches the tab positions. The pre-registration item appears only when it
     * applies, so the calendar is always the last item: index 1 of two or index 2 of three.
     */
    private List<LabelValuePair<Drawable, String>> buildTabItems() {
        List<LabelValuePair<Drawable, String>> items = new ArrayList<>();
        items.add(new LabelValuePair<Drawable, String>(ContextCompat.getDrawable(this, R.drawable.ic_visitor_selector), getString(R.string.visitor_list)));
        if(createViewModel().getDataManager().isPreRegistrationApplicable()){
            items.add(new LabelValuePair<Drawable, String>(ContextCompat.getDrawable(this, R.drawable.ic_pre_registration_selector), getString(R.string.pre_register_list)));
        }
        items.add(new LabelValuePair<Drawable, String>(ContextCompat.getDrawable(this, R.drawable.ic_calendar_selector), getString(R.string.calendar)));
        return items;
    }


}
