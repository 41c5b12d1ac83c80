/*
 * Carries one capture-result event to an executor. The constructor stores the capture callback
 * wrapper, session, request and a result object, and run() hands them to one of three static
 * wrapper methods chosen by kind. The result is kept as Object because its type depends on kind:
 * CaptureResult for 0, TotalCaptureResult for 1 and CaptureFailure otherwise.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class d_2 implements Runnable {
    // Selects which capture callback this runnable forwards to.
    public final int kind;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Must match kind or the cast in run() throws ClassCastException. Kind 0 also accepts a
     * TotalCaptureResult, since that class extends CaptureResult.
     */
    public final Object result;

    public d_2(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Object result, int kind) {
        this.kind = kind;
        this.wrapper = captureCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        CaptureRequest captureRequest = this.request;
        CameraCaptureSession session = this.session;
        CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper = this.wrapper;
        switch (kind) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.b(captureCallbackExecutorWrapper, session, captureRequest, (CaptureResult) this.result);
                break;
            case 1:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.f(captureCallbackExecutorWrapper, session, captureRequest, (TotalCaptureResult) this.result);
                break;
            // Every kind above 1 falls here, so the stored result must be a CaptureFailure.
            default:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.g(captureCallbackExecutorWrapper, session, captureRequest, (CaptureFailure) this.result);
                break;
        }
    }
}
