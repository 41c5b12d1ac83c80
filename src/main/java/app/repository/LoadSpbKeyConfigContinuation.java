/*
 * Suspended state of PluginsRepository.loadSpbKeyConfig. It saves a repository reference and a
 * one-argument function so both are available after the awaited call completes. invokeSuspend
 * stores the outcome and re-enters the method with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.PluginsRepository", f = "PluginsRepository.kt", l = 83, m = "loadSpbKeyConfig")
public final class LoadSpbKeyConfigContinuation extends ContinuationImpl {
    public int label;
    /**
     * Repository saved as a local of the suspended method, apart from the final field used for
     * re-entry.
     */
    public PluginsRepository savedRepository;
    /**
     * Function kept across the suspension.
     */
    public Function1 callback;
    public Object result;
    public final PluginsRepository repository;

    public LoadSpbKeyConfigContinuation(PluginsRepository repository, Continuation<? super LoadSpbKeyConfigContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSpbKeyConfig(null, null, this);
    }
}
