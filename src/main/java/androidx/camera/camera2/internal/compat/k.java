/*
 * Defers one camera availability event for a camera ID through an availability callback wrapper,
 * calling one of two static wrapper methods chosen by kind.
 */
package androidx.camera.camera2.internal.compat;

public final class k implements Runnable {
    // Selects which availability callback this runnable forwards to.
    public final int kind;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public k(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String str, int kind) {
        this.kind = kind;
        this.wrapper = availabilityCallbackExecutorWrapper;
        this.cameraId = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.c(this.wrapper, this.cameraId);
                return;
            // Every kind except 0 reaches this branch, so 1 and any unexpected value behave alike.
            default:
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.b(this.wrapper, this.cameraId);
                return;
        }
    }
}
