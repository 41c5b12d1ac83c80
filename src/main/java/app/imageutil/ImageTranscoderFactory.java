/*
 * Declares a factory that maps a request and a resizing requirement to a transcoder, or to null.
 */
package app.imageutil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.ImageRequest;

public interface ImageTranscoderFactory {
    @Nullable
    ImageTranscoder createImageTranscoder(@NotNull ImageRequest request, boolean requireResizing);
}
