/*
 * Coroutine body for the view model's updatePicture. It stores the given bitmap in the view
 * model's form state as the barcode image and then raises a property change. It has no suspension
 * points. create builds a fresh copy bound to the same view model and bitmap, and invoke runs that
 * copy's body at once.
 */
package app.nomenclature.create;

import android.graphics.Bitmap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(f = "NomenclatureCreateViewModel.kt", l = {}, m = "invokeSuspend", c = "com.melrinia.cashdesk.android.activity.main.ui.calretec.create.NomenclatureCreateViewModel$updatePicture$1")
public final class UpdatePictureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final NomenclatureCreateViewModel viewModel;

    public final Bitmap bitmap;

    public UpdatePictureContinuation(NomenclatureCreateViewModel nomenclatureCreateViewModel, Bitmap bitmap, Continuation<? super UpdatePictureContinuation> continuation) {
        // The arity of 2 matches the coroutine scope argument and the continuation argument taken
        // by invoke.
        super(2, (Continuation) continuation);
        this.viewModel = nomenclatureCreateViewModel;
        this.bitmap = bitmap;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The receiver object is not used; each copy shares the view model and bitmap captured by
        // this one.
        return (Continuation<Unit>) (Continuation) new UpdatePictureContinuation(this.viewModel, this.bitmap, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but is otherwise not used by the body.
        return ((UpdatePictureContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the value this body was resumed with is a failure result.
        ResultKt.throwOnFailure(obj);
        NomenclatureCreateViewModel nomenclatureCreateViewModel = this.viewModel;
        NomenclatureFormState nomenclatureFormState = nomenclatureCreateViewModel.formState;
        nomenclatureFormState.barcodeImage = this.bitmap;
        // The field id passed here is a fixed constant; the body returns Unit right after the
        // change is raised.
        nomenclatureFormState.notifyPropertyChanged(254);
        return Unit.INSTANCE;
    }
}
