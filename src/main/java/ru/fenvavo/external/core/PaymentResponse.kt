/*
 * Combines a result and a transaction, whose types come from the close_day package. Both default
 * to empty instances, not null.
 */
package ru.fenvavo.external.core

import com.google.gson.annotations.SerializedName
import ru.fenvavo.external.close_day.Result
import ru.fenvavo.external.close_day.Transaction

data class PaymentResponse(

    @SerializedName("result")
    var result: Result? = Result(),

    @SerializedName("transaction")
    var transaction: Transaction? = Transaction()

)
