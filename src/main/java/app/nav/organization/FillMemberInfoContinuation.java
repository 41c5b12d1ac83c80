/*
 * Keeps the state of a suspended fillMemberInfo call of CreateOrganizationViewModel between
 * resumptions. userId, viewModel and member hold values across suspension points, and label
 * records the resume point. invokeSuspend saves the delivered result, sets the label's sign bit,
 * and re-enters CreateOrganizationViewModel.loadMemberAndDevice with this object so it can
 * continue from the saved state.
 */
package app.nav.organization;

import com.melrinia.cashdesk.android.db.entity.UserEntity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings( value = { "unchecked", "ConstantConditions" } )
@DebugMetadata (
        c = "com.melrinia.cashdesk.android.activity.enter.ui.organization.create.CreateOrganizationViewModel",
        f = "CreateOrganizationViewModel.kt",
        l = { 158, 169, 180, 183 },
        m = "fillMemberInfo"
        )
public final class FillMemberInfoContinuation extends ContinuationImpl {
    public long userId;

    public Object result;
    public int label;
    // Fixed at construction and passed back on every resume; viewModel is a separate, writable
    // slot.
    public final CreateOrganizationViewModel outerViewModel;

    public CreateOrganizationViewModel viewModel;
    public UserEntity member;

    public FillMemberInfoContinuation( CreateOrganizationViewModel viewModel, Continuation< ? super FillMemberInfoContinuation > completion ) {
        super((Continuation) completion);
        this.outerViewModel = viewModel;
    }

    @Nullable
    @Override
    public Object invokeSuspend( @NotNull Object result ) {
        this.result = result;
        // Sign bit marks the state machine as being resumed
        this.label |= Integer.MIN_VALUE;
        return CreateOrganizationViewModel.loadMemberAndDevice( this.outerViewModel, 0L, null, this );
    }
}
