/*
 * DialogValvotraReportBindingImpl implements setData, which stores the view model, marks it dirty
 * and requests a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import valvotra.report.ValvotraReportViewModel;

/**
 * Binding base with no view fields, bound to a ValvotraReportViewModel.
 */
public abstract class DialogValvotraReportBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @Bindable
    public ValvotraReportViewModel data;

    public abstract void setData(@Nullable ValvotraReportViewModel data2);

    /**
     * localFieldCount is the number of observable slots; DialogValvotraReportBindingImpl passes 0.
     */
    public DialogValvotraReportBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
