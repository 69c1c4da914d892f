package com.syvivia.ui.visitorListing;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab order is fixed at construction: search list at 0, pre-registered list at 1 only when
 * enabled, calendar last. The getters below index by that order, so adding a tab means updating
 * them.
 */
public class VisitorPagerAdapter extends FragmentStateAdapter {

    private List<Fragment> mFragments;
    private boolean hasPreRegister = false;

    VisitorPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle, boolean hasPreRegister) {
        super(fm, lifecycle);
        this.hasPreRegister = hasPreRegister;
        this.mFragments = new ArrayList<>();
        this.mFragments.add(VisitorListingFragment.newInstance());
        if (hasPreRegister) this.mFragments.add(PreRegVisitorFragment.newInstance());
        this.mFragments.add(VisitorCalendarFragment.newInstance());
        // After the activity is recreated, the pager shows the fragments that the FragmentManager
        // restored under "f" and the item id, and asks createFragment for none of them; those are
        // the ones the getters must reach.
        for (int i = 0; i < mFragments.size(); i++) {
            Fragment restored = fm.findFragmentByTag("f" + getItemId(i));
            if (restored != null) this.mFragments.set(i, restored);
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the instances the constructor holds rather than new ones, so the getters reach
        // the same fragments the pager shows.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    public void refreshVisitorFragment() {
        final VisitorCalendarFragment fragment = getVisitorFragment();
        if (fragment != null)
            fragment.refreshCalendar();
    }

    public void refreshPreRegFragment() {
        final PreRegVisitorFragment fragment = getPreRegFragment();
        if (fragment != null)
            fragment.refreshVisitors();
    }

    public void refreshSearchFragment() {
        final VisitorListingFragment fragment = getSearchFragment();
        if (fragment != null)
            fragment.refreshVisitors();
    }

    public VisitorCalendarFragment getVisitorFragment() {
        // The calendar sits at 2 with the pre-register tab and at 1 without it.
        return hasPreRegister ? (VisitorCalendarFragment) mFragments.get(2) : (VisitorCalendarFragment) mFragments.get(1);
    }

    public PreRegVisitorFragment getPreRegFragment() {
        // Null when the pre-register tab is absent; refreshPreRegFragment checks for this.
        return hasPreRegister ? (PreRegVisitorFragment) mFragments.get(1) : null;
    }

    public VisitorListingFragment getSearchFragment() {
        return (VisitorListingFragment) mFragments.get(0);
    }
}
