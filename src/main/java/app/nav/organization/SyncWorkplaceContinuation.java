/*
 * Keeps the state of a suspended syncWorkplace call of CreateOrganizationViewModel: label records
 * where to resume, and result holds the value delivered on resumption. invokeSuspend stores that
 * value, sets the label's sign bit, and calls CreateOrganizationViewModel.syncWorkplace again with
 * this object, so the call continues from the saved label.
 */
package app.nav.organization;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel",
        f = "CreateOrganizationViewModel.kt",
        l = { 199, 201, 203 },
        m = "syncWorkplace"
)
public final class SyncWorkplaceContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CreateOrganizationViewModel outerViewModel;

    public CreateOrganizationViewModel viewModel;

    public SyncWorkplaceContinuation( CreateOrganizationViewModel viewModel, Continuation< ? super SyncWorkplaceContinuation > completion ) {
        super((Continuation) completion);
        // The view model given here is the one passed back on every resume.
        this.outerViewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invokeSuspend( @NotNull Object o ) {
        this.result = o;
        // Sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return CreateOrganizationViewModel.syncWorkplace( this.outerViewModel, null, this );
    }
}
