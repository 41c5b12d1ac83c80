/*
 * Wraps platform calls: a cast to OutcomeReceiver, and lookups of the top two rounded window
 * corners.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class Api31Impl {
    public static OutcomeReceiver toOutcomeReceiver(Object obj) {
        return (OutcomeReceiver) obj;
    }

    public static RoundedCorner getTopLeftCorner(WindowInsets windowInsets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT, and the 1 used below is POSITION_TOP_RIGHT.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
