package com.melrinia.cashdesk.android.core.utils

import android.graphics.Bitmap
import android.graphics.Color
import java.io.ByteArrayOutputStream

/**
 * Turns a bitmap into the ESC/POS raster image command (GS v 0) that receipt printers print:
 * one bit a pixel, eight pixels a byte, dark pixels set.
 */
object BitmapConvertUtils {

    fun decodeBitmap(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) return null
        val width = bitmap.width
        val height = bitmap.height
        val bytesPerRow = (width + 7) / 8
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x1D, 0x76, 0x30, 0x00))
        out.write(bytesPerRow and 0xFF)
        out.write(bytesPerRow shr 8 and 0xFF)
        out.write(height and 0xFF)
        out.write(height shr 8 and 0xFF)
        for (y in 0 until height) {
            for (xByte in 0 until bytesPerRow) {
                var b = 0
                for (bit in 0 until 8) {
                    val x = xByte * 8 + bit
                    if (x < width) {
                        val pixel = bitmap.getPixel(x, y)
                        val luminance = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100
                        if (luminance < 128) b = b or (0x80 shr bit)
                    }
                }
                out.write(b)
            }
        }
        return out.toByteArray()
    }
}
