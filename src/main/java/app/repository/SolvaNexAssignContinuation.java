package app.repository;

import com.melrinia.cashdesk.android.db.entity.LorreRenEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frame for assignSolvaNex, three suspension points; the long argument is saved in J$0 and the
 * current route sheet in L$2.
 */
@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.SolvaNexRepository", f = "SolvaNexRepository.kt", l = {119, 121, 125}, m = "assignSolvaNex")
public final class SolvaNexAssignContinuation extends ContinuationImpl {
    public Object L$0;
    public Function1 L$1;
    public LorreRenEntity L$2;
    public long J$0;
    public Object result;
    public int label;
    public final SolvaNexRepository this$0;

    public SolvaNexAssignContinuation(SolvaNexRepository solvaNexRepository, Continuation<? super SolvaNexAssignContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = solvaNexRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit tells assignSolvaNex to resume from this frame's label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        // Zero and null are placeholders; state is in the fields.
        return this.this$0.updateRouteSheet(0L, null, this);
    }
}
