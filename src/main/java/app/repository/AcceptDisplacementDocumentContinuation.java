/*
 * Keeps the suspended state of a displacement-document coroutine in AccountingDocumentsRepository.
 * Its fields hold the locals, the resume point and the delivered result between suspensions, and
 * invokeSuspend resumes by calling executeDisplacementDocument again with this object as the
 * continuation.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.displacement_document.DisplacementDocument;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {1858,
		1861, 1866, 1876}, m = "acceptDisplacementDocument")
public final class AcceptDisplacementDocumentContinuation extends ContinuationImpl {
	public final AccountingDocumentsRepository repository;
	public Object savedSelf;
	public DisplacementDocument savedDocument;
	public Function1 savedCallback;
	public Function1 savedBlock;
	public long savedId;
	public AccountingDocumentsRepository savedRepository;
	public AccountingDocumentsRepository savedRepository2;
	public Object result;
	public int label;

	public AcceptDisplacementDocumentContinuation(AccountingDocumentsRepository accountingDocumentsRepository,
			Continuation<? super AcceptDisplacementDocumentContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = accountingDocumentsRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Sets the sign bit so the re-entered method can tell a resume from a fresh call. For
		// example, label 2 becomes -2147483646.
		this.label |= Integer.MIN_VALUE;
		// Only this object carries data into the call; the id, document and callbacks come through
		// the saved fields.
		return this.repository.executeDisplacementDocument(0L, null, null, null, this);
	}
}
