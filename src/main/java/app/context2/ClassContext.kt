/*
 * Context for a class descriptor: it passes its type to ContextBase with no receiver holder and
 * reports the name given at construction, which may be null.
 */
package app.context2

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.descriptors.model.ClassDescriptor

class ClassContext(
    val classDescriptor: ClassDescriptor,
    type: KotlinType,
    private val name: Name?
) : ContextBase(type, null), Context2 {
    override fun getName(): Name? {
        return this.name
    }

    override fun toString(): String {
        return this.type.toString() + ": Ctx { " + classDescriptor + " }"
    }
}
