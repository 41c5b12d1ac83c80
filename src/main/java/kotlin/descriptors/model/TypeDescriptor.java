/*
 * Marker for declarations that denote types; it adds no members.
 */
package kotlin.descriptors.model;

public interface TypeDescriptor extends Declaration{
}
