/*
 * Loads a JSON map of named flags from the user's CRPT_TYPES property and shows each flag as a
 * checkbox. On OK, it passes the edited map back as JSON.
 */
package app.prefs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.preference.PreferenceDialogFragmentCompat
import app.di.FragmentInjector
import app.util.AppSettings
import com.melrinia.cashdesk.android.context.UserContext
import com.melrinia.cashdesk.android.core.toJson
import com.melrinia.cashdesk.android.prefs.StringPref
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Permissive regime: which failed mark-code checks (CRPT_TYPES, a JSON map of check to flag) are
 * waived. OK hands the edited map to the preference's change listener.
 */
class MultiCheckBoxRegimeDialog : PreferenceDialogFragmentCompat() {

    lateinit var userContext: UserContext

    private val checks = LinkedHashMap<String, Boolean>()

    override fun onAttach(context: Context) {
        // userContext is injected here, after super.onAttach, and must be set before
        // onPrepareDialogBuilder reads it.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentInjector).injectMultiCheckBoxRegimeDialog(this)
    }

    override fun onPrepareDialogBuilder(builder: AlertDialog.Builder) {
        super.onPrepareDialogBuilder(builder)
        // The map is rebuilt from the stored property on every prepare, so unconfirmed toggles
        // from an earlier showing are dropped.
        checks.clear()
        AppSettings.fromJsonMap(userContext.getStringProperty(StringPref.CRPT_TYPES), String::class.java, Boolean::class.javaObjectType)
            .forEach { (key, value) -> checks[key as String] = value as Boolean }
        // Keys are taken in the LinkedHashMap's insertion order, which also orders the boolean
        // array, so the index which maps back to the same key.
        val keys = checks.keys.toList()
        builder.setMultiChoiceItems(keys.toTypedArray(), checks.values.toBooleanArray()) { _, which, isChecked ->
            checks[keys[which]] = isChecked
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // The listener's return value is ignored, and a cancelled dialog sends nothing.
        if (positiveResult) preference.callChangeListener(checks.toJson())
    }

    companion object {
        fun newInstance(key: String) = MultiCheckBoxRegimeDialog().apply { arguments = bundleOf(ARG_KEY to key) }
    }
}
