/*
 * Joins the reflection library's callable member descriptor with the DescriptorMembers accessors.
 */
package descriptors2;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public interface CallableDescriptor extends CallableMemberDescriptor, DescriptorMembers {
}
