/*
 * State kept between suspensions of AccountingDocumentsRepository's purchase-order sync: an id
 * string, a block and three generic slots. invokeSuspend resumes by calling sendPurchaseOrders
 * with three nulls and this object.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {147,
		156, 160, 161, 169, 173, 179}, m = "syncPurchaseOrders")
public final class SyncPurchaseOrdersContinuation extends ContinuationImpl {
	public final AccountingDocumentsRepository repository;
	public Object savedSelf;
	// The id is saved as a String, unlike the long ids in the other state holders.
	public String savedId;
	public Function1 savedBlock;
	public Object savedState;
	public Object savedState2;
	public Object savedState3;
	public Object result;
	public int label;

	public SyncPurchaseOrdersContinuation(AccountingDocumentsRepository accountingDocumentsRepository,
			Continuation<? super SyncPurchaseOrdersContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = accountingDocumentsRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Sets the sign bit over the resume point, so label 4 reads as -2147483644.
		this.label |= Integer.MIN_VALUE;
		return this.repository.sendPurchaseOrders(null, null, null, this);
	}
}
