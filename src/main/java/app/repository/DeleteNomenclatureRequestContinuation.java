/*
 * Keeps the in-progress state of NomenclatureRepository.deleteNomenclatureRequest between
 * suspensions. invokeSuspend stores the resumed outcome, then re-enters the method with this
 * frame. The method then reads the saved entity and function back from these fields.
 */
package app.repository;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.CalretecRepository", f = "CalretecRepository.kt", l = 655, m = "deleteNomenclatureRequest")
public final class DeleteNomenclatureRequestContinuation extends ContinuationImpl {
    public int label;
    /**
     * Entity kept across the suspension so the method still has it after resuming, without being
     * passed it again.
     */
    public NomenclatureEntity nomenclature;
    public Function1 callback;
    public Object result;
    public final NomenclatureRepository repository;

    public DeleteNomenclatureRequestContinuation(NomenclatureRepository repository, Continuation<? super DeleteNomenclatureRequestContinuation> completion) {
        // completion is the caller's continuation; ContinuationImpl resumes it once invokeSuspend
        // returns anything other than the suspended marker.
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.deleteNomenclatureRequest(null, null, this);
    }
}
