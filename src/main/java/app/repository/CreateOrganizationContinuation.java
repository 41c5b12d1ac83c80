/*
 * Keeps the settings, organization, request and repository of
 * OrganizationRepository.createOrganization across the six suspension points listed in its debug
 * metadata. Each time an awaited step completes, invokeSuspend stores the outcome and re-enters
 * createOrganization with this frame. The label field holds which of the six steps it returns to.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.OrganizationRepository",
        f = "OrganizationRepository.kt",
        l = {371, 380, 382, 385, 403, 419},
        m = "createOrganization"
)
public final class CreateOrganizationContinuation extends ContinuationImpl {
    public Object result;
    // With the sign bit set, label 3 reads as 0x80000003.
    public int label;
    public final OrganizationRepository owner;

    public Object settings;

    public OrganizationRepository repository;

    public Object organization;
    public Object request;

    public CreateOrganizationContinuation(OrganizationRepository repository, Continuation<? super CreateOrganizationContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.createOrganization(null, null, null, this);
    }
}
