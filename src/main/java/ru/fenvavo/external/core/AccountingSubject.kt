/*
 * Enumerates thirteen accounting subject constants; declaration order fixes each ordinal.
 */
package ru.fenvavo.external.core

enum class AccountingSubject {
  PRODUCT,
  EXCISABLE,
  WORK,
  SERVICE,
  BET,
  WIN_BET,
  LOTTERY,
  WIN_LOTTERY,
  GRANTING,
  PREPAYMENT,
  REWARD,
  COMPOUND,
  OTHER
}
