/*
 * Defers an action on a take-picture manager. Kind 0 calls a static helper with the manager, and
 * any other kind asks the manager to issue its next request.
 */
package androidx.camera.core.imagecapture;

public final class j_2 implements Runnable {
    // Selects which action runs on the manager.
    public final int kind;
    public final TakePictureManager manager;

    public j_2(TakePictureManager takePictureManager, int kind) {
        this.kind = kind;
        this.manager = takePictureManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                TakePictureManager.b(this.manager);
                return;
            default:
                this.manager.issueNextRequest();
                return;
        }
    }
}
