/*
 * Defers a single action to an executor. Kinds 0 and 1 treat the target as a
 * SafeCloseImageReaderProxy, and any other kind treats it as a CaptureNode$1.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;

public final class c_2 implements Runnable {
    // Selects which action this runnable performs on the target.
    public final int kind;
    /**
     * Typed Object so one field can hold either target. If the target does not match kind, run()
     * throws ClassCastException.
     */
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CaptureNode.c((SafeCloseImageReaderProxy) this.target);
                return;
            case 1:
                CaptureNode.d((SafeCloseImageReaderProxy) this.target);
                return;
            default:
                CaptureNode$1.a((CaptureNode$1) this.target);
                return;
        }
    }
}
