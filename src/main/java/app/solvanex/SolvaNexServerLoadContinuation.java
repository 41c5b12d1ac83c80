/*
 * Keeps the view model's server-load state across suspensions in two typed locals, two untyped
 * ones, the last resumed value and the resume label, then resumes loadSolvaNexFromServer through
 * invokeSuspend.
 */
package app.solvanex;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Saved state for loadSolvaNexFromServer between its suspension points.
 */
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.SolvaNexViewModel",
        f = "SolvaNexViewModel.kt",
        l = {192, 203, 208, 212, 215, 227},
        m = "loadSolvaNexFromServer"
)
public final class SolvaNexServerLoadContinuation extends ContinuationImpl {
    public LorreRenListViewModel L$0;
    public List L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final LorreRenListViewModel viewModel;

    public SolvaNexServerLoadContinuation(LorreRenListViewModel viewModel, Continuation<? super SolvaNexServerLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks a resumption, so the method reuses this object instead of allocating
        // a new one.
        this.label |= Integer.MIN_VALUE;
        // Goes through the access$ static helper to reach the view model method from outside its
        // class.
        return LorreRenListViewModel.access$loadSolvaNexFromServer(this.viewModel, this);
    }
}
