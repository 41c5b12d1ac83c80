/*
 * Holds the state of the view model's suspended load between resumptions and resumes it. The L$
 * fields keep locals across suspension points, and label records where to continue. invokeSuspend
 * stores the resumed value in result before re-entering refreshSolvaNex with this object.
 */
package app.solvanex;

import com.melrinia.cashdesk.android.core.documents.DocumentContainer;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexViewModel",
        f = "SolvaNexViewModel.kt",
        l = {113, 135, 137, 139, 161, 167},
        m = "load"
)
public final class SolvaNexLoadContinuation extends ContinuationImpl {
    public LorreRenListViewModel L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public DocumentContainer L$4;
    public Object L$5;
    public Object L$6;
    public Collection L$7;
    public Object result;
    public int label;
    public final LorreRenListViewModel viewModel;

    public SolvaNexLoadContinuation(LorreRenListViewModel viewModel, Continuation<? super SolvaNexLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit tells refreshSolvaNex this continuation is being resumed rather
        // than freshly created, so it reuses the saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters refreshSolvaNex with null as its first argument and this object as its
        // continuation, returning whatever it returns, including the suspension marker.
        return this.viewModel.refreshSolvaNex(null, this);
    }
}
