/*
 * Abstract data binding for the route sheet layout: it holds the bound view state, leaves storing
 * it to the concrete binding, and inflates through DataBindingUtil.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import com.melrinia.cashdesk.android.activity.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no views of its own; the subclass decides how many observable fields it needs.
 */
public abstract class FragmentRouteSheetBinding extends ViewDataBinding {


    // variables		
    @Bindable
    public app.ui.lorreren.LorreRenViewModel mViewState;
    /**
     * Implementations store the value in mViewState, set the view-state dirty bit and request a
     * rebind; null clears the items observation.
     */
    public abstract void setViewState(@Nullable app.ui.lorreren.LorreRenViewModel viewState);

    /**
     * localFieldCount is the number of observable slots the subclass may register; the route sheet
     * implementation passes 1, for the items LiveData.
     */
    public FragmentRouteSheetBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public static final int layoutId;
    static {
        layoutId = 0;
    }

  @NonNull
  public static FragmentRouteSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned object is whatever binding DataBindingUtil creates for this layout resource.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_route_sheet, root, attachToRoot);
  }
}
