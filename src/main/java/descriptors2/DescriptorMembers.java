/*
 * Gives a member access to its container, an optional keyed container source, its p_2 proto
 * message and its type table; only the container source is marked nullable.
 */
package descriptors2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import descriptors.ContainerSourceOwner;
import descriptors.MemberInfo;
import metadata.ContainerData;
import metadata.TypeTableData;

public interface DescriptorMembers extends MemberInfo, ContainerSourceOwner {

    @NotNull
    ContainerData getContainer();

    @Nullable
    Keyed getContainerSource();

    @NotNull
    kotlin.reflect.jvm.internal.impl.protobuf.p_2 getProto();

    @NotNull
    TypeTableData getTypeTable();
}
