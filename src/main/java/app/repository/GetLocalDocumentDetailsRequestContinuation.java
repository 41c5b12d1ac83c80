/*
 * Carries a suspended document-details request of AccountingDocumentsRepository between
 * resumptions. It saves the DocumentEntity, a map, a list and the current and previous
 * DocumentItem. Resuming calls fillItemNames with this object.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.document.DocumentItem;
import com.melrinia.cashdesk.android.db.entity.DocumentEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.AccountingDocumentsRepository", f = "AccountingDocumentsRepository.kt", l = {2037,
		2053, 2066}, m = "getLocalDocumentDetailsRequest")
public final class GetLocalDocumentDetailsRequestContinuation extends ContinuationImpl {
	public final AccountingDocumentsRepository repository;
	public Object savedSelf;
	public DocumentEntity savedEntity;
	public Function1 savedBlock;
	public Map savedMap;
	public List savedList;
	// The iterator itself is kept, not an index, so a resume continues from the next element
	// instead of restarting the walk.
	public Iterator savedIterator;
	public DocumentItem savedItem;
	public DocumentItem savedPreviousItem;
	public Object result;
	public int label;

	public GetLocalDocumentDetailsRequestContinuation(AccountingDocumentsRepository accountingDocumentsRepository,
			Continuation<? super GetLocalDocumentDetailsRequestContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = accountingDocumentsRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Marks a resume: label 1 is stored as -2147483647.
		this.label |= Integer.MIN_VALUE;
		return this.repository.fillItemNames(null, null, null, this);
	}
}
