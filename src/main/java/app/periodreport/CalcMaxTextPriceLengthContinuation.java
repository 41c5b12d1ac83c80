/*
 * Holds the suspended state of PeriodReportViewModel.calcMaxTextPriceLength between suspension
 * points, so the function can pick up where it stopped. The public fields keep its locals and the
 * resume result. invokeSuspend re-enters the static function with this object as its continuation.
 */
package app.periodreport;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

@DebugMetadata(
   f = "PeriodReportViewModel.kt",
   l = {178, 182},
   m = "calcMaxTextPriceLength",
   c = "com.melrinia.cashdesk.android.activity.main.ui.reports.periodReport.PeriodReportViewModel"
)
@SuppressWarnings("unused")
public final class CalcMaxTextPriceLengthContinuation extends ContinuationImpl {
    // Locals of the suspended function, saved here before it suspends and read back when it
    // resumes.
    public int limit;
    public int position;
    public int index;
    public long[] lengths;
    public ArrayList prices;
    public List texts;
    public PeriodReportViewModel viewModel;
    public Object result;
    public int resumeState;
    public final PeriodReportViewModel owner;

    public CalcMaxTextPriceLengthContinuation(PeriodReportViewModel _viewModel, Continuation<? super CalcMaxTextPriceLengthContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = _viewModel;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // flag the state as resumed before re-entering the suspended function
        this.resumeState |= Integer.MIN_VALUE;
        // Re-enters with the owning view model, a null second argument and this object, whose
        // fields carry the saved locals.
        return PeriodReportViewModel.calcMaxTextPriceLength(this.owner, null, this);
    }
}
