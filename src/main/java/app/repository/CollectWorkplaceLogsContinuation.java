/*
 * Saves the context, the workplace and the log list being gathered by
 * WorkplaceRepository.collectWorkplaceLogs across its two suspension points, so the partly built
 * list is not lost while the coroutine waits. invokeSuspend records the delivered value and hands
 * this frame back to the static method together with the owning repository.
 */
package app.repository;

import android.content.Context;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.WorkplaceRepository",
        f = "WorkplaceRepository.kt",
        l = {610, 618},
        m = "collectWorkplaceLogs"
)
public final class CollectWorkplaceLogsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkplaceRepository owner;
    public WorkplaceRepository repository;

    public Context context;

    public Object workplace;

    public ArrayList logs;
    public CollectWorkplaceLogsContinuation(WorkplaceRepository repository, Continuation<? super CollectWorkplaceLogsContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the top bit lets collectWorkplaceLogs tell this resumption apart from a fresh
        // call.
        label |= Integer.MIN_VALUE;
        return WorkplaceRepository.collectWorkplaceLogs(owner, null, null, this);
    }
}
