/*
 * Empty class with no members or behavior of its own.
 */
package util.sequences;

public class SequenceBuilder{
}
