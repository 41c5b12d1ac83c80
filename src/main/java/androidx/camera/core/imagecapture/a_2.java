/*
 * Routes a value from a Consumer callback into one capture node, picking the handler by kind.
 * Kinds 0 and 1 take a ProcessingRequest, and any other kind takes a capture error.
 */
package androidx.camera.core.imagecapture;

import androidx.core.util.Consumer;

public final class a_2 implements Consumer {
    // Selects which capture node handler receives the accepted value.
    public final int kind;
    public final CaptureNode captureNode;

    public a_2(CaptureNode captureNode, int kind) {
        this.kind = kind;
        this.captureNode = captureNode;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls the node's instance method directly, while kind 1 goes through a
                // static helper that takes the node as an argument.
                this.captureNode.onRequestAvailable((ProcessingRequest) obj);
                return;
            case 1:
                CaptureNode.b(this.captureNode, (ProcessingRequest) obj);
                return;
            default:
                this.captureNode.sendCaptureError((TakePictureManager.CaptureError) obj);
                return;
        }
    }
}
