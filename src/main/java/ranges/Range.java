/*
 * Declares a closed range by a non-null start and a non-null inclusive end of one comparable type.
 */
package ranges;

import org.jetbrains.annotations.NotNull;

public interface Range<T extends Comparable<? super T>> {

    @NotNull
    public T getStart();

    @NotNull
    public T getEndInclusive();

}
