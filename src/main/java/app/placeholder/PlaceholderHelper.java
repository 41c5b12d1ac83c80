package app.placeholder;

/**
 * Helper with a single method that always throws.
 */
public final class PlaceholderHelper {
    /**
     * Always fails with a {@link NullPointerException}.
     *
     * @param _unused ignored
     */
    public void fail(boolean _unused) {
        // throw null raises NullPointerException whatever the argument.
        throw null;
    }
}
