package unnamed

import com.melrinia.cashdesk.android.core.beans.TextAlignment

/**
 * Builds the small markup fragments used when embedding a QR code into a
 * printed receipt.
 */
object QrCodeMarkup {

    /**
     * Wraps [value] in a centred, normal-sized block.
     */
    @JvmStatic
    fun wrapCentered(value: String): String {
        return buildString {
            append("[center][size=normal]")
            append(value)
            append("[/size][/center]")
        }
    }

    /**
     * Wraps [value] in a `[qrcode]` tag aligned according to [alignment].
     *
     * Defaults to centred when [alignment] is neither left nor right, or is
     * not specified.
     */
    @JvmStatic
    fun wrapQrCode(
        value: String,
        alignment: TextAlignment?,
    ): String {
        return buildString {
            when (alignment) {
                TextAlignment.LEFT -> append("[left][qrcode]")
                TextAlignment.RIGHT -> append("[right][qrcode]")
                else -> append("[center][qrcode]")
            }
            append(value)
            // This branch mirrors the opening one, so tags always pair. For example, LEFT gives
            // "[left][qrcode]v[/qrcode][/left]", and null gives
            // "[center][qrcode]v[/qrcode][/center]".
            when (alignment) {
                TextAlignment.LEFT -> append("[/qrcode][/left]")
                TextAlignment.RIGHT -> append("[/qrcode][/right]")
                else -> append("[/qrcode][/center]")
            }
        }
    }
}
