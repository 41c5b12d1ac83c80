/*
 * Context for a declaration descriptor that, unlike the class context, hands an optional receiver
 * holder to ContextBase and returns the stored name, which may be null.
 */
package app.context2

import kotlin.reflect.jvm.internal.impl.descriptors.a_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationContext(
    val declarationDescriptor: a_2,
    type: KotlinType,
    private val name: Name?,
    receiverHolder: ReceiverHolder?
) : ContextBase(type, receiverHolder), Context2 {
    override fun getName(): Name? {
        return this.name
    }

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
