/*
 * Holds a suspended syncFeatures call on ReferencesRepository across two pauses, keeping a single
 * untyped local in L$0. invokeSuspend records the outcome, flags label with the sign bit and calls
 * syncFeatures again with this frame, so the second step, e.g. label 2 stored as -2147483646, runs
 * instead of the first.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReferencesRepository", f = "ReferencesRepository.kt", l = {731, 733}, m = "syncFeatures")
public final class ReferencesSyncFeaturesContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final ReferencesRepository this$0;

    public ReferencesSyncFeaturesContinuation(ReferencesRepository referencesRepository, Continuation<? super ReferencesSyncFeaturesContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = referencesRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncFeatures(null, this);
    }
}
