/*
 * Groups the result of a return. Only status is required; the operation id, the ids, phone, amount
 * and bank id may stay null. No field has a Gson name.
 */
package com.melrinia.cashdesk.android.otkritie_sbp.beans

class ReturnResponse (var operationId: Long? = null,
                      var status: ReturnStatus,
                      var session: String? = null,
                      var pam: String? = null,
                      var externalId: String? = null,
                      var referenceId: String? = null,
                      var id: String? = null,
                      var phone: String? = null,
                      var amount: ReturnAmount? = null,
                      var recipientBankId: String? = null
)
