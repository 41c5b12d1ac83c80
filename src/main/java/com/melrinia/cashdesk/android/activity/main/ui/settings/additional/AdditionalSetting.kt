/*
 * Each constant pairs a string resource id for its label with an ActionOnlyNavDirections built
 * from one navigation action id. Both values are fixed when the enum class loads, so a section
 * always opens the same destination. No arguments travel with the move.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings.additional

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/** Sections of the additional settings: each names its title and the screen that edits it. */
enum class AdditionalSetting(val textId: Int, val direction: NavDirections) {
    /**
     * Declaration order sets ordinal and the order of values(), so reordering these lines changes
     * the order of any list built from values(). ActionOnlyNavDirections carries an empty argument
     * bundle, so a destination that needs arguments cannot be reached through this enum.
     */
    RECEIPT(R.string.additional_setting_receipt, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_receiptSettingsFragment)),
    SHIFT(R.string.additional_setting_shift, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_shiftSettingsFragment)),
    PAYMENT(R.string.additional_setting_payment, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_paymentSettingsFragment)),
    KKM(R.string.additional_setting_kkm, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_kkmSettingsFragment)),
    ALCOHOL(R.string.additional_setting_alcohol, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_alcoholSettingsFragment)),
    NOMENCLATURE(R.string.additional_setting_nomenclature, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_nomenclatureSettingsFragment)),
    ORDER(R.string.additional_setting_order, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_orderSettingsFragment)),
    FREE_PRICE(R.string.additional_setting_free_price, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_freePriceSettingsFragment)),
    WEIGHT_BARCODE(R.string.additional_setting_weight_barcode, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_weightBarcodeSettingsFragment)),
    CPS(R.string.additional_setting_cps, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_cpsSettingsFragment)),
    LOCAL_MODULE(R.string.additional_setting_local_module, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_localModuleSettingsFragment)),
    /**
     * The constant name and its action id are spelled differently. The action id must match the
     * navigation graph entry exactly as written, whatever the constant is called.
     */
    PERMISSIVE_REGIME(R.string.additional_setting_permissive_regime, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_permissionRegimeSettingsFragment)),
    /**
     * SYSTEM is the last constant, so it is also the last entry of values(). A constant added
     * after it needs a comma at the end of this line.
     */
    SYSTEM(R.string.additional_setting_system, ActionOnlyNavDirections(R.id.action_additionalSettingsFragment_to_systemSettingsFragment))
}
