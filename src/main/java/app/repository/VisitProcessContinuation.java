/*
 * Carries a Function1 session and a payload for ReceiptSessionsRepository.visitProcess across its
 * four recorded suspension points. invokeSuspend stores the incoming value in payload, sets the
 * resume bit of label and calls visitProcess on the owning repository with this frame.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.continuation.ResumeSlot;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.ReceiptSessionsRepository",
        f = "ReceiptSessionsRepository.kt",
        l = {355, 360, 366, 371},
        m = "visitProcess"
)
public final class VisitProcessContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReceiptSessionsRepository owner;

    // Function1 saved so visitProcess can still use it after a suspension.
    public Function1 session;

    public Object payload;
    public VisitProcessContinuation(ReceiptSessionsRepository session, Continuation<? super VisitProcessContinuation> continuation) {
        super((Continuation) continuation);
        owner = session;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object payload) {
        this.payload = payload;
        // Flagging the top bit keeps the step index in the low bits for visitProcess.
        label |= Integer.MIN_VALUE;
        ResumeSlot slot = ReceiptSessionsRepository.syncMutex;
        return owner.visitProcess(null, this);
    }
}
