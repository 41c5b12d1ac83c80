/*
 * Carries a nullable list of code strings to be checked.
 */
package com.melrinia.cashdesk.android.core.beans.mark_code_product_info

class CheckMarkCodeRequest (
        var codes: List<String>? = null
)
{


}
