/*
 * Stores the device status read through the wrapped protocol in the shared reference, or null when
 * the inner protocol is absent.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktStatus

import kotlin.jvm.internal.Ref

class ReadKktStatus(
    private val result: Ref.ObjectRef<KktStatus?>,
    private val protocol: MercuriusProtocol
) : () -> Unit {
    override fun invoke() {
        result.element = protocol.protocol?.status
    }
}
