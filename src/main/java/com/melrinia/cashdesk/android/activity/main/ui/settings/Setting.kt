/*
 * Lists the destinations of the settings screen as enum constants, each bundling an icon drawable,
 * a title and a subtitle string resource, and a navigation action. Every id is a compile-time R
 * constant, so a renamed or deleted drawable, string or action id breaks the build instead of
 * failing at runtime. The entries hold no logic: a consumer reads the ids to draw a row and passes
 * direction to a NavController to open the matching screen.
 */
package com.melrinia.cashdesk.android.activity.main.ui.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.melrinia.cashdesk.android.activity.R

/**
 * The resource annotations let lint flag a drawable id passed where a string id is expected, or
 * the reverse. Each direction is an ActionOnlyNavDirections, so navigating passes no arguments. It
 * works only if the current destination or its graph defines that action id.
 */
enum class Setting(
    @DrawableRes val iconId: Int,
    @StringRes val textId: Int,
    @StringRes val subtextId: Int,
    val direction: NavDirections
) {
    /**
     * values() returns the constants in declaration order, with KKM at ordinal 0 and AI_ASSISTANT
     * at 9. Reordering the entries changes any order or ordinal-based mapping built from them.
     */
    KKM(
        R.drawable.ic_kkt,
        R.string.setting_kkt_title,
        R.string.setting_kkt_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_kkmsFragment)
    ),
    TERMINAL(
        R.drawable.ic_card_payment,
        R.string.setting_terminal_title,
        R.string.setting_terminal_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_terminalsFragment)
    ),
    PRINTERS(
        R.drawable.ic_printer,
        R.string.setting_printers_title,
        R.string.setting_printers_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_printersFragment)
    ),
    DISPLAYS(
        R.drawable.ic_qr_display,
        R.string.setting_displays_title,
        R.string.setting_displays_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_qrDisplayFragment)
    ),
    /**
     * R ids are case-sensitive, and this action id is cased unlike its siblings, so it must match
     * the id in the navigation XML exactly.
     */
    SCANNERS(
        R.drawable.ic_barcode_scan,
        R.string.setting_scanners_title,
        R.string.setting_scanners_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_ScannerConnectionFragment)
    ),
    SCALES(
        R.drawable.ic_scale,
        R.string.setting_scales_title,
        R.string.setting_scales_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_scalesFragment)
    ),
    UTM(
        R.drawable.ic_local_bar_normal_24dp,
        R.string.setting_utm_title,
        R.string.setting_utm_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_utmFragment)
    ),
    WORKPLACE(
        R.drawable.ic_workplace,
        R.string.setting_workplace_title,
        R.string.setting_workplace_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_workplaceFragment)
    ),
    ADDITIONAL(
        R.drawable.ic_additional_settings,
        R.string.setting_additional_title,
        R.string.setting_additional_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_additionalSettingsFragment)
    ),
    AI_ASSISTANT(
        R.drawable.ic_ai_settings,
        R.string.setting_ai_title,
        R.string.setting_ai_subtitle,
        ActionOnlyNavDirections(R.id.action_nav_settings_list_to_aiAssistantFragment)
    )
}
