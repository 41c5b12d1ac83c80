/*
 * The three entity levels a ProductAbcCalculation result can refer to.
 */
package com.melrinia.cashdesk.android.core.dashboard.calculations

enum class ProductEntityType {
    GROUP, CATEGORY, PRODUCT
}
