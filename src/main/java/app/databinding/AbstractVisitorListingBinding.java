/*
 * Holds final references to a LinearLayoutCompat, a TabLayout and a ViewPager2, set once by the
 * constructor from views a subclass locates.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractVisitorListingBinding extends ViewDataBinding
{
    public final androidx.appcompat.widget.LinearLayoutCompat linearLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * viewPager is filled from the last argument, which comes after the three plain View
     * arguments.
     */
    protected AbstractVisitorListingBinding(Object obj, View view, int i, LinearLayoutCompat linearLayoutCompat,
                                            TabLayout tabLayout, View view2, View view3, View view4, ViewPager2 viewPager22) {
        super(obj, view, i);
        this.linearLayout = linearLayoutCompat;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager22;
    }
}
