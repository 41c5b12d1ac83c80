/*
 * Holds the company email address, which is mutable and null by default.
 */
package com.melrinia.cashdesk.android.core.beans.atol.entity

class CompanyInfoEntity(var email: String? = null)
