/*
 * Holds the paused state of TareOpeningRepository's beer-container lookup. Lists, an
 * EgaisOrganization and several state objects are kept across suspensions, and each resume
 * re-enters loadNomenclatureMatches with this object as its continuation.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.documents.egais.EgaisOrganization;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.TareOpeningRepository", f = "TareOpeningRepository.kt", l = {155,
		159, 163, 177, 208}, m = "getBeerContainers")
public final class GetBeerContainersContinuation extends ContinuationImpl {
	public final TareOpeningRepository repository;
	public TareOpeningRepository savedRepository;
	public Object result;
	// Resume point within the method. invokeSuspend below sets its high bit.
	public int label;
	public Function1 savedBlock;
	public List savedList;
	public Object savedState;
	public Object savedState2;
	public EgaisOrganization savedOrganization;
	public List savedList2;
	public Object savedState3;
	public Object savedState4;

	public GetBeerContainersContinuation(TareOpeningRepository tareOpeningRepository,
			Continuation<? super GetBeerContainersContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = tareOpeningRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		// The list argument is null, so the method has to pick up its data from the fields above.
		return this.repository.loadNomenclatureMatches(null, this);
	}
}
