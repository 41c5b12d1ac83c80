/*
 * Keeps the state of ReceiptsRepository.updateLoyaltyAndDiscountReceipt across its suspensions.
 * The receipt container, applied loyalty, a string, a repository reference and three untyped slots
 * hold values later steps still need. invokeSuspend stores the resumed outcome and re-enters the
 * method with this frame, which continues from label.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.loyalty.AppliedLoyalty;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository", f = "ReceiptsRepository.kt", l = {1496, 1507, 1512, 1519}, m = "updateLoyaltyAndDiscountReceipt")
public final class UpdateLoyaltyAndDiscountReceiptContinuation extends ContinuationImpl {
    public int label;
    // Repository saved as a local of the suspended method.
    public ReceiptsRepository savedRepository;
    // Receipt container and applied loyalty kept so later steps update the same receipt with the
    // same loyalty data.
    public ReceiptContainerEntity receiptContainer;
    public AppliedLoyalty appliedLoyalty;
    public String savedString;
    // Untyped saved locals; each must be cast back to its real type when read.
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    public Object result;
    public final ReceiptsRepository repository;

    public UpdateLoyaltyAndDiscountReceiptContinuation(ReceiptsRepository repository, Continuation<? super UpdateLoyaltyAndDiscountReceiptContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        // Returns the final value or the suspended marker; ContinuationImpl resumes completion
        // only for the former.
        return this.repository.updateLoyaltyAndDiscountReceipt(null, null, null, null, null, null, null, this);
    }
}
