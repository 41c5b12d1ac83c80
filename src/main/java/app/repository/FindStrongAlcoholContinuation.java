/*
 * Carries the local state of TareOpeningRepository.findEgaisItem across its suspensions. The six
 * untyped slots hold locals that must outlive a suspension, and label records where to continue.
 * invokeSuspend stores the resumed outcome and re-enters findEgaisItem with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.TareOpeningRepository", f = "TareOpeningRepository.kt", l = {50, 56, 64, 69, 82, 90}, m = "findStrongAlcohol")
public final class FindStrongAlcoholContinuation extends ContinuationImpl {
    public int label;
    // Untyped slots for saved locals; each must be cast back to its real type when read.
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    public Object fourthLocal;
    public Object fifthLocal;
    public Object sixthLocal;
    public Object result;
    public final TareOpeningRepository repository;

    public FindStrongAlcoholContinuation(TareOpeningRepository repository, Continuation<? super FindStrongAlcoholContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Returns either the method's final value or the suspended marker, which ContinuationImpl
        // uses to decide whether to resume completion.
        return this.repository.findEgaisItem(null, null, this);
    }
}
