/*
 * Keeps the ContractorActivityType argument of ContractorRepository.findAllByWitchActivityType
 * available while that coroutine waits at its one suspension point. invokeSuspend records the
 * delivered value in result and calls findAllByWitchActivityType again with this frame, whose
 * label tells it which step to continue from.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.enums.ContractorActivityType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.ContractorRepository",
        f = "ContractorRepository.kt",
        l = 41,
        m = "findAllByWitchActivityType"
)
public final class FindContractorsByActivityTypeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ContractorRepository owner;
    /**
     * The activity type being searched. It is stored here because local variables do not survive a
     * suspension.
     */
    public ContractorActivityType activityType;

    public FindContractorsByActivityTypeContinuation(ContractorRepository repository, Continuation<? super FindContractorsByActivityTypeContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.findAllByWitchActivityType(null, null, this);
    }
}
