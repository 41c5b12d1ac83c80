/*
 * Declares an image transcoder: a non-null identifier, checks on whether a request or an encoded
 * image with optional resize options can be transcoded, and the transcode call itself.
 */
package app.imageutil;

import android.graphics.ColorSpace;

import java.io.IOException;

import image.EncodedImage;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import request.ImageRequest;
import resize.ResizeOptions;
import transcode.TranscodeOptions;

public interface ImageTranscoder {
    @NotNull
    String getIdentifier();

    boolean isTranscodingSupported(@NotNull ImageRequest request);

    boolean canTranscode(@Nullable ResizeOptions resizeOptions, @NotNull EncodedImage input);

    /**
     * Resize options, bit depth and color space may be null, and I/O failures surface as
     * IOException.
     */
    @NotNull
    Status transcode(
            @NotNull EncodedImage input,
            @NotNull TranscodeOptions options,
            @Nullable ResizeOptions resizeOptions,
            @Nullable Integer targetBitDepth,
            @Nullable ColorSpace sourceColorSpace
    ) throws IOException;
}
