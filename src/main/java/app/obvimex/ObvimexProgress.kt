/*
 * Holds progress state for a data-bound screen: QR and logo bitmaps, a message and three flags.
 * Each flag setter stores the value and raises a change notification with its own fixed property
 * id, so bound views refresh.
 */
package app.obvimex

import android.content.Context
import android.graphics.Bitmap

import androidx.databinding.BaseObservable

import com.melrinia.cashdesk.android.activity.R

class ObvimexProgress(context: Context) : BaseObservable() {

    init {
        // The title string is resolved here, but its value is not kept.
        context.getString(R.string.obvimex_progress)
    }

    var qrBitmap: Bitmap? = null
    var logoBitmap: Bitmap? = null
    var message: String? = ""
        set(value) {
            field = value
        }
    var processing = false
        set(value) {
            field = value
            notifyPropertyChanged(205)
        }
    var canCancel = false
        set(value) {
            field = value
            notifyPropertyChanged(398)
        }

    var completed = false
        set(value) {
            field = value
            notifyPropertyChanged(558)
        }
}
