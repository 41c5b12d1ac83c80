/*
 * Payload-free request whose type is always "getRegistrationInfo".
 */
package com.melrinia.cashdesk.android.core.beans.atol.request

class RegistrationInfoRequest : AbstractRequest("getRegistrationInfo")
