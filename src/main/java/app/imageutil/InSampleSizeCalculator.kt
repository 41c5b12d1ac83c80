/*
 * Chooses a decoding sample size that shrinks the image's longer side to no more than
 * specifiedSize. JPEG images step through powers of two, while other formats step by one.
 */
package app.imageutil

import common.RotationOptions
import image.EncodedImage
import imageformat.ImageFormats

object InSampleSizeCalculator {

    fun computeInSampleSize(rotationOptions: RotationOptions, encodedImage: EncodedImage, specifiedSize: Int): Int {
        // Invalid images get 1, which means no downsampling.
        if (!EncodedImage.isValid(encodedImage)) {
            return 1
        }

        check(EncodedImage.isValid(encodedImage))
        encodedImage.parseMetaDataIfNeeded()
        encodedImage.parseMetaDataIfNeeded()
        val width = encodedImage.width
        encodedImage.parseMetaDataIfNeeded()
        val maxDimension = Math.max(width, encodedImage.height)
        val maxDimensionLimit = specifiedSize.toFloat()

        // Example: a longer side of 3000 with a limit of 1000 gives 4 for JPEG (1500, then 750)
        // and 3 for other formats, because 3000 / 3 = 1000 is not above the limit.
        var sampleSize = 1
        // The sample size needs to be a positive power of 2 for jpeg
        while (maxDimension / sampleSize > maxDimensionLimit) {
            encodedImage.parseMetaDataIfNeeded()
            if (encodedImage.imageFormat === ImageFormats.JPEG) {
                sampleSize *= 2
            } else {
                sampleSize++
            }
        }

        return sampleSize
    }
}
