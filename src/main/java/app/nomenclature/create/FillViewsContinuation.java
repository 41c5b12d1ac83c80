/*
 * Holds the suspended state of the view model's fillViews call: the view model it runs on, the
 * last value it was resumed with, and a label. When resumed, it calls back into fillViews through
 * the view model's accessor and passes itself, so that call can continue from the state kept here.
 */
package app.nomenclature.create;

import com.melrinia.cashdesk.android.db.entity.NomenclatureEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Продолжение приостанавливаемой функции NomenclatureCreateViewModel.fillViews.
 */
@DebugMetadata(f = "NomenclatureCreateViewModel.kt", l = {134, 136}, m = "fillViews", c = "com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel")
public final class FillViewsContinuation extends ContinuationImpl {
    public Object result;
    public final NomenclatureCreateViewModel viewModel;
    public int label;
    // Not set anywhere in this class; these slots are where fillViews can keep the view model and
    // the entity between suspensions.
    public NomenclatureCreateViewModel savedViewModel;
    public NomenclatureEntity nomenclatureEntity;

    public FillViewsContinuation(NomenclatureCreateViewModel nomenclatureCreateViewModel, Continuation<? super FillViewsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = nomenclatureCreateViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit and leaves the lower bits of label as they were. Under the Kotlin
        // coroutine convention, this bit tells fillViews that it is being resumed and should reuse
        // this object rather than wrap it again.
        this.label |= Integer.MIN_VALUE;
        // Passes null for the entity. The return value is whatever fillViews returns, which can be
        // the suspended marker.
        return NomenclatureCreateViewModel.access$fillViews(this.viewModel, (NomenclatureEntity) null, this);
    }
}
