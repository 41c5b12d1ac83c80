/*
 * Saved state of a suspended scanner camera setup. invokeSuspend stores the value passed back in,
 * then calls BarcodeScanFragment.access$initCameraView again, handing it this same object together
 * with the fragment captured at construction.
 */
package app.scan;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.melrinia.cashdesk.android.base.ScanFragment", f = "ScanFragment.kt", l = {219}, m = "setUpCamera")
public final class SetUpCameraContinuation extends ContinuationImpl {
    public BarcodeScanFragment scanner;
    public BarcodeScanFragment owner;
    public Object result;
    public int label;
    public final BarcodeScanFragment fragment;

    public SetUpCameraContinuation(BarcodeScanFragment barcodeScanFragment, Continuation<? super SetUpCameraContinuation> continuation) {
        super((Continuation) continuation);
        this.fragment = barcodeScanFragment;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // ORing Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647. Clearing
        // that bit again gives back 1.
        this.label |= Integer.MIN_VALUE;
        return BarcodeScanFragment.access$initCameraView(this.fragment, this);
    }
}
