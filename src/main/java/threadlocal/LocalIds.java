package threadlocal;

public final class LocalIds implements Comparable<LocalIds> {

    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading the pool's value runs its static setup
        int poolZero = LocalPool.ZERO;
    }


    /**
     * Returns 0 for every pair, so all instances order as equal.
     */
    @Override
    public int compareTo(LocalIds other) {
        return 0;
    }
}
