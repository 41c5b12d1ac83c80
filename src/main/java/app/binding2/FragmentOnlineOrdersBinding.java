/*
 * Declares the views of the online-orders screen binding, a pager and a tab strip, which
 * subclasses receive already mapped from the layout and pass on with no observed fields; bindTabs
 * is left to each subclass.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentOnlineOrdersBinding extends ViewDataBinding
{
    public static final int LAYOUT_VERSION;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TabLayout tabs;
    
    static {
        LAYOUT_VERSION = 0;
    }
    
    public FragmentOnlineOrdersBinding(final Object bindingComponent, final View view, final ViewPager2 pager, final TabLayout tabs) {
        super(bindingComponent, view, 0);
        this.pager = pager;
        this.tabs = tabs;
    }
    
    public abstract void bindTabs();
}
