/*
 * Resumes addReplaceAllActionCalretec on ActionCalretecRepository from the step after its last
 * pause. invokeSuspend stores what the awaited call produced in result, flags label with the sign
 * bit and passes this frame back, and the caller's continuation given to the constructor receives
 * the final outcome.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frame for addReplaceAllActionCalretec; two suspension points, the list held in L$1 so the
 * second step still has it.
 */
@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ActionCalretecRepository", f = "ActionCalretecRepository.kt", l = {37, 38}, m = "addReplaceAllActionCalretec")
public final class ActionCalretecReplaceAllContinuation extends ContinuationImpl {
    public ActionCalretecRepository L$0;
    public List L$1;
    public Object result;
    public int label;
    public final ActionCalretecRepository this$0;

    public ActionCalretecReplaceAllContinuation(ActionCalretecRepository actionCalretecRepository, Continuation<? super ActionCalretecReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = actionCalretecRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // For label 1 the value becomes -2147483647; the low bits still name the step to continue
        // from.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addReplaceAllActionCalretec(null, null, this);
    }
}
