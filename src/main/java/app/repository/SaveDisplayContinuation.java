/*
 * Suspended state of DevicesRepository.saveDisplay. Three strings, vendor info and a one-argument
 * function are kept here because the method needs them after suspending. invokeSuspend stores the
 * outcome and re-enters saveDisplay with this frame so it continues at the step held in label.
 */
package app.repository;

import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.melrinia.cashdesk.android.repository.DevicesRepository", f = "DevicesRepository.kt", l = {752, 753}, m = "saveDisplay")
public final class SaveDisplayContinuation extends ContinuationImpl {
    public int label;
    // Untyped saved local; it must be cast back to its real type when read.
    public Object firstLocal;
    // Strings kept across the suspension so the method can still use them after resuming.
    public String firstString;
    public String secondString;
    public String thirdString;
    // Vendor info saved so it is still available after resuming.
    public DeviceVendorInfo vendorInfo;
    public Function1 callback;
    public Object result;
    public final DevicesRepository repository;

    public SaveDisplayContinuation(DevicesRepository repository, Continuation<? super SaveDisplayContinuation> completion) {
        super((Continuation) completion);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Mark the call as resumed so the suspend function reuses this frame
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveDisplay(null, null, null, null, null, this);
    }
}
