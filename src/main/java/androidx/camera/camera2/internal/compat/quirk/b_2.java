/*
 * Adapts several static handlers to the Consumer interface, so one class can serve as each
 * listener. Kind is fixed at construction and picks the handler. Kinds 0 to 3 expect a
 * QuirkSettings and pass it to the device quirk handler of the camera2, core, video or view
 * package, in that order. Kinds 4 and above expect a String.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class b_2 implements Consumer {
    // Selects which handler receives the accepted value.
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 1:
                androidx.camera.core.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 2:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 3:
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.a((QuirkSettings) obj);
                return;
            case 4:
                IntentSanitizer.b((String) obj);
                return;
            default:
                IntentSanitizer.a((String) obj);
                return;
        }
    }
}
