/*
 * Holds a processing node and one input packet so that work on the packet can run later on an
 * executor. Kind picks which of two static node handlers receives them.
 */
package androidx.camera.core.imagecapture;

public final class h_2 implements Runnable {
    // Selects which processing node handler receives the packet.
    public final int kind;
    public final ProcessingNode processingNode;
    public final ProcessingNode.InputPacket inputPacket;

    public h_2(ProcessingNode processingNode, ProcessingNode.InputPacket inputPacket, int kind) {
        this.kind = kind;
        this.processingNode = processingNode;
        this.inputPacket = inputPacket;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ProcessingNode.d(this.processingNode, this.inputPacket);
                return;
            // Kinds other than 0 all take this path.
            default:
                ProcessingNode.a(this.processingNode, this.inputPacket);
                return;
        }
    }
}
