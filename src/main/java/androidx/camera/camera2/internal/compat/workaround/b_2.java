/*
 * Implements Function with four mappings chosen by kind. Kinds 0 and 1 take a List and call a
 * static helper. Kind 2 builds a new DefaultSurfaceProcessor from a DynamicRange. Any other kind
 * maps a VideoEncoderConfig through a static helper.
 */
package androidx.camera.camera2.internal.compat.workaround;

import androidx.arch.core.util.Function;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderInfoImpl;

import java.util.List;

public final class b_2 implements Function {
    // Selects which mapping this function applies.
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                return RequestMonitor.a(list);
            case 1:
                List list2 = (List) obj;
                return ImageCapture.a(list2);
            case 2:
                DynamicRange dynamicRange = (DynamicRange) obj;
                // Unlike the other cases, this one creates a fresh object on every apply call.
                return new DefaultSurfaceProcessor(dynamicRange);
            default:
                VideoEncoderConfig videoEncoderConfig = (VideoEncoderConfig) obj;
                return VideoEncoderInfoImpl.a(videoEncoderConfig);
        }
    }
}
