package app.terminals;

import app.base.ListItem;

/**
 * Always reports the range 0 to 0, so first and last index coincide.
 */
public final class ZeroCountProvider implements ListItem {
    
    public ZeroCountProvider() {
        super();
    }
    
    public final int getFirstIndex() {
        return 0;
    }
    
    public final int getLastIndex() {
        return 0;
    }
    
    @java.lang.Override
    public final int getLayoutId() {
        return ListItem.DefaultImpls.getLayoutId(this);
    }
    
    @java.lang.Override
    public final int getViewType() {
        return ListItem.DefaultImpls.getViewType(this);
    }
    
    @java.lang.Override
    public final int getLayoutRes() {
        return ListItem.DefaultImpls.getLayoutRes(this);
    }
    
    @java.lang.Override
    public final int getSpanSize() {
        return ListItem.DefaultImpls.getSpanSize(this);
    }
}
