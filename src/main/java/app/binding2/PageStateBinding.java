package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no views of its own; the subclass decides how many observable fields it needs.
 */
public abstract class PageStateBinding extends ViewDataBinding {


    // variables		
    @Bindable
    public app.ui.lorreren.LorreRenViewModel mViewState;
    public abstract void setViewState(@Nullable app.ui.lorreren.LorreRenViewModel viewState);

    public PageStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public static final int layoutId;
    static {
        layoutId = 0;
    }
}
