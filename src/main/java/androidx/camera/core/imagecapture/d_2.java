/*
 * Runs one action that carries an int later. Kind 0 passes the value to a CaptureNode$1 helper,
 * and any other kind passes it to a TakePictureRequest helper.
 */
package androidx.camera.core.imagecapture;

public final class d_2 implements Runnable {
    // Selects which action this runnable performs on the target.
    public final int kind;
    public final Object target;
    /**
     * Stored once at construction, so each run passes the same number.
     */
    public final int value;

    public d_2(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureNode$1.b((CaptureNode$1) this.target, this.value);
                return;
            default:
                TakePictureRequest.b((TakePictureRequest) this.target, this.value);
                return;
        }
    }
}
