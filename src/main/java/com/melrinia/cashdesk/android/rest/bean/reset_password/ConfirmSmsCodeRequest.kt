/*
 * Carries a required login and confirmation code, with a session id that may be null.
 */
package com.melrinia.cashdesk.android.rest.bean.reset_password

class ConfirmSmsCodeRequest (
        val login: String,
        val sessionId: String?,
        val confirmationCode: String
)
