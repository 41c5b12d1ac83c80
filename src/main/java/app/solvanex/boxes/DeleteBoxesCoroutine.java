/*
 * Runs a coroutine body that adds to the delete list every kept box id that is not currently
 * selected, then calls refreshAllSelected on the view model. It reads and writes the view model's
 * selection lists directly. It runs to completion in one invokeSuspend call without suspending.
 */
package app.solvanex.boxes;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.melrinia.cashdesk.android.activity.main.ui.solvanex.list.boxes.BoxesViewModel$deleteBoxes$1", f = "BoxesViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteBoxesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BoxesViewModel viewModel;

    // Arity 2 matches the scope and continuation arguments that invoke takes.
    public DeleteBoxesCoroutine(BoxesViewModel viewModel, Continuation<? super DeleteBoxesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each start builds a new instance bound to the same view model; the value argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new DeleteBoxesCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteBoxesCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure, before the body runs.
        ResultKt.throwOnFailure(result);
        ArrayList boxIdsToDelete = this.viewModel.selection.boxIdsToDelete;
        ArrayList keptBoxIds = this.viewModel.selection.keptBoxIds;
        Collection filtered = new ArrayList();
        Iterator iterator = keptBoxIds.iterator();

        // Only ids that are not in the selection are added
        while (iterator.hasNext()) {
            Object element = iterator.next();
            String boxId = (String) element;
            if (!this.viewModel.selection.selectedBoxIds.contains(boxId)) {
                filtered.add(element);
            }
        }

        // Appends without removing duplicates or clearing any list. With kept [a, b, c] and
        // selected [b], a and c are added, and a second run adds them again.
        boxIdsToDelete.addAll(filtered);
        this.viewModel.refreshAllSelected();
        return Unit.INSTANCE;
    }
}
