/*
 * Declares the statistics screen binding: a tab strip over a pager, a loading bar, and a bindable
 * tab-state model. FragmentStatisticsBindingImpl supplies the mapped views and implements
 * setTabState. Only the loading bar is data bound. inflate builds the concrete binding through
 * DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.statistics.StatisticsGroupsViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Base binding for a tab strip over a pager, with a loading bar.
 */
public abstract class FragmentStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TabLayout tabStrip;

    /**
     * Set through setTabState; executeBindings reads it to find the loading flag.
     */
    @Bindable
    public StatisticsGroupsViewModel tabState;

    /**
     * Views arrive as pager, loading bar, tab strip; the subclass passes mapped slots 3, 1 and 2
     * in that order.
     */
    public FragmentStatisticsBinding(Object _bindingComponent, View _root, ViewPager2 pager,
            ProgressBar loadingBar, TabLayout tabStrip) {
        // One observable field is watched for this layout.
        super(_bindingComponent, _root, 1);
        this.pager = pager;
        this.loadingBar = loadingBar;
        this.tabStrip = tabStrip;
    }

    /**
     * Null is accepted and clears the tab state.
     */
    public abstract void setTabState(@Nullable StatisticsGroupsViewModel tabState);


  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_statistics, root, attachToRoot);
  }
}
