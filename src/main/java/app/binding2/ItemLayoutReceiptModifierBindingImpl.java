/*
 * Fills one receipt modifier row from a ReceiptModifierItemModel. Setting the model, or
 * invalidating, marks dirty bits and calls requestRebind. That schedules executeBindings, which
 * clears the bits under the lock and rewrites all five texts at once. The texts come from the
 * model's ReceiptItem: the name, quantity times price with an optional signed discount suffix, the
 * discounted total price, the VAT description, and a supplier line taken from the agent or else
 * the shipper. Nothing inside the model is observed, so later changes to it show only after it is
 * set again or everything is invalidated.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.nav.receipt.ReceiptModifierItemModel;

import com.melrinia.cashdesk.android.core.documents.receipt.DiscountType;
import com.melrinia.cashdesk.android.core.kkm.receipt.Agent;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptItem;
import com.melrinia.cashdesk.android.core.kkm.receipt.Shipper;
import com.melrinia.cashdesk.android.core.utils.PriceFormat;

import java.math.BigDecimal;

import unnamed.StringOps;

public final class ItemLayoutReceiptModifierBindingImpl
    extends ItemLayoutReceiptModifierBinding {

  /**
   * Bit 0x1 means the model was set and bit 0x2 means a full invalidation; the constructor's
   * invalidateAll replaces the starting -1 with 0x2.
   */
  public long dirtyFlags = -1L;

  public ItemLayoutReceiptModifierBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // mapBindings collects the layout's views into six slots, and the private constructor picks
    // the root and the five text views out of them by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
  }

  private ItemLayoutReceiptModifierBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // The indexes follow the layout's slot order, not the superclass parameter order: supplier is
    // slot 5, name 1, quantity 2, price 4 and VAT 3.
    super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[4], (TextView) bindings[3]);
    ((RelativeLayout) bindings[0]).setTag(null);
    // Clearing the tags that mapBindings used to find the views frees them for other use, and
    // setRootTag then marks the root as belonging to this binding.
    this.supplierText.setTag(null);
    this.nameText.setTag(null);
    this.quantityText.setTag(null);
    this.priceText.setTag(null);
    this.vatText.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the row is filled even before any model is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The flag word is shared with setVariable and executeBindings, so every read and write of it
    // takes this lock.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id is refused by returning false, and the model is left untouched.
    if (266 == variableId) {
      this.model = (ReceiptModifierItemModel) variable;
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Notifies observers that the model property changed, then schedules executeBindings, where
      // bit 0x1 makes the run rewrite the texts.
      notifyPropertyChanged(266);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a model set during this run marks a
      // new rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ReceiptModifierItemModel model = this.model;
    BigDecimal modelItemPriceForAllDiscounted = null;
    String supplierInfo = null;
    // Either bit leads to the same full rewrite, because this row has no per-field updates.
    long changed = dirtyFlags & 0x3L;
    String quantityAndPrice;
    String modelItemName;
    String modelItemVatDescription;
    String formattedPrice;

    if (changed != 0) {
        ReceiptItem modelItem;
        if (model != null) {
            PriceFormat format = PriceFormat.INSTANCE;
            ReceiptItem item = model.getItem();
            // Gives a base text such as "2 x 10" when the formatters return 2 and 10; a discount
            // suffix may be appended below.
            quantityAndPrice = String.format("%s x %s", new Object[]{format.formatQuantity(item.getQuantity()), format.formatPrice(item.getPrice())});
            if (item.getDiscount() != null) {
                BigDecimal discount = item.getDiscount();
                // Only a non-null, non-zero discount passes this test; a zero discount gets no
                // suffix.
                if (discount != null && discount.compareTo(BigDecimal.ZERO) != 0) {
                    DiscountType discountType = item.getDiscountType();
                    DiscountType percent = DiscountType.PERCENT;
                    String plus = "+";
                    String discountText;
                    // A positive discount is shown with a minus sign and any other value with a
                    // plus, while the number itself is shown without its sign, so if the formatter
                    // returns 5, a PERCENT discount of 5 gives "-5%" and one of -5 gives "+5%".
                    if (discountType == percent) {
                        Object[] args = new Object[2];
                        BigDecimal signDiscount = item.getDiscount();
                        args[0] = signDiscount != null && signDiscount.signum() == 1 ? "-" : plus;
                        BigDecimal absDiscount = item.getDiscount();
                        args[1] = format.formatDiscount(absDiscount != null ? absDiscount.abs() : null);
                        discountText = String.format("%s%s%%", args);
                    } else {
                        // For non-percent discounts the amount shown is the absolute discount for
                        // all items, while the sign still comes from the per-item discount.
                        Object[] args = new Object[2];
                        BigDecimal signDiscount = item.getDiscount();
                        args[0] = signDiscount != null && signDiscount.signum() == 1 ? "-" : plus;
                        args[1] = format.formatDiscount(item.getDiscountForAllItems().abs());
                        discountText = String.format("%s%s", args);
                    }
                    // Wraps the suffix in brackets after the base text, giving for example "2 x 10
                    // (-5%)".
                    quantityAndPrice = String.format("%s (%s)", new Object[]{quantityAndPrice, discountText});
                }
            }
            modelItemVatDescription = model.getItem().getVat().getDescription();
            modelItem = model.getItem();
            Agent agent = modelItem.getAgent();
            // Starts as empty text, so an item with neither agent nor shipper, or with no usable
            // name, gets an empty supplier line.
            supplierInfo = "";
            String supplierName;
            // An agent takes precedence, and the shipper is looked at only when there is no agent.
            if (agent != null) {
                Agent innAgent = modelItem.getAgent();
                String transferInn;
                if (innAgent != null) {
                    transferInn = innAgent.getTransferInn();
                } else {
                    transferInn = null;
                }
                // A non-empty transferInn joins the fixed label, that value and the agent's
                // transfer name; otherwise only the transfer name is used, or empty text if it is
                // null.
                if (transferInn != null && transferInn.length() != 0) {
                    Agent agentForInn = modelItem.getAgent();
                    String inn = agentForInn != null ? agentForInn.getTransferInn() : null;
                    Agent agentForName = modelItem.getAgent();
                    supplierInfo = StringOps.concatStrings("\u0418\u041d\u041d", inn,
                        agentForName != null ? agentForName.getTransferName() : null);
                } else {
                    Agent agentForName = modelItem.getAgent();
                    if (agentForName != null) {
                        supplierName = agentForName.getTransferName();
                        if (supplierName != null) {
                            supplierInfo = supplierName;
                        }
                    }
                }
            } else if (modelItem.getShipper() != null) {
                Shipper shipper = modelItem.getShipper();
                String inn;
                if (shipper != null) {
                    inn = shipper.getInn();
                } else {
                    inn = null;
                }
                // With a non-empty shipper inn the line is the label string, shipperInn, a space
                // and the shipper name, and the name falls back to empty text, so inn "123" with
                // no name still ends in a space after "123".
                if (inn != null && inn.length() != 0) {
                    Shipper shipperForInn = modelItem.getShipper();
                    String shipperInn;
                    if (shipperForInn == null || (shipperInn = shipperForInn.getInn()) == null) {
                        shipperInn = "";
                    }
                    Shipper shipperForName = modelItem.getShipper();
                    if (shipperForName != null) {
                        String shipperName = shipperForName.getName();
                        if (shipperName != null) {
                            supplierInfo = shipperName;
                        }
                    }
                    supplierInfo = StringOps.concatFour("\u0418\u041d\u041d ", shipperInn, " ", supplierInfo);
                } else {
                    Shipper shipperForName = modelItem.getShipper();
                    if (shipperForName != null) {
                        supplierName = shipperForName.getName();
                        if (supplierName != null) {
                            supplierInfo = supplierName;
                        }
                    }
                }
            }
            // A blank line is empty or whitespace only, so a supplier line made of spaces also
            // sets supplierInfoVisible to false.
            boolean hasSupplierInfo = !kotlin.text.StringsKt.isBlank(supplierInfo);
            model.supplierInfoVisible.set(hasSupplierInfo);
        } else {
            modelItemVatDescription = null;
            modelItem = null;
            quantityAndPrice = null;
            supplierInfo = null;
        }
        // With a null model the name and discounted price stay null, yet formatPrice is still
        // called with null.
        if (modelItem != null) {
            // read model.item.name
            modelItemName = modelItem.getName();
            // read model.item.priceForAllDiscounted
            modelItemPriceForAllDiscounted = modelItem.getPriceForAllDiscounted();
        } else {
            modelItemName = null;
        }
        formattedPrice = PriceFormat.INSTANCE.formatPrice(modelItemPriceForAllDiscounted);
    } else {
        formattedPrice = null;
        modelItemName = null;
        quantityAndPrice = null;
        modelItemVatDescription = null;
    }
    // The texts are written only after every value is computed, so all five views change together
    // in one pass.
    if (changed != 0) {
        TextViewBindingAdapter.setText(this.supplierText, supplierInfo);
        TextViewBindingAdapter.setText(this.nameText, modelItemName);
        TextViewBindingAdapter.setText(this.quantityText, quantityAndPrice);
        TextViewBindingAdapter.setText(this.priceText, formattedPrice);
        TextViewBindingAdapter.setText(this.vatText, modelItemVatDescription);
    }
  }
}
