/*
 * Five states a local module can be in, from not configured through ready to failure.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info.local_module

enum class CzLocalModuleStatus {
    NOT_CONFIGURED,
    INITIALIZATION,
    READY,
    SYNC_ERROR,
    FAILURE
}
