/*
 * Keeps the state of ReceiptsRepository.applyOnlineOrderActionToReceipt while that coroutine is
 * suspended. The receipt, online order, amount, price and quantity maps, the order action, and the
 * discount, total and tax fields all outlive a suspension point. When the awaited step completes,
 * invokeSuspend stores the outcome in result and re-enters the method with this frame.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.OrderAction;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer;
import com.melrinia.cashdesk.android.db.entity.ReceiptContainerEntity;

import java.math.BigDecimal;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Names the resumed method for coroutine stack traces and debuggers. Its single l entry marks one
 * suspension point.
 */
@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.ReceiptsRepository",
        f = "ReceiptsRepository.kt",
        l = {345},
        m = "applyOnlineOrderActionToReceipt"
)
public final class ApplyOnlineOrderActionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReceiptsRepository owner;

    public ReceiptsRepository repository;

    public ReceiptContainerEntity receipt;

    public OnlineOrderContainer onlineOrder;

    public BigDecimal amount;

    public Map prices;

    public Map quantities;

    public OrderAction action;

    public BigDecimal discount;

    public BigDecimal total;

    public BigDecimal tax;
    public ApplyOnlineOrderActionContinuation(ReceiptsRepository repository, Continuation<? super ApplyOnlineOrderActionContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit flags this frame as resuming; for example, label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        return owner.applyOnlineOrderActionToReceipt(null, null, null, null, null, null, null, this);
    }
}
