package threadlocal;

public final class LocalPool {

    public static final int ZERO;


    static {
        ZERO = 0;
        // The created thread locals are not kept
        ThreadLocal[] workers = new ThreadLocal[4];
        // Fills all four slots with fresh ThreadLocal instances that hold no value.
        for (int i=0; i<workers.length; i++) {
            workers[i] = new ThreadLocal();
        }
    }

}
