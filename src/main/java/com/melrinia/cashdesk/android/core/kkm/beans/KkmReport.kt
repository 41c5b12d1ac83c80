/*
 * Declares KkmReport with no fields or members, so instances carry no data.
 */
package com.melrinia.cashdesk.android.core.kkm.beans

class KkmReport
