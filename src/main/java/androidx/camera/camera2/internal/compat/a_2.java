/*
 * Defers one callback on a camera wrapper to an executor. The constructor captures the wrapper,
 * the camera object and an int code, and run() later casts them back and calls the static method
 * that kind picks. Kind 0 targets the capture session wrapper, and every other value targets the
 * device state wrapper.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

public final class a_2 implements Runnable {
    // Selects which wrapper callback this runnable forwards to.
    public final int kind;
    public final Object callbackWrapper;
    public final int code;
    public final AutoCloseable camera;

    public a_2(Object callbackWrapper, AutoCloseable camera, int code, int kind) {
        this.kind = kind;
        this.callbackWrapper = callbackWrapper;
        this.camera = camera;
        this.code = code;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        int code = this.code;
        AutoCloseable camera = this.camera;
        switch (kind) {
            case 0:
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.c((CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) this.callbackWrapper, (CameraCaptureSession) camera, code);
                break;
            // Any kind other than 0, such as 1 or 5, lands here, so the wrapper and camera must be
            // the device-state types or the casts throw ClassCastException.
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper.c((CameraDeviceCompat.StateCallbackExecutorWrapper) this.callbackWrapper, (CameraDevice) camera, code);
                break;
        }
    }
}
