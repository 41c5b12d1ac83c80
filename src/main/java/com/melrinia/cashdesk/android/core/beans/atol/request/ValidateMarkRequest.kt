/*
 * Builds a beginMarkingCodeValidation request that carries one ImcParams value, kept private to
 * the class.
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

import com.melrinia.cashdesk.android.core.beans.atol.entity.ImcParams

class ValidateMarkRequest(
    private val params: ImcParams
) : AbstractRequest("beginMarkingCodeValidation")
