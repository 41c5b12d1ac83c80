/*
 * Resume frame for ReceiptTemplateRepository.findTemplatePictureByTemplateId, which suspends at a
 * single point and keeps its repository in a field meanwhile. invokeSuspend writes the completed
 * value to result, sets the resume bit in label and calls findTemplatePictureByTemplateId again
 * with this frame as the continuation.
 */
package app.repository;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.melrinia.cashdesk.android.repository.ReceiptTemplateRepository",
        f = "ReceiptTemplateRepository.kt",
        l = 39,
        m = "findTemplatePictureByTemplateId"
)
public final class FindTemplatePictureContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReceiptTemplateRepository owner;

    public ReceiptTemplateRepository repository;

    public FindTemplatePictureContinuation(ReceiptTemplateRepository repository, Continuation<? super FindTemplatePictureContinuation> continuation) {
        super((Continuation) continuation);
        owner = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // With the bit set, label 1 reads as Integer.MIN_VALUE + 1.
        label |= Integer.MIN_VALUE;
        return owner.findTemplatePictureByTemplateId(0L, this);
    }
}
