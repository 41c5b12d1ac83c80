/*
 * Collects receipt lines (text, images, barcodes) built by a script template. Setters change the
 * shared size, style and alignment that later text parts pick up, while image and barcode calls
 * may pass their own alignment. image finds pictures only after setPictures has filled the map.
 * build hands back the lines so far and starts a fresh list with default formatting, keeping the
 * pictures.
 */
package com.melrinia.cashdesk.android.activity.main.ui.process.kkm.template

import android.os.Build

import androidx.annotation.RequiresApi

import com.melrinia.cashdesk.android.core.beans.BarcodeLine
import com.melrinia.cashdesk.android.core.beans.BarcodeType
import com.melrinia.cashdesk.android.core.beans.ImageLine
import com.melrinia.cashdesk.android.core.beans.Line
import com.melrinia.cashdesk.android.core.beans.ReceiptTemplatePicture
import com.melrinia.cashdesk.android.core.beans.TextAlignment
import com.melrinia.cashdesk.android.core.beans.TextLine
import com.melrinia.cashdesk.android.core.beans.TextPart
import com.melrinia.cashdesk.android.core.beans.TextSize
import com.melrinia.cashdesk.android.core.beans.TextStyle
import com.melrinia.cashdesk.android.core.utils.PriceFormat

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.stream.Collectors

import org.mozilla.javascript.NativeArray
import org.mozilla.javascript.NativeObject

@Suppress("unused") // Used from JS
class TemplatePrinterHelper {

    private var lines: MutableList<Line> = mutableListOf()
    private var size: TextSize = TextSize.SMALL
    private var style: TextStyle = TextStyle.NORMAL
    private var alignment: TextAlignment = TextAlignment.LEFT
    private var dateFormat = "dd-MM-yyyy"

    private var pictureMap = HashMap<String, ByteArray>()

    /**
     * The returned list is the old instance, not a copy; replacing the field first means later
     * calls cannot append to it, and reset then restores default formatting.
     */
    fun build(): List<Line> = lines.also { lines = mutableListOf() }.also { reset() }

    fun setPictures(pictures: List<ReceiptTemplatePicture>) {
        pictureMap = HashMap()
        // Duplicate filenames keep the last picture; a null filename or picture throws
        // NullPointerException.
        pictures.forEach { pictureMap[it.filename!!] = it.picture!! }
    }

    @TemplateMethod
    fun text(value: String?, alignmentValue: String) {
        // An unknown alignment name makes valueOf throw, so the current alignment is used instead,
        // e.g. "MIDDLE" while RIGHT is set gives a right-aligned part.
        val isAlignment = try {
            TextAlignment.valueOf(alignmentValue)
        } catch (e: Exception) {
            alignment
        }

        // Exactly one of the three parts is set, and a null value prints as "-".
        val leftPart = if (isAlignment == TextAlignment.LEFT) value ?: "-" else null
        val middlePart = if (isAlignment == TextAlignment.CENTER) value ?: "-" else null
        val rightPart = if (isAlignment == TextAlignment.RIGHT) value ?: "-" else null

        lines.add(
            TextLine(
                left = leftPart?.let { TextPart(it, size, style) },
                center = middlePart?.let { TextPart(it, size, style) },
                right = rightPart?.let { TextPart(it, size, style) }
            )
        )
    }

    @TemplateMethod
    fun repeat(filler: String) {
        lines.add(
            TextLine(
                filler = TextPart(filler, size, style)
            )
        )
    }

    @TemplateMethod
    fun lr(left: Any?, right: Any?) {
        lines.add(
            TextLine(
                left = TextPart(left?.toString() ?: "-", size, style),
                right = TextPart(right?.toString() ?: "-", size, style)
            )
        )
    }

    @TemplateMethod
    fun image(value: String?, alignmentValue: String) {
        val alignment = try {
            TextAlignment.valueOf(alignmentValue)
        } catch (e: Exception) {
            alignment
        }

        // With no name or no matching picture, an empty line is added instead of the image.
        when (val bytes = value?.let { pictureMap[it] }) {
            null -> feed()
            else -> lines.add(ImageLine(bytes, alignment))
        }
    }

    @TemplateMethod
    fun feed() = text("", alignment.name)

    @TemplateMethod
    fun code128(value: String, alignmentValue: String?) = barcode(value, alignmentValue, BarcodeType.CODE128)

    @TemplateMethod
    fun ean13(value: String, alignmentValue: String?) = barcode(value, alignmentValue, BarcodeType.EAN13)

    @TemplateMethod
    fun ean8(value: String, alignmentValue: String?) = barcode(value, alignmentValue, BarcodeType.EAN8)

    @TemplateMethod
    fun qrCode(value: String, alignmentValue: String?) = barcode(value, alignmentValue, BarcodeType.QR)

    @TemplateMethod
    fun setStyle(style: String) {
        // valueOf throws IllegalArgumentException on names not in the enum, and the same holds for
        // setAlignment and setSize.
        this.style = TextStyle.valueOf(style)
    }

    @TemplateMethod
    fun setAlignment(alignment: String) {
        this.alignment = TextAlignment.valueOf(alignment)
    }

    @TemplateMethod
    fun setSize(size: String) {
        this.size = TextSize.valueOf(size)
    }

    @TemplateMethod
    fun reset() {
        size = TextSize.SMALL
        style = TextStyle.NORMAL
        alignment = TextAlignment.LEFT
        dateFormat = "dd-MM-yyyy"
    }

    private fun barcode(value: String, alignmentValue: String?, type: BarcodeType) {
        // Unlike text and image, an unknown name here throws; only a null name falls back to the
        // current alignment.
        val alignment = alignmentValue?.let { TextAlignment.valueOf(it) } ?: alignment
        lines.add(
            BarcodeLine(value, type, alignment = alignment)
        )
    }

    @TemplateMethod
    @RequiresApi(Build.VERSION_CODES.O)
    fun formatDate(timeString: String): String {
        // Unparsable text throws DateTimeParseException, and a bad dateFormat pattern, unchecked
        // by setDateFormat, makes ofPattern throw IllegalArgumentException.
        val parse = LocalDate.parse(timeString, DateTimeFormatter.ISO_DATE)
        val formatter = DateTimeFormatter.ofPattern(dateFormat)
        return parse.format(formatter)
    }

    @TemplateMethod
    fun formatPrice(priceString: String?): String {
        // Null gives "-", but text that is not a number makes toBigDecimal throw
        // NumberFormatException; otherwise PriceFormat's result gets " Р" appended.
        return priceString?.toBigDecimal()?.let { PriceFormat.formatPrice(it) }?.plus(" Р") ?: "-"
    }

    // Joins the string "value" entries of the feature objects
    @TemplateMethod
    @RequiresApi(Build.VERSION_CODES.N)
    fun formatFeatures(features: NativeArray?): String {
        // Non-object entries and non-string values are skipped: [{value:"A"}, 5, {value:2},
        // {value:"B"}] gives "A, B", and a null array or one with no string values gives "-".
        return features?.let { ArrayList(it) }?.stream()
            ?.filter { it is NativeObject }
            ?.map { (it as NativeObject)["value"] }
            ?.filter { it is String }
            ?.map { it as String }
            ?.collect(Collectors.joining(", "))
            ?.ifEmpty { null }
            ?: "-"
    }

    @TemplateMethod
    fun setDateFormat(dateFormat: String) {
        this.dateFormat = dateFormat
    }
}
