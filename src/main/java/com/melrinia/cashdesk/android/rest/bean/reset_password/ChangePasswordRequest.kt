/*
 * Password-change data keyed by a required login, where the session id, code and password may be
 * null.
 */
package com.melrinia.cashdesk.android.rest.bean.reset_password

class ChangePasswordRequest (
        val login: String,
        val sessionId: String?,
        val code: String?,
        val password: String?
)
