/*
 * Concrete subclass of AbstractSequenceIterator that adds nothing of its own.
 */
package util.sequences;

public class SequenceIteratorBase extends AbstractSequenceIterator{
}
