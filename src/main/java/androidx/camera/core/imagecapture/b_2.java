/*
 * Listens for images from an ImageReaderProxy and passes the reader to one of two static handlers
 * on a capture node, chosen by kind.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

public final class b_2 implements ImageReaderProxy.OnImageAvailableListener {
    // Selects which capture node handler receives the image.
    public final int kind;
    public final CaptureNode captureNode;

    public b_2(CaptureNode captureNode, int kind) {
        this.kind = kind;
        this.captureNode = captureNode;
    }

    @Override // androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener
    public final void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        switch (this.kind) {
            case 0:
                CaptureNode.a(this.captureNode, imageReaderProxy);
                return;
            // Any kind but 0 lands here, so the same listener class serves both handlers.
            default:
                CaptureNode.e(this.captureNode, imageReaderProxy);
                return;
        }
    }
}
