/*
 * Holds a register's registration data; only cashier can be reassigned, and every other property
 * is read-only.
 */
package com.melrinia.cashdesk.android.core.kkm.receipt

data class RegistrationInfo(
  val type: RegistrationType,
  val name: String,
  val inn: String,
  val rnm: String,
  var cashier: Cashier,
  val address: String?,
  val paymentAddress: String?,
  val fnsAddress: String?,
  val emailSender: String?,
  val mode: Long?,
  val ofdInfo: OfdInfo,
  val taxSystems: List<RegistrationTaxSystem>
)
