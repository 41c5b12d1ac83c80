/*
 * Named holder for a constant whose value may be null.
 */
package kotlin.descriptors.model;

import org.jetbrains.annotations.Nullable;

public interface ConstantValue extends Named{
    @Nullable Object getValue();
}
