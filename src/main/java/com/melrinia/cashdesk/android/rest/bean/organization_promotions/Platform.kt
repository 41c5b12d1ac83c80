/*
 * Enumerates three platforms, each built with an Int bit and a display string.
 */
package com.melrinia.cashdesk.android.rest.bean.organization_promotions

enum class Platform(bit: Int, description: String) {
    ANDROID(0, "Android"),
    DESKTOP(1, "Desktop"),
    WEB(2, "Web")
}
