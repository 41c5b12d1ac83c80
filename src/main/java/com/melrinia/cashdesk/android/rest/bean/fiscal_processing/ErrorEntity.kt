/*
 * Pairs an error message with an ErrorType; either may be null.
 */
package com.melrinia.cashdesk.android.rest.bean.fiscal_processing

class ErrorEntity (var message: String? = null, var type: ErrorType? = null){}
