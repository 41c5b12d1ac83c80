/*
 * Lists the supported scale models, each with a display name and a dotPosition value.
 */
package com.melrinia.cashdesk.android.core.scale

enum class ScaleType(val description: String, val dotPosition: Int) {
    CAS("CAS", -1),
    SHTRIH_SLIM_3_6("ШТРИХ-СЛИМ (max 3/6)", 4),
    SHTRIH_SLIM_6_12("ШТРИХ-СЛИМ (max 6/12)", 3),
    MASSA_K("МАССА-К", 5)
}
