/*
 * The three ABC classes used for both revenue and marge rankings.
 */
package com.melrinia.cashdesk.android.core.dashboard.calculations

enum class ProductCategory {
    A, B, C
}
