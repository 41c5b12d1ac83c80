/*
 * Holds the suspended state of EvneVexRepository.createEvneVex between its suspension points and
 * resumes it by calling createEvneVex again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Frame for createEvneVex, five suspension points; a string and two other locals survive each
 * one.
 */
@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.EvneVexRepository", f = "EvneVexRepository.kt", l = {48, 53, 55, 56, 62}, m = "createEvneVex")
public final class TradeObjectCreateContinuation extends ContinuationImpl {
    public EvneVexRepository L$0;
    public Object L$1;
    public Object L$2;
    public String L$3;
    public Object result;
    public int label;
    // Repository whose createEvneVex is re-entered on every resume of this frame.
    public final EvneVexRepository this$0;

    public TradeObjectCreateContinuation(EvneVexRepository tradeObjectRepository, Continuation<? super TradeObjectCreateContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = tradeObjectRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the value the awaited step resumed with and sets the sign bit of label, then
        // re-enters createEvneVex with null value arguments and this frame.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createEvneVex(null, null, this);
    }
}
