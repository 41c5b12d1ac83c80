/*
 * Holds the suspended state of RemainderViewModel.loadCategories between its suspensions. The
 * fields keep the filter type, the category stock report and the view model across each pause.
 * When the coroutine resumes, invokeSuspend stores the delivered value and calls loadCategories
 * again with this object, so the method continues from the saved step instead of starting over.
 */
package com.melrinia.cashdesk.android.activity.main.ui.edo.remainder;

import com.melrinia.cashdesk.android.core.dashboard.report.GlobalDashboardCategoryStockReportResponse;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.edo.remainder.RemainderViewModel", f = "RemainderViewModel.kt", l = {92, 96}, m = "loadCategories")
public final class RemainderLoadCategoriesContinuation extends ContinuationImpl {
    public RemainderViewModel.FilterType filterType;
    public GlobalDashboardCategoryStockReportResponse categoryReport;
    // Receives the value or failure that each resumption delivers; loadCategories reads it from
    // here.
    public Object result;
    public int label;
    public final RemainderViewModel viewModel;
    public RemainderViewModel savedViewModel;

    public RemainderLoadCategoriesContinuation(RemainderViewModel remainderViewModel, Continuation<? super RemainderLoadCategoriesContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = remainderViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resumption while the lower bits keep the step
        // reached, so the method can tell this object apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Passes this object back as the continuation; the filter argument is null because the
        // filter in use is kept in the filterType field.
        return RemainderViewModel.loadCategories(this.viewModel, null, this);
    }
}
