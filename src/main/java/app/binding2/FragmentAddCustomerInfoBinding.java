/*
 * Abstract base binding for a tab screen: the constructor stores a toolbar, pager and tab strip
 * handed in by a subclass, and inflate builds the concrete binding from the
 * fragment_add_customer_info layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Tab screen base; registers no observables, hence zero local fields.
 */
public abstract class FragmentAddCustomerInfoBinding extends ViewDataBinding {
  public static final int NO_BINDING =
      0;

  /**
   * The toolbar may be missing in some layout variants, while pager and tabs are always present.
   */
  @Nullable
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Views arrive as toolbar, pager, tabs; one subclass passes null for the toolbar, so only pager
   * and tabs are sure to be set.
   */
  public FragmentAddCustomerInfoBinding(Object _bindingComponent, View _root,
      Toolbar toolbar, ViewPager2 pager, TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.toolbar = toolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentAddCustomerInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned subclass depends on which layout variant is inflated.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_add_customer_info, root, attachToRoot);
  }
}
