package app.calretec.callbacks

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean

/**
 * State of the goods catalogue list that its layout binds (title 441, loading 281, empty-list
 * visibility 200, editable 398); writers of title and visibility notify the change themselves.
 * busy is set while a load or a deletion runs, and item taps are dropped meanwhile.
 */
class CalretecViewState : BaseObservable() {
    @JvmField var title: String = ""
    @JvmField var visibility: Int = 0
    @JvmField var editable: Boolean = false
    @JvmField val loading = ObservableBoolean(false)
    @JvmField val busy = ObservableBoolean(false)
    /** The last search query, restored when the search field opens again. */
    var lastQuery: String = ""

    /** Marks a catalogue update as running (taps dropped) or finished. */
    fun update(value: Boolean) = busy.set(value)

    fun setLoading(value: Boolean) {
        loading.set(value)
        notifyPropertyChanged(281)
    }
}
