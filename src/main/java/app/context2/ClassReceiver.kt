/*
 * Wraps a class descriptor as a receiver whose type is the descriptor's default type.
 */
package app.context2

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.descriptors.model.ClassDescriptor

class ClassReceiver(
    classDescriptor: tf.b_2
) : ReceiverHolder, ClassDescriptorHolder {
    override val classDescriptor: ClassDescriptor = classDescriptor

    override fun getType(): KotlinType {
        return this.classDescriptor.defaultType
    }

    /**
     * Equality and hashCode both rest only on the descriptor, so two receivers built on one
     * descriptor act as the same map key.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReceiver && this.classDescriptor == other.classDescriptor

    override fun toString(): String {
        return "Class{" + this.classDescriptor.defaultType + "}"
    }

    override fun hashCode(): Int {
        return this.classDescriptor.hashCode()
    }
}
