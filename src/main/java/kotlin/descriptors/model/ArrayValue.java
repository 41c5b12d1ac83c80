/*
 * Named value whose content is an untyped list of element values.
 */
package kotlin.descriptors.model;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ArrayValue extends Named{
    @NotNull ArrayList getElements();
}
