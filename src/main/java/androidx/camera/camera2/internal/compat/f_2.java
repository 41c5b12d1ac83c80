/*
 * Posts one capture-session state event to an executor by storing a session state callback wrapper
 * and a session, then calling one of six static wrapper methods picked by kind when run. Each case
 * returns at once, so one run makes exactly one wrapper call.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class f_2 implements Runnable {
    // Selects which session state callback this runnable forwards to.
    public final int kind;
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;

    public f_2(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession cameraCaptureSession, int kind) {
        this.kind = kind;
        this.wrapper = stateCallbackExecutorWrapper;
        this.session = cameraCaptureSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fields are final and set once in the constructor, so running the same instance again
        // repeats the same call.
        switch (this.kind) {
            case 0:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.e(this.wrapper, this.session);
                return;
            case 1:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.c(this.wrapper, this.session);
                return;
            case 2:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.d(this.wrapper, this.session);
                return;
            case 3:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.b(this.wrapper, this.session);
                return;
            case 4:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.f(this.wrapper, this.session);
                return;
            // Kind 5 and any value outside 0 to 4, including negatives, reach this branch.
            default:
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.g(this.wrapper, this.session);
                return;
        }
    }
}
