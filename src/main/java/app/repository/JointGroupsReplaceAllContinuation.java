/*
 * Holds a suspended addReplaceAllJointGroups call on JointGroupsRepository across its two pauses.
 * The repository in L$0 and a List in L$1 are kept so the second step still has them, and
 * invokeSuspend hands this frame back to addReplaceAllJointGroups to continue there.
 */
package app.repository;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.JointGroupsRepository", f = "JointGroupsRepository.kt", l = {40, 41}, m = "addReplaceAllJointGroups")
public final class JointGroupsReplaceAllContinuation extends ContinuationImpl {
    public JointGroupsRepository L$0;
    public List L$1;
    public Object result;
    public int label;
    public final JointGroupsRepository this$0;

    public JointGroupsReplaceAllContinuation(JointGroupsRepository jointGroupsRepository, Continuation<? super JointGroupsReplaceAllContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = jointGroupsRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags re-entry while keeping the step: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.addReplaceAllJointGroups(null, null, this);
    }
}
