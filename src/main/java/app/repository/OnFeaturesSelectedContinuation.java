/*
 * Paused state of a features-selected coroutine running on NomenclatureRepository. Lists, an id,
 * three function values and seven generic slots are kept between suspensions. invokeSuspend
 * resumes by calling onFeaturesSelected with ten null or zero arguments and this object.
 */
package app.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.CalretecRepository", f = "CalretecRepository.kt", l = {1574,
		1578, 1583, 1588}, m = "onFeaturesSelected")
public final class OnFeaturesSelectedContinuation extends ContinuationImpl {
	public final NomenclatureRepository repository;
	public Object savedState;
	public Object savedState2;
	public Object savedState3;
	public List savedList;
	public List savedList2;
	// A long cannot be null, so it sits in its own primitive field instead of an Object slot.
	public long savedId;
	public Object result;
	public int label;
	public Function1 savedBlock;
	public Function2 savedBlock2;
	public Object savedState4;
	public Function0 savedCallback;
	public Object savedState5;
	public Object savedState6;
	public Object savedState7;

	public OnFeaturesSelectedContinuation(NomenclatureRepository calretecRepository,
			Continuation<? super OnFeaturesSelectedContinuation> continuation) {
		super((Continuation) continuation);
		this.repository = calretecRepository;
	}

	@Override
	@Nullable
	public final Object invokeSuspend(@NotNull Object obj) {
		this.result = obj;
		// Label 3 becomes -2147483645 here, which tells the re-entered method it is resuming.
		this.label |= Integer.MIN_VALUE;
		return this.repository.onFeaturesSelected(null, 0L, null, null, null, null, null, null, null, null, this);
	}
}
