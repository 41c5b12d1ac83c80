/*
 * Creates app storage folders and turns drawables, raw bytes and barcode text into bitmaps or
 * Base64 PNG strings. Both barcode helpers follow one path: ZXing encodes the text to a BitMatrix,
 * each module is painted black or white into an RGB_565 bitmap, and that bitmap is PNG-compressed
 * and Base64-encoded without line breaks. An exception raised while encoding is rethrown wrapped
 * in RuntimeException. compress writes into the picture folder from
 * getApplicationPictureStorageDirectory, which sits under getApplicationStorageDirectory.
 */
package com.melrinia.cashdesk.android.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.util.Base64
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.QRCodeWriter
import app.coroutines.UnexpectedStatusException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageUtils {

    /**
     * From API 29 (Q) onward, the folder is a flavor-named subfolder of the app-specific external
     * files directory; on older versions it sits at the root of shared external storage. mkdir
     * creates only one level, and its result is not checked.
     */
    @JvmStatic
    fun getApplicationStorageDirectory(context: Context, buildConfigFlavor: String): File {
        val folder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(context.getExternalFilesDir(null).toString() + "/" + buildConfigFlavor)
        } else {
            File(Environment.getExternalStorageDirectory(), buildConfigFlavor)
        }
        if (!folder.exists()) {
            folder.mkdir()
        }
        return folder
    }

    /**
     * Adds an "images" subfolder with a .nomedia marker, which Android media scanners take as a
     * signal to skip that folder's pictures.
     */
    @JvmStatic
    fun getApplicationPictureStorageDirectory(context: Context, buildConfigFlavor: String): File {
        return File(getApplicationStorageDirectory(context, buildConfigFlavor), "images").also {
            if (!it.exists()) {
                it.mkdir()
            }

            val nomediaFile = File(it, ".nomedia")
            if (!nomediaFile.exists()) {
                try {
                    nomediaFile.createNewFile()
                } catch (e: IOException) {
                    // TODO: log an error
                }
            }
        }
    }

    /**
     * Draws the drawable stretched to the given size onto a new ARGB_8888 bitmap. The drawable
     * keeps the changed bounds afterwards.
     */
    fun convertToBitmap(drawable: Drawable, widthPixels: Int, heightPixels: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)
        return bitmap
    }

    fun qrImage(content: String?, qrWidth: Int, qrHeight: Int): String? {
        val writer = QRCodeWriter()
        try {
            val bitMatrix =
                writer.encode(content, BarcodeFormat.QR_CODE, qrWidth, qrHeight)
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            bmp.recycle()
            return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun byteToBitmap(b: ByteArray?): Bitmap? {
        return if ((b == null) || (b.isEmpty())) {
            null
        } else {
            BitmapFactory.decodeByteArray(b, 0, b.size)
        }
    }

    /**
     * A null, empty or undecodable array yields no bitmap, so nothing is compressed and the method
     * returns the empty string.
     */
    fun imageBase64(b: ByteArray?): String? {
        try {
            val bitmap = byteToBitmap(b)
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap?.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            bitmap?.recycle()
            return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun barcodeImage(content: String, type: BarcodeType, imageWidth: Int? = null, imageHeight: Int? = null): String? {
        val writer = MultiFormatWriter()
        try {
            // Barcode types without a mapping here throw UnexpectedStatusException.
            val barcodeType = when (type) {
                BarcodeType.QR -> BarcodeFormat.QR_CODE
                BarcodeType.EAN8 -> BarcodeFormat.EAN_8
                BarcodeType.CODE128 -> BarcodeFormat.CODE_128
                BarcodeType.EAN13 -> BarcodeFormat.EAN_13
                BarcodeType.CODE39 -> BarcodeFormat.CODE_39
                else -> throw UnexpectedStatusException(0)
            }
            // The given sizes are used only when both are present; if either is null, the 312 by
            // 104 default applies.
            val bitMatrix =
                if (imageWidth != null && imageHeight != null) writer.encode(
                    content, barcodeType, imageWidth,
                    imageHeight
                ) else writer.encode(
                    content, barcodeType, 312, 104
                )
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
            bmp.recycle()
            return Base64.encodeToString(byteArray, Base64.NO_WRAP)
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    /**
     * Files up to 943718.4 bytes (0.9 × 1,048,576) are returned unchanged. Larger files are
     * re-encoded as JPEG with quality scaled by the size ratio, so a 2,097,152-byte file gets
     * 943718.4 / 2097152 × 100 = 45.
     */
    fun compress(file: File, context: Context, buildConfigFlavor: String): File? {
        val maxSizeBytes: Double = 943718.4 // 0.9 MB
        val size = file.length().toDouble()
        return if (size > maxSizeBytes) {
            val originalBitmap: Bitmap = BitmapFactory.decodeFile(file.absolutePath)
            val baos = ByteArrayOutputStream()
            val quality = (maxSizeBytes / size * 100).toInt()
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
            // Output always goes to the same tmp.png path, so each call overwrites the previous
            // result; a write failure is rethrown as RuntimeException.
            val compressImageFile = File(getApplicationPictureStorageDirectory(context, buildConfigFlavor), "tmp.png")
            try {
                val fos = FileOutputStream(compressImageFile)
                fos.use { baos.writeTo(it) }
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
            compressImageFile
        } else{
            file
        }
    }
}
