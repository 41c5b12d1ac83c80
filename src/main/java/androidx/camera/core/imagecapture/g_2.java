/*
 * Feeds an input packet from a Consumer callback into one of two static processing node handlers
 * chosen by kind. The node is fixed at construction.
 */
package androidx.camera.core.imagecapture;

import androidx.core.util.Consumer;

public final class g_2 implements Consumer {
    // Selects which processing node handler receives the packet.
    public final int kind;
    public final ProcessingNode processingNode;

    public g_2(ProcessingNode processingNode, int kind) {
        this.kind = kind;
        this.processingNode = processingNode;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ProcessingNode.b(this.processingNode, (ProcessingNode.InputPacket) obj);
                return;
            // Every kind other than 0 uses this handler.
            default:
                ProcessingNode.e(this.processingNode, (ProcessingNode.InputPacket) obj);
                return;
        }
    }
}
