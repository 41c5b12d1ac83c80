/*
 * Holds direct references to four views, an add button, an empty-state icon, a search box and a
 * RecyclerView, plus a bindable SelectEvneVexViewModel; the constructor stores each view in a
 * final field and concrete subclasses supply setEvneVex.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.cashdesk.android.activity.enter.ui.evnevex.SelectEvneVexViewModel;
import com.getbase.floatingactionbutton.FloatingActionButton;

public abstract class FragmentBelroRexBinding extends ViewDataBinding {


    @NonNull
    public final FloatingActionButton addButton;
    @NonNull
    public final ImageView emptyIcon;
    @NonNull
    public final SearchView searchView;
    @NonNull
    public final RecyclerView evneVexList;





    public FragmentBelroRexBinding(Object _bindingComponent, View _root,
        FloatingActionButton addButton, ImageView emptyIcon, SearchView searchView,
        RecyclerView evneVexList) {
        // The third argument tells ViewDataBinding how many observable local fields to track for
        // change notifications; here it is 3.
        super(_bindingComponent, _root, 3);
        this.addButton = addButton;
        this.emptyIcon = emptyIcon;
        this.searchView = searchView;
        this.evneVexList = evneVexList;
    }

    @Bindable
    public SelectEvneVexViewModel mEvneVex;

    public static final int DEFAULT_FLAGS = 0;


    /**
     * Abstract, so each concrete subclass decides how the passed model, which may be null, is
     * stored and applied to the views.
     */
    public abstract void setEvneVex(@Nullable SelectEvneVexViewModel evneVex);


}
