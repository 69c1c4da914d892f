/*
 * Filter screen that builds its form from stored filter settings and returns the chosen values to
 * the caller. onCreate reads an optional Filter and a HIDE_DATE flag, sets up the toolbar,
 * observes the presenter's LiveData and asks it to load settings. When they arrive, showFilterForm
 * adds at most one date-range view or chip spinner per setting and preselects values from the
 * incoming Filter. applyFilters copies the views' selections into a Filter and finishes with
 * RESULT_OK; the reset icon finishes with a null Filter instead.
 */
package com.syvivia.ui.hostFilter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.base.BaseActivity;

import app.databinding.HostFilterBinding;

import app.media.Logger;

import com.syvivia.R;
import com.syvivia.customView.CustomFromToDateView;
import com.syvivia.customView.CustomSpinnerView;
import com.syvivia.data.model.db.Searchable;
import com.syvivia.data.model.db.VisitorFilterSetting;
import com.syvivia.data.model.others.Filter;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostFilterActivity extends BaseActivity<HostFilterBinding, HostFilterPresenter> implements HostFilterView {

    @Inject
    HostFilterPresenter presenter;

    /**
     * Layout binding, set in onCreate before any form building or scrolling.
     */
    private HostFilterBinding binding5;
    /**
     * Filter received from the caller, or null when none was passed; applyFilters creates one if
     * needed and fills it in place.
     */
    private Filter filter = null;
    /**
     * When true, settings of type 4 add no date-range view, so applyFilters leaves the filter's
     * dates as they were.
     */
    private boolean hideDate = false;

    /**
     * Stores the filter under FILTER, the key getFilterFromIntent reads back, and sets RESULT_OK
     * even when the filter is null before finishing.
     */
    private void returnResult(Activity activity, Filter filter) {


        Intent returnIntent = new Intent();
        returnIntent.putExtra("FILTER", filter);
        activity.setResult(Activity.RESULT_OK, returnIntent);
        activity.finish();
    }

    public static Filter getFilterFromIntent(Intent intent) {
        // Returns null when the intent or its extras are missing; otherwise returns whatever is
        // under FILTER, which is null after a reset.
        if(intent != null && intent.getExtras() != null)
            return intent.getExtras().getParcelable("FILTER");
        else
            return null;
    }

    /**
     * Chip focus changed
     */
    private void onChipFocusChanged(View view, boolean hasFocus) {
        scrollToViewLater(view);
    }

    private void scrollToView(View child) {
        // Scrolls so the child's top sits one child-height below the viewport top: a child at top
        // 600 with height 120 scrolls to 480.
        binding5.scrollViewHostFilter.scrollTo(0, child.getTop() - child.getHeight());
    }

    private void onResetClicked(View view) {
        returnResult(this, null);
    }

    /**
     * Display filter form
     */
    private void showFilterForm(List<VisitorFilterSetting> visitors)
    {
        Logger.log("loadFilterForm");
        // Settings are handled in list order, so views appear in that order and each spinner's tag
        // is its list index.
        for (int i = 0; i < visitors.size(); i++) {




               // Type id 4 produces a date-range view; every other id produces a chip spinner.
               if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("4"))
            {
                if(!hideDate) {
                    CustomFromToDateView fromToDateView = new CustomFromToDateView(this.getContext());
                    fromToDateView.setFragmentManager(getSupportFragmentManager());

                    if(filter!=null)
                    {
                        // The stored start and end dates are treated as GMT and converted to the
                        // device's default time zone before display.
                        DateTime currentFilterDate = new DateTime(filter.getStartDate());
                        currentFilterDate = currentFilterDate.changeTimeZone(TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
                        fromToDateView.setStartDate(currentFilterDate);
                        currentFilterDate = new DateTime(filter.getEndDate());
                        currentFilterDate = currentFilterDate.changeTimeZone(TimeZone.getTimeZone("GMT"), TimeZone.getDefault());
                        fromToDateView.setEndDate(currentFilterDate);

                    }
                    binding5.linearLayoutHostFilter.addView(fromToDateView);
                }

            }
            else
            {

                final CustomSpinnerView spinner = new CustomSpinnerView(this);
                spinner.setTag(i);
                spinner.setLabel(visitors.get(i).getTitle(), getResources().getColor(R.color.colorTextLabel));
                spinner.getImgSpinnerDropDown().setVisibility(View.VISIBLE);

                // Ids 1, 2 and 3 choose the JSON keys for each entry's id and display name, for
                // example location_id and location_name for id 1.
                String filterName = "";
                String filterId = "";
                final List<Searchable> searchables = new ArrayList<Searchable>();
                int selectedIndex = 0;

                if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("1"))
                {
                    filterId = "location_id";
                    filterName = "location_name";
                }
                else if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("2"))
                {
                    filterId = "location_employees_host_id";
                    filterName = "location_employees_host_name";
                }
                else if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("3"))
                {
                    filterId = "location_visitor_type_id";
                    filterName = "visiter_type_name";
                }


                // The value is parsed as a JSON array only when it is non-empty; if the array
                // cannot be parsed, the exception is printed and this setting contributes no
                // entries.
                if(!visitors.get(i).getValue().equalsIgnoreCase("")) {
                    try {
                        JSONArray locationArr = new JSONArray(visitors.get(i).getValue());

                        for(int j =0;j<locationArr.length();j++)
                        {
                            Searchable searchable = new Searchable();
                            JSONObject visitorObj = locationArr.optJSONObject(j);
                            // Both the search key and the display value take the name field, and
                            // the id field becomes the search id.
                            searchable.setSearchKey(visitorObj.optString(filterName, ""));
                            searchable.setDisplayValue(visitorObj.optString(filterName, ""));
                            searchable.setSearchId(visitorObj.optString(filterId, ""));

                            searchables.add(searchable);
                            // With an incoming filter, the entry whose id matches, ignoring case,
                            // the filter's location, host or visitor type id becomes the
                            // preselected index. If several match, the last one wins; with no
                            // match, index 0 stays.
                            if(filter!=null) {
                                if (visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("1"))
                                {
                                    if(searchable.getSearchId().equalsIgnoreCase(filter.getLocationId()))
                                        selectedIndex = j;
                                }
                                else if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("2"))
                                {
                                    if(searchable.getSearchId().equalsIgnoreCase(filter.getHostId()))
                                        selectedIndex = j;
                                }
                                else if(visitors.get(i).getMasterFilterTypeId().equalsIgnoreCase("3"))
                                {
                                    if(searchable.getSearchId().equalsIgnoreCase(filter.getVisitorTypeId()))
                                        selectedIndex = j;
                                }
                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                // A setting that yields no entries adds no spinner, although the apply button is
                // still shown below.
                if(searchables.size()>0) {
                    spinner.setFilterTypeId(visitors.get(i).getMasterFilterTypeId());
                    spinner.bindAdapter(searchables, spinner.getChipLayout().getText(), true);
                    spinner.setOnChipItemChangeListener(new CustomSpinnerView.OnChipItemChangeListener() {
                        @Override
                        public void onItemAdded(int position, String item) {
                            // After every chip add or removal, the adapter is rebound with the
                            // same entry list and the chip layout's current text.
                            spinner.bindAdapter(searchables, spinner.getChipLayout().getText(), true);
                        }

                        @Override
                        public void onItemRemoved(int position, String item) {
                            spinner.bindAdapter(searchables, spinner.getChipLayout().getText(), true);
                        }
                    });
                    spinner.getChipLayout().setOnFocusChangeListener((view, hasFocus) -> onChipFocusChanged(view, hasFocus));

                    if(filter==null)
                        spinner.setDefaultSelection(0);
                    else
                        spinner.setDefaultSelection(selectedIndex);

                    spinner.setLeftViewOnFocus(true);
                    binding5.linearLayoutHostFilter.addView(spinner);
                }

                // Only non-date settings reveal the apply button, so a list with date settings
                // alone never shows it.
                binding5.buttonApply.setVisibility(View.VISIBLE);
            }

        }
    }

    public static Intent getStartIntent(Context context, Filter filter, boolean hideDate) {
        Intent intent = new Intent(context, HostFilterActivity.class);
        intent.putExtra("FILTER", filter);
        intent.putExtra("HIDE_DATE", hideDate);
        return intent;
    }

    private void scrollToViewLater(View v)
    {
        // Posting runs the scroll later on the UI thread instead of inside the focus callback.
        binding5.scrollViewHostFilter.post(() -> scrollToView(v));
    }
    /**
     * Observe the filter settings and build the form when they arrive
     */
    private void observeFilters() {

        // Tied to this activity's lifecycle; each delivered list calls showFilterForm, which
        // appends views without removing earlier ones.
        presenter.getFilterLiveData().observe(this, visitors -> showFilterForm(visitors));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_host_filter;
    }

    @Override
    public int getBindingVariable() { return 1; }

    @Override
    public void applyFilters()
    {
        // With no incoming filter a new one is created; otherwise the caller's filter is updated
        // in place, keeping any field no view sets.
        if(filter==null)
            filter = new Filter();

        // Each child is matched by type: a date-range view sets the start and end dates, and a
        // spinner sets the location, host or visitor type id according to its filter type id.
        for(int i =0;i<binding5.linearLayoutHostFilter.getChildCount();i++)
        {
            if(binding5.linearLayoutHostFilter.getChildAt(i) instanceof CustomFromToDateView)
            {
                filter.setStartDate(((CustomFromToDateView) binding5.linearLayoutHostFilter.getChildAt(i)).getStartDate());
                filter.setEndDate(((CustomFromToDateView) binding5.linearLayoutHostFilter.getChildAt(i)).getEndDate());
                Logger.log("Start Date: "+ ((CustomFromToDateView) binding5.linearLayoutHostFilter.getChildAt(i)).getStartDate());
                Logger.log("End Date: "+((CustomFromToDateView) binding5.linearLayoutHostFilter.getChildAt(i)).getEndDate());
            }
            else if(binding5.linearLayoutHostFilter.getChildAt(i) instanceof CustomSpinnerView)
            {
                CustomSpinnerView spinnerView = ((CustomSpinnerView) binding5.linearLayoutHostFilter.getChildAt(i));
                if(spinnerView.getFilterTypeId().equalsIgnoreCase("1"))
                {
                    Logger.log("Location: "+spinnerView.getSelectedFilterId());
                    filter.setLocationId(spinnerView.getSelectedFilterId());
                }
                else if(spinnerView.getFilterTypeId().equalsIgnoreCase("2"))
                {
                    Logger.log("Location Host: "+spinnerView.getSelectedFilterId());
                    filter.setHostId(spinnerView.getSelectedFilterId());
                }
                else if(spinnerView.getFilterTypeId().equalsIgnoreCase("3"))
                {
                    Logger.log("Visitor: "+spinnerView.getSelectedFilterId());
                    filter.setVisitorTypeId(spinnerView.getSelectedFilterId());
                }
            }
        }

        returnResult(this, filter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public HostFilterPresenter createViewModel() {
        return presenter;
    }


    /**
     * Uses the close-style toolbar, sets the title and makes the right-hand reset icon return a
     * null filter.
     */
    public void setupToolbar2() {
        setupCloseToolbar();
        getToolbarTitleText().setText(getString(R.string.title_host_filter));
        getToolbarRightImage().setImageResource(R.drawable.ic_reset);
        getToolbarRightImage().setOnClickListener(view -> onResetClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding5 = getViewDataBinding();
        presenter.setView(this);

        if(getIntent().getExtras()!=null) {
            filter = getIntent().getExtras().getParcelable("FILTER");
            hideDate = getIntent().getExtras().getBoolean("HIDE_DATE");
        }
        setupToolbar2();
        // onRetry registers the LiveData observer that the result of loadFilters will reach.
        onRetry();

        presenter.loadFilters();

    }

    @Override
    public void onRetry() {
        // Tints the apply button with the data manager's accent color string; Color.parseColor
        // throws if that string is not a valid color.
        binding5.buttonApply.setBackgroundColor(Color.parseColor(createViewModel().getDataManager().getAccentColor()));
        observeFilters();
    }
}
