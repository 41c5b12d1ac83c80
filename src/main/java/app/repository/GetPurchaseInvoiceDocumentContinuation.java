/*
 * Saved state of AccountingDocumentsRepository's purchase-invoice coroutine. invokeSuspend resumes
 * it by calling fillPurchaseItemNames with zero, two nulls and this object.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.purchase_invoices.PurchaseInvoiceItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {769,
		777, 789, 793, 797}, m = "getPurchaseInvoiceDocument")
public final class GetPurchaseInvoiceDocumentContinuation extends ContinuationImpl {
	// Receiver the coroutine resumes on, fixed at construction.
	public final AccountingDocumentsRepository repository2;
	// A separately saved repository reference, written while the method runs rather than by the
	// constructor.
	public AccountingDocumentsRepository repository;
	public Object savedSelf;
	public Object savedState;
	public Object savedState2;
	public Object result;
	public int label;
	// Items held across suspensions, alongside the generic state slots above.
	public PurchaseInvoiceItem savedItem;
	public PurchaseInvoiceItem savedItem2;

	public GetPurchaseInvoiceDocumentContinuation(AccountingDocumentsRepository accountingDocumentsRepository,
			Continuation<? super GetPurchaseInvoiceDocumentContinuation> continuation) {
		super((Continuation) continuation);
		this.repository2 = accountingDocumentsRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// The sign bit marks a resume, and the lower bits still name the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.repository2.fillPurchaseItemNames(0L, null, null, this);
	}
}
