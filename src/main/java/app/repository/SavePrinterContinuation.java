/*
 * Suspended state of DevicesRepository.savePrinter. invokeSuspend saves the outcome of the awaited
 * work and re-enters savePrinter with this frame, so the method continues from label and reads its
 * saved function from callback.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.DevicesRepository", f = "DevicesRepository.kt", l = 730, m = "savePrinter")
public final class SavePrinterContinuation extends ContinuationImpl {
    /**
     * Resume point; step 1 becomes -2147483647 once invokeSuspend sets the top bit.
     */
    public int label;
    /**
     * One-argument function kept across the suspension.
     */
    public Function1 callback;
    public Object result;
    public final DevicesRepository repository;

    public SavePrinterContinuation(DevicesRepository repository, Continuation<? super SavePrinterContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.savePrinter(0L, null, null, null, null, null, this);
    }
}
