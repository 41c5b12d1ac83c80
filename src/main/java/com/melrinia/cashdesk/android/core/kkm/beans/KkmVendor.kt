/*
 * Links each supported register vendor to the device manufacturer strings that identify it and to
 * a plugin artifact id.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

/**
 * Manufacturer entries mix lowercase and uppercase, so a case-sensitive lookup would treat "sunmi"
 * and "SUNMI" as different.
 */
enum class KkmVendor(
    val manufactures: List<String>,
    val artifactId: String
) {
    SALUT(
        manufactures = listOf("wizarpos"),
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.salut"
    ),
    MSPOS(
        manufactures = listOf("sunmi", "newland", "tianyu", "sprd", "newpos"),
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.mspos"
    ),
    NEVA(
        manufactures = listOf("alps"),
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.meschera"
    ),
    SHTRICH(
        manufactures = listOf("MID", "SHTRIH-M", "APOS A8OVS", "A930", "A8900"),
        artifactId = "com.melrinia.cashdesk.desktop.plugin.kkm.srra"
    )
}
