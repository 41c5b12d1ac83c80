/*
 * Declares the binding base for the receipts layout. Its one bound view is the swipe-to-refresh
 * view, and the ReceiptsViewModel is kept in mModel. inflate goes through DataBindingUtil, so
 * callers receive the generated subclass. setModel is left to that subclass, which records the
 * change and schedules a rebind, while getModel only returns the stored reference.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.receipts.ReceiptsViewModel;
import com.melrinia.cashdesk.android.activity.R;

/**
 * Binding for a layout holding a single swipe-to-refresh view bound to a receipts model.
 */
public abstract class FragmentReceiptsBinding extends ViewDataBinding {
    /**
     * Fixed at 0 and not read anywhere in this class.
     */
    public static final int DEFAULT_FLAG = 0;
    @Bindable public ReceiptsViewModel mModel;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    public FragmentReceiptsBinding(Object object, View view, SwipeRefreshLayout refreshLayout) {
        // Two observable field slots are reserved for the subclass.
        super(object, view, 2);
        this.refreshLayout = refreshLayout;
    }

    public abstract void setModel(@Nullable ReceiptsViewModel receiptsViewModel);

    @Nullable
    public ReceiptsViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentReceiptsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_receipts, root, attachToRoot);
    }
}
