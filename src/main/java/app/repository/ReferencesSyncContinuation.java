/*
 * Holds the suspended state of ReferencesRepository.sync, which suspends at many points. Counters,
 * two Doubles, seven lists and several generic slots survive each pause. invokeSuspend stores the
 * delivered value, marks the label and calls sync again with null, false and this object, so
 * everything else it needs comes from the fields.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ReferencesRepository", f = "ReferencesRepository.kt", l = {149, 150,
		151, 152, 153, 154, 155, 156, 160, 162, 168, 170, 174, 176, 191, 220, 221, 240, 248, 262, 272, 279, 286, 293,
		299, 303, 310, 314, 325, 328, 334, 387, 391, 408, 412, 481, 531, 537, 539, 540}, m = "sync")
public final class ReferencesSyncContinuation extends ContinuationImpl {
	// Final receiver set by the constructor. The repository field below is a second, separately
	// saved reference.
	public final ReferencesRepository repository2;
	public Object savedSelf;
	public ReferencesRepository repository;
	public Object savedState;
	// The int counters stay primitive, so they survive suspension without boxing.
	public int savedCount;
	public Object savedState2;
	public int savedCount2;
	public Object savedState3;
	public Object savedState4;
	public Object savedState5;
	public Double savedDouble;
	public List savedList;
	public Double savedDouble2;
	public Object savedState6;
	public Object savedState7;
	public Object savedState8;
	public List savedList2;
	public List savedList3;
	public List savedList4;
	public List savedList5;
	public int savedCount3;

	public List savedList6;
	public List savedList7;
	public Object result;
	// Resume point. With the sign bit set by invokeSuspend, a value of 5 reads as -2147483643.
	public int label;

	public ReferencesSyncContinuation(ReferencesRepository referencesRepository,
			Continuation<? super ReferencesSyncContinuation> continuation) {
		super((Continuation) continuation);
		this.repository2 = referencesRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.repository2.sync(null, null, false, null, null, this);
	}
}
