/*
 * Lays out text in fixed-width lines in one StringBuilder, each line ending in a newline and
 * padded with spaces to the width given at construction. Each method returns the same builder, so
 * chained calls append in call order; build returns the text so far and clean empties it for
 * reuse.
 */
package com.melrinia.cashdesk.android.core.printer

class TextBuilder(private val width: Int) {

    private val sb = StringBuilder()
    private val place = " "

    fun build(): String {
        return sb.toString()
    }

    fun fill(filler: String): TextBuilder {
        // Width 32 with "-=" gives 16 copies; with a 3-char filler the line gets 30 chars and no
        // padding.
        sb.append(fill(filler, width / filler.length)).append("\n")
        return this
    }

    fun clean() {
        sb.setLength(0)
    }

    fun emptyLine(count: Int): TextBuilder {
        for (i in 0 until count) {
            sb.append("\n")
        }
        return this
    }

    fun line(text: String): TextBuilder {
        // Over-width text is cut into width-sized chunks recursively, and only the last chunk gets
        // padded.
        if (text.length > width) {
            sb.append(text, 0, width).append("\n")
            line(text.substring(width))
        } else {
            if (text.length == width) {
                sb.append(text).append("\n")
            } else {
                sb.append(text).append(fill(place, width - text.length)).append("\n")
            }
        }
        return this
    }

    fun center(text: String): TextBuilder {
        if (text.length == width) line(text) else if (text.length > width) {
            line(text.substring(0, width))
            center(text.substring(width))
        } else {
            // The odd leftover space goes after the text: width 10 and "abc" give 3 spaces before
            // and 4 after.
            val before = (width - text.length) / 2
            val after = width - before - text.length
            line(fill(place, before) + text + fill(place, after))
        }
        return this
    }

    fun right(text: String): TextBuilder {
        if (text.length > width) {
            // Full chunks are written as they are; only the final remainder is right-aligned.
            sb.append(text.substring(0, width)).append("\n")
            right(text.substring(width))
        } else {
            line(fill(place, width - text.length) + text)
        }
        return this
    }

    // Left and right text on one line; if they don't fit, right text goes to the next line
    fun lr(left: String, right: String): TextBuilder {
        // The strict check keeps at least one space between the parts: "Total" and "5.00" at width
        // 20 get 11 spaces.
        if (left.length + right.length < width) {
            line(left + fill(place, width - left.length - right.length) + right)
        } else if (left.length + right.length == width) {
            line(left + right)
        } else {
            line(left)
            right(right)
        }
        return this
    }

    fun formatLine(format: String?, vararg args: String): TextBuilder {
        // A null format throws NullPointerException here.
        return line(String.format(format!!, *args))
    }

    private fun fill(filler: String, length: Int): String {
        // A zero or negative count gives "", so callers can pass width minus text length without
        // checking.
        if (length <= 0) return ""
        val sb = java.lang.StringBuilder()
        for (i in 0 until length) {
            sb.append(filler)
        }
        return sb.toString()
    }

}
