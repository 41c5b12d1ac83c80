/*
 * Binds an online-order line row to an OnlineOrderItemViewModel. setVariable stores the model and
 * sets dirty bit 1, and invalidateAll sets bit 2. executeBindings takes and clears the bits under
 * the lock, derives the description, item text, mark-icon visibility and weight-mark count from
 * viewModel.getItem(), and then writes all four views. No model fields are observed, so changes
 * inside the model appear only after setVariable or invalidateAll is called again.
 */
package app.binding2;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderItem;
import com.melrinia.cashdesk.android.core.documents.orders.WeightMark;
import com.melrinia.cashdesk.android.core.enums.MarkType;

import java.util.Map;

import app.coroutines.UnexpectedStatusException;
import onlineorder.nav.OnlineOrderItemViewModel;

public final class ItemLayoutOnlineOrderItemBindingImpl extends ItemLayoutOnlineOrderItemBinding  {

    /**
     * Maps the view tree into five slots with no id map: 0 is the root, 1 the icon, and 2 to 4 the
     * three text views.
     */
    public ItemLayoutOnlineOrderItemBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }
    /**
     * Clears the view tags that mapBindings relied on. invalidateAll runs last, after every view
     * is in place.
     */
    private ItemLayoutOnlineOrderItemBindingImpl(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(view, (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                bindingComponent
        );
        this.primaryView.setTag(null);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (266 == variableId) {
            this.viewModel = (OnlineOrderItemViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnlineOrderItemViewModel viewModel = this.viewModel;
        // 0 is View.VISIBLE, so the icon and the count view stay shown unless a branch below hides
        // them.
        int markIconVisibility = 0;
        int weightMarksVisibility = 0;
        String viewModelItemDescription = null;
        String weightMarksCountText = null;
        Spannable viewModelItemValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                OnlineOrderItem viewModelItem = null;
                if (viewModel != null) {
                    // Assumes getItem() is non-null whenever a model is set, because it is
                    // dereferenced without a check.
                    Map<String, WeightMark> viewModelItemWeightMarks = viewModel.getItem().getWeightMarks();
                    // Example: an item with three weight marks shows the count view, with its
                    // fixed label followed by 3. Null or empty marks hide the view and set its
                    // text to empty.
                    weightMarksVisibility = viewModelItemWeightMarks != null && !viewModelItemWeightMarks.isEmpty() ? View.VISIBLE : View.GONE;

                    OnlineOrderItem item = viewModel.getItem();
                    Map<String, WeightMark> weightMarks = item.getWeightMarks();
                    if (weightMarks != null && !weightMarks.isEmpty()) {
                        Map<String, WeightMark> countedMarks = item.getWeightMarks();
                        weightMarksCountText = "\u041a\u043e\u043b\u0438\u0447\u0435\u0441\u0442\u0432\u043e: "
                                + String.valueOf(countedMarks != null ? Integer.valueOf(countedMarks.size()) : null);
                    } else {
                        weightMarksCountText = "";
                    }

                    // The subtitle text is built by the model from the root view's context.
                    viewModelItemValue = viewModel.buildItemText(getRoot().getContext());

                    // the mark icon is hidden for a missing mark type and for the last mapped one
                    MarkType markType = viewModel.getItem().getMarkType();
                    // Null and UNKNOWN both map to -1. Ordinals 1 to 11 keep the icon visible. Any
                    // other ordinal that is not UNKNOWN throws UnexpectedStatusException, which
                    // ends the pass before any view is written.
                    switch (markType == null || markType == MarkType.UNKNOWN ? -1 : markType.ordinal()) {
                        case -1:
                        case 12:
                            markIconVisibility = View.GONE;
                            break;
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            break;
                        default:
                            throw new UnexpectedStatusException(0);
                    }

                    viewModelItem = viewModel.getItem();
                }
                // viewModelItem stays null without a model, so the description is then null and
                // the primary text is cleared.
                if (viewModelItem != null) {
                    // read viewModel.item.description
                    viewModelItemDescription = viewModelItem.getDescription();
                }
        }
        // With a null model the texts are cleared, while the icon and the count view keep their
        // default visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.primaryView, viewModelItemDescription);
            this.iconView.setVisibility(markIconVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelItemValue);
            this.valueView.setVisibility(weightMarksVisibility);
            TextViewBindingAdapter.setText(this.valueView, weightMarksCountText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
