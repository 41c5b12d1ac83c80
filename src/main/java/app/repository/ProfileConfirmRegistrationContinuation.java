/*
 * Keeps a suspended confirmRegistration call on ProfileRepository resumable across one pause. The
 * repository, a RegistrationInfo and a one-argument function value are held in L$0 to L$2 for the
 * steps that follow, and invokeSuspend passes this frame back to confirmRegistration once the
 * awaited call finishes.
 */
package app.repository;

import com.melrinia.cashdesk.android.rest.bean.RegistrationInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.ProfileRepository", f = "ProfileRepository.kt", l = 287, m = "confirmRegistration")
public final class ProfileConfirmRegistrationContinuation extends ContinuationImpl {
    public ProfileRepository L$0;
    public RegistrationInfo L$1;
    public Function1 L$2;
    public Object result;
    public int label;
    public final ProfileRepository this$0;

    public ProfileConfirmRegistrationContinuation(ProfileRepository profileRepository, Continuation<? super ProfileConfirmRegistrationContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = profileRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stored so confirmRegistration can read the value or failure it waited on.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmRegistration(null, null, this);
    }
}
