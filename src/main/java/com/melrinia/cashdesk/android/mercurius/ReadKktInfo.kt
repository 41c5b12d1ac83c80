/*
 * Stores the device info from the wrapped protocol in the shared reference, or null when the inner
 * protocol is absent.
 */
package com.melrinia.cashdesk.android.mercurius

import com.melrinia.cashdesk.hardware.mercurius_proto.common.KktInfo

import kotlin.jvm.internal.Ref

class ReadKktInfo(
    private val result: Ref.ObjectRef<KktInfo?>,
    private val protocol: MercuriusProtocol
) : () -> Unit {
    override fun invoke() {
        result.element = protocol.protocol?.info
    }
}
