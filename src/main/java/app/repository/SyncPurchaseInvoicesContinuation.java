/*
 * Saved state for AccountingDocumentsRepository.syncPurchaseInvoices across suspensions.
 * invokeSuspend records the delivered value, tags the label with the sign bit and calls
 * syncPurchaseInvoices again with three nulls and this object.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {635,
		642, 648}, m = "syncPurchaseInvoices")
public final class SyncPurchaseInvoicesContinuation extends ContinuationImpl {
	public final AccountingDocumentsRepository repository;
	// A repository copy saved by the running method, separate from the final receiver above.
	public AccountingDocumentsRepository savedRepository;
	public Function1 savedBlock;
	public Object savedSelf;
	public Object result;
	public int label;

	public SyncPurchaseInvoicesContinuation(AccountingDocumentsRepository accountingDocumentsRepository,
			Continuation<? super SyncPurchaseInvoicesContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = accountingDocumentsRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The return is either the result or a marker meaning the coroutine suspended again.
		return this.repository.syncPurchaseInvoices(null, null, null, this);
	}
}
