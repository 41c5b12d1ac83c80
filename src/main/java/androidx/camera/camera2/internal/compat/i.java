/*
 * Forwards a camera device state event through a device state callback wrapper on whatever
 * executor runs it, choosing among three static wrapper methods by kind. Only the wrapper and the
 * device travel with the event, and no code value is carried.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class i implements Runnable {
    // Selects which device state callback this runnable forwards to.
    public final int kind;
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice device;

    public i(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice, int kind) {
        this.kind = kind;
        this.wrapper = stateCallbackExecutorWrapper;
        this.device = cameraDevice;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraDeviceCompat.StateCallbackExecutorWrapper.d(this.wrapper, this.device);
                return;
            case 1:
                CameraDeviceCompat.StateCallbackExecutorWrapper.a(this.wrapper, this.device);
                return;
            // Kinds other than 0 and 1, such as 2 or -1, all take this branch.
            default:
                CameraDeviceCompat.StateCallbackExecutorWrapper.b(this.wrapper, this.device);
                return;
        }
    }
}
