/*
 * Shows six checkboxes mirroring six BoolPref flags in AppPreferences: onBindDialogView loads each
 * flag into its box, and onDialogClosed writes every box back, only on a positive result. The
 * binding lives from bind until onDestroyView, so the write-back needs the view still bound.
 */
package app.prefs

import android.view.View
import app.binding2.CheckboxGroupBinding
import com.melrinia.cashdesk.android.prefs.BoolPref
import javax.inject.Inject
import com.melrinia.cashdesk.android.prefs.AppPreferences

class TradePrefsDialog : HiltPreferenceDialogFragment() {

    /**
     * Injected field; as with any lateinit, reading it before injection throws.
     */
    @Inject
    lateinit var prefs: AppPreferences


    private var binding: CheckboxGroupBinding? = null


    override fun onBindDialogView(view: View) {
        super.onBindDialogView(view)
        val binding: CheckboxGroupBinding = CheckboxGroupBinding.bind(view)
        this.binding = binding
        // Each checkbox pairs with one flag, and onDialogClosed repeats the same pairs, so both
        // lists must stay in step.
        binding.evneVexName.setChecked(prefs.getBool(BoolPref.RAIF_TRADE_OBJECT_NAME))
        binding.paymentMethod.setChecked(prefs.getBool(BoolPref.RAIF_PAYMENT_METHOD))
        binding.vendor.setChecked(prefs.getBool(BoolPref.RAIF_VENDOR))
        binding.paymentDate.setChecked(prefs.getBool(BoolPref.RAIF_PAYMENT_DATE))
        binding.orderName.setChecked(prefs.getBool(BoolPref.RAIF_ORDER_NAME))
        binding.kktFactoryNumber.setChecked(prefs.getBool(BoolPref.RAIF_KKT_FACTORY_NUMBER))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view's binding is not kept alive.
        binding = null
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // A negative result leaves every stored flag unchanged and discards the box changes.
        if (!positiveResult) {
            return
        }
        prefs.setBool(BoolPref.RAIF_TRADE_OBJECT_NAME, binding!!.evneVexName.isChecked())
        prefs.setBool(BoolPref.RAIF_PAYMENT_METHOD, binding!!.paymentMethod.isChecked())
        prefs.setBool(BoolPref.RAIF_VENDOR, binding!!.vendor.isChecked())
        prefs.setBool(BoolPref.RAIF_PAYMENT_DATE, binding!!.paymentDate.isChecked())
        prefs.setBool(BoolPref.RAIF_ORDER_NAME, binding!!.orderName.isChecked())
        prefs.setBool(BoolPref.RAIF_KKT_FACTORY_NUMBER, binding!!.kktFactoryNumber.isChecked())
    }

}
