/*
 * Supplies CameraX with its device surface manager: newInstance passes the context, camera manager
 * and camera id set straight to Camera2Config.b and returns whatever it builds.
 */
package camera;

import android.content.Context;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set availableCameraIds) {
        return Camera2Config.b(context, cameraManager, availableCameraIds);
    }
}
