/*
 * Data binding class for the retail receipts fragment layout. It exposes the page indicator, view
 * pager and next button as fields and holds the bound ReceiptsRetailViewModel. The inflate method
 * gets an instance for that layout through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.melrinia.cashdesk.android.activity.R;
import androidx.viewpager2.widget.ViewPager2;

import receipts.ReceiptsRetailViewModel;
import me.relex.circleindicator.CircleIndicator3;

public abstract class FragmentReceiptsRetailBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator3 pageIndicator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final Button nextButton;
    /**
     * Written by the implementation's setVariable, which then marks the next button's styling for
     * a rebind.
     */
    @Bindable
    public ReceiptsRetailViewModel mPagerViewModel;

    public FragmentReceiptsRetailBinding(Object _bindingComponent, View _root,
            CircleIndicator3 pageIndicator, ViewPager2 pager, Button nextButton) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.pageIndicator = pageIndicator;
        this.pager = pager;
        this.nextButton = nextButton;
    }

    @NonNull
    public static FragmentReceiptsRetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipts_retail, root, attachToRoot);
    }
}
