package app.terminals;

import app.base.ListItem;

/**
 * Always reports the range 0 to 0, so first and last index coincide.
 */
public final class ZeroCountProvider implements ListItem {
    
    public ZeroCountProvider() {
        super();
    }
    
    @java.lang.Override
    public final int getFirstIndex() {
        return 0;
    }
    
    @java.lang.Override
    public final int getLastIndex() {
        return 0;
    }
}
