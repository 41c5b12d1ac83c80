/*
 * Payload-free request whose type is always "getFnInfo".
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class FnInfoRequest : AbstractRequest("getFnInfo")
