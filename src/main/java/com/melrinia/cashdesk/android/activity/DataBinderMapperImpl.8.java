package com.melrinia.cashdesk.android.activity;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import app.binding2.CartItemQuantityBinding;
import app.binding2.QuantityInputBinding;
import app.binding2.MarkCodeItemBinding;
import app.binding2.PaymentSummaryBinding;
import app.binding2.DocumentItemBinding;
import app.binding2.DocumentItemBinding.NameChangeListener;
import app.binding2.DocumentItemBinding.DescriptionChangeListener;
import app.binding2.ReceiptItemBinding;
import app.binding2.CartItemBinding;
import app.binding2.ExpandableItemBinding;
import app.binding2.ReceiptItemBinding2;
import app.binding2.PopupPriceBinding;
import app.binding2.TerminalSettingBinding;
import app.binding2.MarkCodeResultBinding;
import app.binding2.ContractorStockBinding;
import app.binding2.TerminalInfoBinding;
import app.binding2.PriceItemBinding;
import app.binding2.MarkCodeBinding;
import app.binding2.ImageTextBinding4;
import app.binding2.MarkCodeResultBinding2;
import app.binding2.ItemLayoutLorreRenBinding;
import app.binding2.ItemLayoutEvneVexBinding;
import app.binding2.TariffRowBinding;
import app.binding2.PurchaseOrderBinding2;
import app.binding2.LorreRenOrderBinding;
import app.binding2.UserItemBinding;
import app.binding2.DetailsBinding;
import app.binding2.QuantityDialogBinding;
import app.binding2.SalesReportBinding;
import app.binding2.ItemLayoutWeightMarkCodeItemBinding;
import app.binding2.NavHeaderMainBinding;
import app.binding2.ReceiptHistoryItemBinding;
import app.binding2.ScannerItemBinding;
import app.binding2.CheckableItemBinding;
import app.binding2.ActionRowBinding3;
import app.binding2.ReceiptContainerItemBinding;
import app.binding2.SettingItemBinding;
import app.binding2.ReceiptItemBinding5;
import app.binding2.ReceiptItemBinding7;
import app.binding2.RadioButtonBinding;
import app.binding2.ReceiptMarkCodeBinding;
import app.binding2.ScalesFragmentBinding;
import app.binding2.ReceiptItemRowBinding;
import app.binding2.DocumentHeaderBinding;
import app.binding2.ReceiptItemBinding8;

/**
 * Maps layout resource ids to generated binding classes. Each layout id is first translated to a
 * dense local index (1 to 343), which picks both the group handler and the case below; an id with
 * no entry yields null instead of a binding.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

  /**
   * Translates a resource layout id to its local index. The capacity 343 matches the highest local
   * index used in the switch below. A missing key reads back as 0, which getDataBinder treats as
   * "not ours".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(343);

  /**
   * Returns the mappers of libraries whose layouts this one does not cover, so their bindings can
   * still be found. The list is sized for exactly the one mapper added.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a generated property id back into its name.
   */
  @Override
  public final String convertBrIdToString(int id) {
    return BindingPropertyNames.propertyNames.get(id);
  }

  /**
   * Builds the binding for an inflated view, or returns null when the layout id is not in the
   * lookup table. The root view must carry the layout tag written at build time. A missing tag
   * raises RuntimeException. A tag that does not match the expected layout raises
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so 0 means "unmapped", and local indices
    // start at 1.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unmapped ids fall through to the final return null. Callers rely on this to try the
    // dependency mappers.
    if(localizedLayoutId > 0) {
      // The tag names the layout variant, in the form "layout/<name>_0". It is compared exactly,
      // so a renamed layout or a different variant fails the check.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50; the seventh group (301-350) is handled here.
      switch((localizedLayoutId - 1) / 50) {
        // The index is shifted by one before dividing, so each group holds exactly 50 indices. For
        // example, 50 gives 49/50 = 0 and goes to the first handler, 51 gives 50/50 = 1, and 301
        // and 350 both give 6.
        case 0:
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        case 1:
          return getLayoutBinding(component, view, localizedLayoutId, tag);
        case 2:
          return createBinding(component, view, localizedLayoutId, tag);
        case 3:
          return createViewBinding(component, view, localizedLayoutId, tag);
        case 4:
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        case 5:
          return getViewDataBinding(component, view, localizedLayoutId, tag);
        case 6:
          // Only 301 to 343 are assigned in this group. Indices 344 to 350 reach the default and
          // return null.
          switch(localizedLayoutId) {
            case 301: {
              // Layout 301 is inflated inline rather than through a view-taking constructor. The
              // bindings array indices follow the order of views in the layout, with index 0
              // always the root.
              if("layout/item_layout_purchase_order_0".equals(tag)) {
                // The second count argument is the array length. It must cover the highest index
                // read below (5 here), or the casts would read past the end.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, PurchaseOrderBinding2.sViewsWithIds);
                ImageView iconImage = (ImageView) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView titleText = (TextView) bindings[2];
                TextView subtitleText = (TextView) bindings[1];
                TextView amountText = (TextView) bindings[4];
                TextView dateText = (TextView) bindings[3];
                PurchaseOrderBinding2 purchaseOrder = new PurchaseOrderBinding2(component, view, container, titleText, subtitleText, amountText, dateText);
                // -1L sets every dirty bit, so every expression in this binding counts as changed
                // and the first executeBindings writes all views.
                purchaseOrder.mDirtyFlags = -1L;
                // mapBindings located these views by their binding tags. Clearing the tags leaves
                // the views without leftover markers once the binding holds direct references.
                purchaseOrder.container.setTag(null);
                purchaseOrder.titleText.setTag(null);
                purchaseOrder.subtitleText.setTag(null);
                purchaseOrder.amountText.setTag(null);
                purchaseOrder.dateText.setTag(null);
                // Links the binding to its root view so it can later be looked up from that view.
                // This must happen before invalidateAll schedules the first pass.
                purchaseOrder.setRootTag(view);
                // Requests the initial rebind. It runs last, after every field is populated, so
                // the pass never sees a partly built binding.
                purchaseOrder.invalidateAll();
                return purchaseOrder;
              }
              // Reached only when the tag is present but names a different layout. The message
              // includes the received tag so the mismatch can be diagnosed.
              throw new IllegalArgumentException("The tag for item_layout_purchase_order is invalid. Received: " + tag);
            }
            case 302: {
              if("layout/item_layout_purchase_order_item_0".equals(tag)) {
                // This layout has eight mapped views, indices 0 to 7. Index 7 is read but not
                // handed to the constructor.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, QuantityDialogBinding.sViewsWithIds);
                Button plusButton = (Button) bindings[6];
                Button minusButton = (Button) bindings[3];
                EditText quantityInput = (EditText) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                RelativeLayout quantityPanel = (RelativeLayout) bindings[7];
                TextView nameText = (TextView) bindings[1];
                TextInputLayout quantityLayout = (TextInputLayout) bindings[4];
                TextView priceText = (TextView) bindings[2];
                // The constructor argument order must match the generated binding's field order.
                // Swapping two views of the same type would compile but bind the wrong view.
                QuantityDialogBinding orderItem = new QuantityDialogBinding(component, view, plusButton, minusButton, quantityInput, container, nameText, quantityLayout, priceText);
                orderItem.mDirtyFlags = -1L;
                orderItem.plusButton.setTag(null);
                orderItem.minusButton.setTag(null);
                orderItem.quantityInput.setTag(null);
                orderItem.container.setTag(null);
                orderItem.nameText.setTag(null);
                orderItem.quantityLayout.setTag(null);
                orderItem.priceText.setTag(null);
                orderItem.setRootTag(view);
                orderItem.invalidateAll();
                return orderItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_purchase_order_item is invalid. Received: " + tag);
            }
            case 303: {
              if("layout/item_layout_receipt_history_item_0".equals(tag)) {
                // These layouts use bindings whose constructors do their own view mapping. Only
                // the tag check happens here.
                return new ReceiptHistoryItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_history_item is invalid. Received: " + tag);
            }
            case 304: {
              if("layout/item_layout_receipt_item_0".equals(tag)) {
                return new ReceiptContainerItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_item is invalid. Received: " + tag);
            }
            case 305: {
              if("layout/item_layout_receipt_item_item_0".equals(tag)) {
                return new ReceiptItemBinding7(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_item_item is invalid. Received: " + tag);
            }
            case 306: {
              if("layout/item_layout_receipt_modifier_0".equals(tag)) {
                return new ReceiptItemRowBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_modifier is invalid. Received: " + tag);
            }
            case 307: {
              if("layout/item_layout_receipt_modifier_edit_0".equals(tag)) {
                return new CartItemQuantityBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_modifier_edit is invalid. Received: " + tag);
            }
            case 308: {
              if("layout/item_layout_receipt_payment_item_0".equals(tag)) {
                return new PaymentSummaryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_receipt_payment_item is invalid. Received: " + tag);
            }
            case 309: {
              if("layout/item_layout_related_good_0".equals(tag)) {
                return new CartItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_related_good is invalid. Received: " + tag);
            }
            case 310: {
              if("layout/item_layout_remainder_category_item_0".equals(tag)) {
                // Passing null for the ids array means only tagged views are collected, numbered 0
                // to 3. All four are handed to the binding.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                TextView amountText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView quantityText = (TextView) bindings[2];
                // The three text views and the container follow the constructor's order: amount,
                // name, container, quantity.
                PopupPriceBinding categoryItem = new PopupPriceBinding(component, view, amountText, nameText, container, quantityText);
                categoryItem.mDirtyFlags = -1L;
                categoryItem.amountText.setTag(null);
                categoryItem.nameText.setTag(null);
                categoryItem.container.setTag(null);
                categoryItem.quantityText.setTag(null);
                categoryItem.setRootTag(view);
                categoryItem.invalidateAll();
                return categoryItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_remainder_category_item is invalid. Received: " + tag);
            }
            case 311: {
              if("layout/item_layout_remainder_contractor_item_0".equals(tag)) {
                // Same shape as index 310 but a separate binding class. The two must stay in step
                // if the layouts diverge.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                TextView amountText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView quantityText = (TextView) bindings[2];
                ContractorStockBinding contractorItem = new ContractorStockBinding(component, view, amountText, nameText, container, quantityText);
                contractorItem.mDirtyFlags = -1L;
                contractorItem.amountText.setTag(null);
                contractorItem.nameText.setTag(null);
                contractorItem.container.setTag(null);
                contractorItem.quantityText.setTag(null);
                contractorItem.setRootTag(view);
                contractorItem.invalidateAll();
                return contractorItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_remainder_contractor_item is invalid. Received: " + tag);
            }
            case 312: {
              if("layout/item_layout_remove_mark_code_0".equals(tag)) {
                return new MarkCodeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_remove_mark_code is invalid. Received: " + tag);
            }
            case 313: {
              if("layout/item_layout_route_sheet_0".equals(tag)) {
                return new ItemLayoutLorreRenBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_route_sheet is invalid. Received: " + tag);
            }
            case 314: {
              if("layout/item_layout_route_sheet_order_0".equals(tag)) {
                return new LorreRenOrderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_route_sheet_order is invalid. Received: " + tag);
            }
            case 315: {
              if("layout/item_layout_sales_item_0".equals(tag)) {
                // Five views, 0 to 4. Sum is at index 4 and price at 3, but they are passed as
                // name, sum, container, price, quantity.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, null);
                TextView nameText = (TextView) bindings[1];
                TextView sumText = (TextView) bindings[4];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView priceText = (TextView) bindings[3];
                TextView quantityText = (TextView) bindings[2];
                SalesReportBinding salesItem = new SalesReportBinding(component, view, nameText, sumText, container, priceText, quantityText);
                salesItem.mDirtyFlags = -1L;
                salesItem.nameText.setTag(null);
                salesItem.sumText.setTag(null);
                salesItem.container.setTag(null);
                salesItem.priceText.setTag(null);
                salesItem.quantityText.setTag(null);
                salesItem.setRootTag(view);
                salesItem.invalidateAll();
                return salesItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_sales_item is invalid. Received: " + tag);
            }
            case 316: {
              if("layout/item_layout_scanner_connection_0".equals(tag)) {
                return new ScannerItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_scanner_connection is invalid. Received: " + tag);
            }
            case 317: {
              if("layout/item_layout_setting_0".equals(tag)) {
                return new SettingItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_setting is invalid. Received: " + tag);
            }
            case 318: {
              if("layout/item_layout_substatus_dialog_item_0".equals(tag)) {
                return new RadioButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_substatus_dialog_item is invalid. Received: " + tag);
            }
            case 319: {
              if("layout/item_layout_supply_0".equals(tag)) {
                // Index 5 is found through the ids array and read but not passed on.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, DocumentHeaderBinding.sViewsWithIds);
                ImageView iconImage = (ImageView) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView dateText = (TextView) bindings[2];
                TextView statusText = (TextView) bindings[4];
                TextView numberText = (TextView) bindings[1];
                TextView sumText = (TextView) bindings[3];
                DocumentHeaderBinding supply = new DocumentHeaderBinding(component, view, container, dateText, statusText, numberText, sumText);
                supply.mDirtyFlags = -1L;
                supply.container.setTag(null);
                supply.dateText.setTag(null);
                supply.statusText.setTag(null);
                supply.numberText.setTag(null);
                supply.sumText.setTag(null);
                supply.setRootTag(view);
                supply.invalidateAll();
                return supply;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply is invalid. Received: " + tag);
            }
            case 320: {
              if("layout/item_layout_supply_box_item_0".equals(tag)) {
                // Same view shape as index 302 with its own binding class and ids array.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, QuantityInputBinding.sViewsWithIds);
                Button plusButton = (Button) bindings[6];
                Button minusButton = (Button) bindings[3];
                EditText quantityInput = (EditText) bindings[5];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                RelativeLayout quantityPanel = (RelativeLayout) bindings[7];
                TextView nameText = (TextView) bindings[1];
                TextInputLayout quantityLayout = (TextInputLayout) bindings[4];
                TextView priceText = (TextView) bindings[2];
                QuantityInputBinding boxItem = new QuantityInputBinding(component, view, plusButton, minusButton, quantityInput, container, nameText, quantityLayout, priceText);
                boxItem.mDirtyFlags = -1L;
                boxItem.plusButton.setTag(null);
                boxItem.minusButton.setTag(null);
                boxItem.quantityInput.setTag(null);
                boxItem.container.setTag(null);
                boxItem.nameText.setTag(null);
                boxItem.quantityLayout.setTag(null);
                boxItem.priceText.setTag(null);
                boxItem.setRootTag(view);
                boxItem.invalidateAll();
                return boxItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_box_item is invalid. Received: " + tag);
            }
            case 321: {
              if("layout/item_layout_supply_boxes_item_0".equals(tag)) {
                // Nine views, 0 to 8. Only six of them are passed to the constructor, and only
                // those six have their tags cleared.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, DocumentItemBinding.sViewsWithIds);
                ConstraintLayout headerLayout = (ConstraintLayout) bindings[7];
                View divider = (View) bindings[6];
                ConstraintLayout detailsLayout = (ConstraintLayout) bindings[5];
                ImageView expandIcon = (ImageView) bindings[1];
                ConstraintLayout container = (ConstraintLayout) bindings[0];
                TextView captionText = (TextView) bindings[8];
                ImageView actionIcon = (ImageView) bindings[4];
                TextView nameText = (TextView) bindings[2];
                TextView descriptionText = (TextView) bindings[3];
                DocumentItemBinding boxesItem = new DocumentItemBinding(component, view, detailsLayout, expandIcon, container, actionIcon, nameText, descriptionText);
                // The two-way listeners are created before the dirty flags and invalidateAll. This
                // lets the first binding pass attach them to the text views.
                boxesItem.nameChangeListener = new NameChangeListener(boxesItem);
                boxesItem.descriptionChangeListener = new DescriptionChangeListener(boxesItem);
                // All bits set, as for the other inline layouts, forces a full first bind.
                boxesItem.mDirtyFlags = -1L;
                boxesItem.detailsLayout.setTag(null);
                boxesItem.expandIcon.setTag(null);
                boxesItem.container.setTag(null);
                boxesItem.actionIcon.setTag(null);
                boxesItem.nameText.setTag(null);
                boxesItem.descriptionText.setTag(null);
                boxesItem.setRootTag(view);
                boxesItem.invalidateAll();
                return boxesItem;
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_boxes_item is invalid. Received: " + tag);
            }
            case 322: {
              if("layout/item_layout_supply_item_0".equals(tag)) {
                return new ExpandableItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_supply_item is invalid. Received: " + tag);
            }
            case 323: {
              if("layout/item_layout_terminal_0".equals(tag)) {
                return new TerminalSettingBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_terminal is invalid. Received: " + tag);
            }
            case 324: {
              if("layout/item_layout_terminal_dialog_item_0".equals(tag)) {
                return new TerminalInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_terminal_dialog_item is invalid. Received: " + tag);
            }
            case 325: {
              if("layout/item_layout_to_0".equals(tag)) {
                return new ImageTextBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_to is invalid. Received: " + tag);
            }
            case 326: {
              if("layout/item_layout_trade_object_0".equals(tag)) {
                return new ItemLayoutEvneVexBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_trade_object is invalid. Received: " + tag);
            }
            case 327: {
              if("layout/item_layout_user_0".equals(tag)) {
                return new UserItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_user is invalid. Received: " + tag);
            }
            case 328: {
              if("layout/item_layout_weight_mark_code_item_0".equals(tag)) {
                return new ItemLayoutWeightMarkCodeItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_weight_mark_code_item is invalid. Received: " + tag);
            }
            case 329: {
              if("layout/item_layout_workplace_trade_object_0".equals(tag)) {
                return new CheckableItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_layout_workplace_trade_object is invalid. Received: " + tag);
            }
            case 330: {
              if("layout/item_oism_check_0".equals(tag)) {
                return new ReceiptItemBinding5(view, component);
              }
              throw new IllegalArgumentException("The tag for item_oism_check is invalid. Received: " + tag);
            }
            case 331: {
              if("layout/item_oism_cz_check_0".equals(tag)) {
                return new ReceiptMarkCodeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_oism_cz_check is invalid. Received: " + tag);
            }
            case 332: {
              if("layout/item_receipt_item_0".equals(tag)) {
                return new ReceiptItemBinding8(view, component);
              }
              throw new IllegalArgumentException("The tag for item_receipt_item is invalid. Received: " + tag);
            }
            case 333: {
              if("layout/item_retail_cz_check_0".equals(tag)) {
                return new MarkCodeItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_cz_check is invalid. Received: " + tag);
            }
            case 334: {
              if("layout/item_retail_oism_check_0".equals(tag)) {
                return new ReceiptItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_oism_check is invalid. Received: " + tag);
            }
            case 335: {
              if("layout/item_retail_oism_cz_check_0".equals(tag)) {
                return new ReceiptItemBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_oism_cz_check is invalid. Received: " + tag);
            }
            case 336: {
              if("layout/item_retail_simplified_display_of_test_results_0".equals(tag)) {
                return new MarkCodeResultBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_retail_simplified_display_of_test_results is invalid. Received: " + tag);
            }
            case 337: {
              if("layout/item_seles_good_0".equals(tag)) {
                return new PriceItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_seles_good is invalid. Received: " + tag);
            }
            case 338: {
              if("layout/item_simplified_display_of_test_results_0".equals(tag)) {
                return new MarkCodeResultBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for item_simplified_display_of_test_results is invalid. Received: " + tag);
            }
            case 339: {
              if("layout/item_tariff_row_0".equals(tag)) {
                return new TariffRowBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for item_tariff_row is invalid. Received: " + tag);
            }
            case 340: {
              if("layout/local_module_additional_block_layout_0".equals(tag)) {
                return new DetailsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for local_module_additional_block_layout is invalid. Received: " + tag);
            }
            case 341: {
              if("layout/nav_header_main_0".equals(tag)) {
                // Here index 0 is the header container itself, which is also the root view passed
                // as the second argument.
                Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, null);
                ConstraintLayout headerLayout = (ConstraintLayout) bindings[0];
                // A SimpleDraweeView comes from the Fresco library, so that library must be
                // initialised before this layout is inflated.
                SimpleDraweeView avatarImage = (SimpleDraweeView) bindings[1];
                TextView emailText = (TextView) bindings[3];
                TextView nameText = (TextView) bindings[2];
                NavHeaderMainBinding navHeader = new NavHeaderMainBinding(component, view, headerLayout, avatarImage, emailText, nameText);
                navHeader.mDirtyFlags = -1L;
                navHeader.headerLayout.setTag(null);
                navHeader.avatarImage.setTag(null);
                navHeader.emailText.setTag(null);
                navHeader.nameText.setTag(null);
                navHeader.setRootTag(view);
                navHeader.invalidateAll();
                return navHeader;
              }
              throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
            }
            case 342: {
              if("layout/organization_management_item_0".equals(tag)) {
                return new ActionRowBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for organization_management_item is invalid. Received: " + tag);
            }
            case 343: {
              if("layout/scales_fragment_0".equals(tag)) {
                return new ScalesFragmentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for scales_fragment is invalid. Received: " + tag);
            }
            // Local indices in this group that have no layout return null through the final
            // statement.
            default:
              break;
          }
          break;
        // Group numbers above 6 only occur for indices over 350, which the lookup never produces.
        // They still return null rather than fail.
        default:
          break;
      }
    }
    // Null tells the caller this mapper has no binding for the layout id.
    return null;
  }

}
