/*
 * Keeps one addReplaceAllActionEvneVex call's state between suspensions: the repository in L$0,
 * the resume value in result and the step reached in label.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frame for addReplaceAllActionEvneVex; two suspension points, the list kept in L$1 so the
 * second step can use it.
 */
@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ActionEvneVexRepository", f = "ActionEvneVexRepository.kt", l = {36, 37}, m = "addReplaceAllActionEvneVex")
public final class ActionTradeObjectReplaceAllContinuation extends ContinuationImpl {
    public ActionEvneVexRepository L$0;
    public List L$1;
    public Object result;
    public int label;
    public final ActionEvneVexRepository this$0;

    public ActionTradeObjectReplaceAllContinuation(ActionEvneVexRepository actionTradeObjectRepository, Continuation<? super ActionTradeObjectReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = actionTradeObjectRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit tells addReplaceAllActionEvneVex to resume with this frame, after clearing
        // the bit, rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        // The arguments are passed as null because a resumed call reads its values back from L$0
        // and L$1.
        return this.this$0.addReplaceAllActionEvneVex(null, null, this);
    }
}
