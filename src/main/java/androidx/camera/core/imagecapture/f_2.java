/*
 * Delivers one capture outcome on whatever executor runs it, pairing a target with an argument and
 * calling one of nine static helpers chosen by kind. Kinds 0 to 3 deliver a Bitmap, an exception,
 * an ImageProxy or saved-file results for a ProcessingRequest. Kind 4 hands a RequestWithCallback
 * to a TakePictureManager. Kinds 5 to 7 and the default deliver a Bitmap, saved-file results, an
 * exception or an ImageProxy for a TakePictureRequest.
 */
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public final class f_2 implements Runnable {
    // Selects which callback this runnable delivers.
    public final int kind;
    public final Object target;
    /**
     * Its type depends on kind as well as on the target. Kind 6, for example, needs
     * ImageCapture.OutputFileResults, and a Bitmap there throws ClassCastException in run().
     */
    public final Object argument;

    public f_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ProcessingNode.g((ProcessingRequest) this.target, (Bitmap) this.argument);
                return;
            case 1:
                ProcessingNode.f((ProcessingRequest) this.target, (ImageCaptureException) this.argument);
                return;
            case 2:
                ProcessingNode.c((ProcessingRequest) this.target, (ImageProxy) this.argument);
                return;
            case 3:
                ProcessingNode.h((ProcessingRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 4:
                TakePictureManager.a((TakePictureManager) this.target, (RequestWithCallback) this.argument);
                return;
            case 5:
                TakePictureRequest.c((TakePictureRequest) this.target, (Bitmap) this.argument);
                return;
            case 6:
                TakePictureRequest.d((TakePictureRequest) this.target, (ImageCapture.OutputFileResults) this.argument);
                return;
            case 7:
                TakePictureRequest.a((TakePictureRequest) this.target, (ImageCaptureException) this.argument);
                return;
            // Kind 8 and any value not listed above reach this branch.
            default:
                TakePictureRequest.e((TakePictureRequest) this.target, (ImageProxy) this.argument);
                return;
        }
    }
}
