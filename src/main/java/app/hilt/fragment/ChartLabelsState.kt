/*
 * Holds the texts, color resource ids and visibility flags of a chart's labels as an observable
 * data binding model. Only the String fields are @Bindable, and each has a setter that stores the
 * value and then notifies its generated property id so bound views refresh. Color and visibility
 * fields are plain properties, and changing them sends no notification.
 */
package app.hilt.fragment

import android.view.View

import androidx.annotation.ColorRes
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melrinia.cashdesk.android.activity.R

class ChartLabelsState : BaseObservable() {

    // The numbers are the generated data binding property ids of the fields
    fun setHeading(value: String) { heading = value; notifyPropertyChanged(10) }
    fun setDetail(value: String) { detail = value; notifyPropertyChanged(11) }
    fun setFooter(value: String) { footer = value; notifyPropertyChanged(12) }
    fun setHint(value: String) { hint = value; notifyPropertyChanged(35) }
    fun setCaption(value: String) { caption = value; notifyPropertyChanged(37) }
    fun setUnit(value: String) { unit = value; notifyPropertyChanged(56) }
    fun setHeader(value: String) { header = value; notifyPropertyChanged(230) }
    fun setValue(value: String) { this.value = value; notifyPropertyChanged(296) }
    fun setSubtitle(value: String) { subtitle = value; notifyPropertyChanged(298) }
    fun setFootnote(value: String) { footnote = value; notifyPropertyChanged(395) }
    fun setLabel(value: String) { label = value; notifyPropertyChanged(446) }
    fun setNote(value: String) { note = value; notifyPropertyChanged(456) }
    fun setDescription(value: String) { description = value; notifyPropertyChanged(458) }
    fun setTitle(value: String) { title = value; notifyPropertyChanged(475) }
    fun setExtra(value: String) { extra = value; notifyPropertyChanged(592) }

    /**
     * The color fields hold resource ids, not resolved ARGB values. They must be resolved against
     * a Context before drawing.
     */
    @ColorRes
    var backgroundColor: Int = R.color.white

    @Bindable
    @JvmField
    var title: String = ""

    @Bindable
    @JvmField
    var subtitle: String = ""

    @Bindable
    @JvmField
    var value: String = ""

    @ColorRes
    var labelColor: Int = R.color.colorText

    @Bindable
    @JvmField
    var label: String = ""

    @ColorRes
    var secondaryColor: Int = R.color.colorText

    @Bindable
    @JvmField
    var unit: String = ""

    @ColorRes
    var textColor: Int = R.color.colorText

    @ColorRes
    var accentColor: Int = R.color.colorAccent

    @Bindable
    @JvmField
    var caption: String = ""

    @Bindable
    @JvmField
    var hint: String = ""

    /**
     * Holds a View visibility constant and starts hidden. Changing it later does not notify bound
     * views.
     */
    var visibility = View.GONE

    @Bindable
    @JvmField
    var description: String = ""

    @Bindable
    @JvmField
    var note: String = ""

    /**
     * Uses the same rule as visibility: it starts as GONE and changes are not observable.
     */
    var noteVisibility = View.GONE

    @ColorRes
    var primaryColor: Int = R.color.colorPrimary

    @ColorRes
    var accentTint: Int = R.color.colorAccent

    @Bindable
    @JvmField
    var heading: String = ""

    @Bindable
    @JvmField
    var footer: String = ""

    @Bindable
    @JvmField
    var detail: String = ""

    @Bindable
    @JvmField
    var extra: String = ""

    @Bindable
    @JvmField
    var header: String = ""

    @Bindable
    @JvmField
    var footnote: String = ""
}
