/*
 * Computes the image orientation that results from applying a requested rotation to an encoded
 * image. The inverted EXIF orientations 2, 7, 4 and 5 are kept in a fixed cyclic order, so each
 * 90-degree step of a forced angle moves one slot forward. Both functions call
 * parseMetaDataIfNeeded before reading image metadata.
 */
package app.imageutil

import app.util2.PresizedList
import common.RotationOptions
import image.EncodedImage
import java.util.Collections

object ExifOrientation {

    private val invertedOrientations: PresizedList<Int> = PresizedList(4)

    init {
        // The order matters: an index plus one means a further 90-degree turn.
        val exifOrientations = arrayOf(2,7,4,5)
        Collections.addAll(invertedOrientations, *exifOrientations)
    }

    fun getRotatedExifOrientation(rotationOptions: RotationOptions, encodedImage: EncodedImage): Int {
        encodedImage.parseMetaDataIfNeeded()
        val currentRotationIndex = invertedOrientations.indexOf(encodedImage.exifOrientation)
        if (currentRotationIndex < 0) { // means we don't have an inverted orientation
            throw IllegalArgumentException("Only accepts inverted exif orientations")
        }
        val forcedAngle = if (rotationOptions.rotation == -1) 0 else rotationOptions.forcedAngle()
        // Example: orientation 7 is index 1, and a forced angle of 180 gives (1 + 2) % 4 = 3,
        // which returns 5.
        val newIndex = (currentRotationIndex + forcedAngle / 90) %
                invertedOrientations.size
        return invertedOrientations[newIndex]
    }

    fun getRotationAngle(rotationOptions: RotationOptions, encodedImage: EncodedImage): Int {
        val rotation = rotationOptions.rotation

        // A rotation of -2 returns 0 without parsing metadata.
        if (rotation == -2) {
            return 0
        }

        var rotationAngle = 0
        encodedImage.parseMetaDataIfNeeded()
        val fi = encodedImage.rotationAngle

        // Only right-angle values are kept; any other value leaves the angle at 0.
        if (fi == 90 || fi == 180 || fi == 270) {
            encodedImage.parseMetaDataIfNeeded()
            rotationAngle = encodedImage.rotationAngle
        }

        // A rotation of -1 ignores the forced angle; otherwise the sum wraps, so 270 plus 180
        // gives 90.
        return if (rotation != -1) {
            (rotationAngle + rotationOptions.forcedAngle()) % 360
        } else rotationAngle
    }
}
