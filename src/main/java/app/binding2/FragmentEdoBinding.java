/*
 * Abstract binding that holds a ViewPager2 and a TabLayout as final fields; it registers no
 * observable fields, passing 0 to ViewDataBinding, and leaves refresh for subclasses to implement.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * DataBinding для вкладок.
 */
public abstract class FragmentEdoBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;
  @NonNull
  public final TabLayout tabs;

  public FragmentEdoBinding(Object bindingComponent, View root,
      ViewPager2 pager,
      TabLayout tabs) {
    super(bindingComponent, root, 0);
    this.pager = pager;
    this.tabs = tabs;
  }

  public abstract void refresh();
}
