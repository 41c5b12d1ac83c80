/*
 * Holds the suspended state of RemainderViewModel.loadContractors between its suspensions. The
 * filter type, the contractors stock sales report and the view model are kept in fields across
 * each pause. On resumption, invokeSuspend records the delivered value and calls loadContractors
 * again with this object, so the method continues from the step stored in label.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder;

import com.melrinia.cashdesk.android.core.dashboard.report.PremiumDashboardStockSalesResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", f = "RemainderViewModel.kt", l = {120, 121}, m = "loadContractors")
public final class RemainderLoadContractorsContinuation extends ContinuationImpl {
    public RemainderViewModel.FilterType filterType;
    public PremiumDashboardStockSalesResponse contractorsReport;
    // Receives the value or failure of the latest resumption for loadContractors to read.
    public Object result;
    public int label;
    public final RemainderViewModel viewModel;
    public RemainderViewModel savedViewModel;

    public RemainderLoadContractorsContinuation(RemainderViewModel remainderViewModel, Continuation<? super RemainderLoadContractorsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = remainderViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit flags a resumption and leaves the saved step in the lower bits, so
        // it is never confused with a new call.
        this.label |= Integer.MIN_VALUE;
        // The null argument goes with this continuation; the filter to use is held in the
        // filterType field.
        return RemainderViewModel.loadContractors(this.viewModel, null, this);
    }
}
