package com.melrinia.cashdesk.android.activity;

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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.binding2.ActionTextBinding;
import app.binding2.BoxOrderItemBinding;
import app.binding2.CaptionItemBinding;
import app.binding2.ClientNameBinding;
import app.binding2.CrossButtonBinding;
import app.binding2.DeviceSettingBinding;
import app.binding2.DisplacementItemBinding;
import app.binding2.EdiDocumentHeaderBinding;
import app.binding2.EditableButtonBinding;
import app.binding2.GoodItemBinding;
import app.binding2.GoodsItemBinding;
import app.binding2.InputFieldBinding2;
import app.binding2.InventoryDocumentBinding;
import app.binding2.ItemListBinding2;
import app.binding2.KegOpeningItemBindingImpl;
import app.binding2.LoyaltyItemBinding;
import app.binding2.NamedItemBinding;
import app.binding2.NomenclatureImageBinding;
import app.binding2.NomenclatureItemBinding;
import app.binding2.NomenclatureItemBinding3;
import app.binding2.NomenclatureItemBinding4;
import app.binding2.NomenclatureItemBinding5;
import app.binding2.NomenclatureItemBinding6;
import app.binding2.NotificationItemBinding2;
import app.binding2.OnlineOrderItemBinding;
import app.binding2.OnlineOrderItemBinding2;
import app.binding2.OnlineOrderItemBinding3;
import app.binding2.OnlineOrderItemBinding4;
import app.binding2.OnlineOrderPaymentBinding;
import app.binding2.OnlinePaymentBinding;
import app.binding2.OrderItemBinding;
import app.binding2.OrganizationBinding;
import app.binding2.ParamCheckBoxBinding;
import app.binding2.ParamInputBinding;
import app.binding2.ParamInputBinding2;
import app.binding2.ParamInputBinding3;
import app.binding2.ParamInputBinding4;
import app.binding2.ParamNameBinding;
import app.binding2.PrinterItemBinding;
import app.binding2.ProductItemBinding2;
import app.binding2.ProgressCardBinding2;
import app.binding2.PurchaseInvoiceItemBinding;
import app.binding2.PurchaseOrderBinding3;
import app.binding2.QuantityBinding;
import app.binding2.QuantityBinding.TextChangeListener;
import app.binding2.QuantityBinding2;
import app.binding2.SectionCardBinding;
import app.binding2.SelectableFieldBinding;
import app.binding2.TextInputBinding;
import app.binding2.TextInputBinding3;
import app.binding2.TextLabelBinding;

/**
 * Maps an item layout index and its root view tag to the matching generated binding; only the
 * index range 251 to 300 is handled here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the item layouts with internal ids 251 to 300 after checking the view's tag.
  public static ViewDataBinding getItemLayoutBinding(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Every case checks the tag before building, so a view inflated from a different layout, or a
    // layout variant without the "_0" suffix, fails fast instead of being cast to the wrong
    // binding type.
    switch (layoutIndex) {
      case 251:
        {
          // The tag must match exactly, including the "layout/" prefix and the "_0" suffix; a null
          // tag also fails, because equals is called on the literal.
          if (!"layout/item_layout_displacement_item_0".equals(tag)) {
            // The received tag goes into the message so a mismatch shows which layout was actually
            // inflated.
            String message = "The tag for item_layout_displacement_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = DisplacementItemBinding.viewsWithIds;
          // The count 8 is the size of the returned array; indices 0 to 7 below must stay within
          // it, and the count must change whenever a view with an id is added to the layout.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, DisplacementItemBinding.viewsWithIds);
          Button endButton = (Button) bindings[6];
          Button startButton = (Button) bindings[3];
          EditText inputEditText = (EditText) bindings[5];
          // Index 0 is always the root view in these arrays; the other indices follow the order
          // that mapBindings fills in, not the order the views are listed here.
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          // buttonsLayout is looked up but not passed to the constructor, so the binding never
          // receives it.
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[7];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[4];
          TextView subtitleText = (TextView) bindings[2];
          // The constructor takes the views in its own parameter order, which differs from the
          // array index order; swapping two views of the same type would still compile but bind
          // the wrong widget.
          DisplacementItemBinding binding = new DisplacementItemBinding(component, view, endButton, startButton, inputEditText, rootLayout,
              titleText, inputLayout, subtitleText);
          // Setting every bit of dirtyFlags (-1L) marks all bound expressions as stale, so the
          // first executePendingBindings pass evaluates all of them.
          binding.dirtyFlags = -1L;
          // The layout tags on bound views are cleared after mapping so that later code reading
          // view tags does not see the binding markers.
          binding.endButton.setTag(null);
          binding.startButton.setTag(null);
          binding.inputEditText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.subtitleText.setTag(null);
          // setRootTag attaches this binding to the root view, so a later lookup on the same view
          // finds it instead of binding it again.
          binding.setRootTag(view);
          // invalidateAll schedules the first binding pass; it runs after the tags are cleared and
          // the root tag is set, so the pass sees a fully wired binding.
          binding.invalidateAll();
          return binding;
        }
      case 252:
        if (!"layout/item_layout_edit_online_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_edit_online_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        // Layouts that have no inline setup here get their binding through the constructor, which
        // is given the view first and the component second.
        return new OrderItemBinding(view, component);
      case 253:
        if (!"layout/item_layout_edo_purchase_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_edo_purchase_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PurchaseOrderBinding3(view, component);
      case 254:
        if (!"layout/item_layout_feature_0".equals(tag)) {
          String message = "The tag for item_layout_feature is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureItemBinding6(view, component);
      case 255:
        if (!"layout/item_layout_good_item_0".equals(tag)) {
          String message = "The tag for item_layout_good_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new GoodsItemBinding(view, component);
      case 256:
        {
          if (!"layout/item_layout_inventory_0".equals(tag)) {
            String message = "The tag for item_layout_inventory is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = InventoryDocumentBinding.viewsWithIds;
          // Six slots: the root at 0, the texts at 1 to 4 and the icon at 5. The icon is read but
          // not handed to the binding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, InventoryDocumentBinding.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          TextView summaryText = (TextView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          TextView infoText = (TextView) bindings[3];
          InventoryDocumentBinding binding = new InventoryDocumentBinding(component, view, rootLayout, subtitleText, summaryText, titleText,
              infoText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.subtitleText.setTag(null);
          binding.summaryText.setTag(null);
          binding.titleText.setTag(null);
          binding.infoText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 257:
        {
          if (!"layout/item_layout_inventory_item_0".equals(tag)) {
            String message = "The tag for item_layout_inventory_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = QuantityBinding.viewsWithIds;
          // Thirteen slots (0 to 12). footerLayout, footerText, hintText and buttonsLayout are
          // read but not passed on, so only nine views reach the binding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, QuantityBinding.viewsWithIds);
          ConstraintLayout footerLayout = (ConstraintLayout) bindings[10];
          TextView footerText = (TextView) bindings[11];
          ConstraintLayout contentLayout = (ConstraintLayout) bindings[2];
          TextView hintText = (TextView) bindings[9];
          Button endButton = (Button) bindings[8];
          Button startButton = (Button) bindings[5];
          EditText inputEditText = (EditText) bindings[7];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[12];
          TextView infoText = (TextView) bindings[4];
          TextView subtitleText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[6];
          // contentLayout comes from slot 2 but is the first view argument. The constructor order
          // is not the index order.
          QuantityBinding binding = new QuantityBinding(component, view, contentLayout, endButton, startButton, inputEditText, rootLayout,
              infoText, subtitleText, titleText, inputLayout);
          // The text change listener is created before the dirty flags and tags are set. It holds
          // the binding it was built with, so it must be assigned to that same binding.
          binding.textChangeListener = new TextChangeListener(binding);
          binding.dirtyFlags = -1L;
          binding.contentLayout.setTag(null);
          binding.endButton.setTag(null);
          binding.startButton.setTag(null);
          binding.inputEditText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.infoText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.titleText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 258:
        if (!"layout/item_layout_item_for_remove_0".equals(tag)) {
          String message = "The tag for item_layout_item_for_remove is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NamedItemBinding(view, component);
      case 259:
        {
          if (!"layout/item_layout_keg_opening_0".equals(tag)) {
            String message = "The tag for item_layout_keg_opening is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = KegOpeningItemBindingImpl.viewsWithIds;
          // Seven slots. extraText (5) and divider (6) are read but not passed to the constructor.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, KegOpeningItemBindingImpl.viewsWithIds);
          TextView infoText = (TextView) bindings[4];
          TextView extraText = (TextView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView detailText = (TextView) bindings[3];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[6];
          TextView subtitleText = (TextView) bindings[2];
          KegOpeningItemBindingImpl binding = new KegOpeningItemBindingImpl(component, view, infoText, rootLayout, detailText, titleText,
              subtitleText);
          binding.dirtyFlags = -1L;
          binding.infoText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.detailText.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 260:
        if (!"layout/item_layout_kkm_0".equals(tag)) {
          String message = "The tag for item_layout_kkm is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new DeviceSettingBinding(view, component);
      case 261:
        if (!"layout/item_layout_kkt_operation_0".equals(tag)) {
          String message = "The tag for item_layout_kkt_operation is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ItemListBinding2(view, component);
      case 262:
        if (!"layout/item_layout_kkt_operation_history_0".equals(tag)) {
          String message = "The tag for item_layout_kkt_operation_history is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new SectionCardBinding(view, component);
      case 263:
        {
          if (!"layout/item_layout_loyalty_client_0".equals(tag)) {
            String message = "The tag for item_layout_loyalty_client is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // A null views-with-ids table means only views with binding tags are collected. Three
          // slots: the root at 0 and two texts.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, null);
          TextView titleText = (TextView) bindings[1];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          // Unlike the other cases, this constructor takes the view first and the component last,
          // and lists the views before the root layout.
          ClientNameBinding binding = new ClientNameBinding(view, titleText, subtitleText, rootLayout, component);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 264:
        if (!"layout/item_layout_loyalty_item_0".equals(tag)) {
          String message = "The tag for item_layout_loyalty_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new LoyaltyItemBinding(view, component);
      case 265:
        if (!"layout/item_layout_mark_code_item_0".equals(tag)) {
          String message = "The tag for item_layout_mark_code_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TextLabelBinding(view, component);
      case 266:
        if (!"layout/item_layout_mark_code_scan_item_0".equals(tag)) {
          String message = "The tag for item_layout_mark_code_scan_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CrossButtonBinding(view, component);
      case 267:
        if (!"layout/item_layout_modifier_0".equals(tag)) {
          String message = "The tag for item_layout_modifier is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new GoodItemBinding(view, component);
      case 268:
        {
          if (!"layout/item_layout_new_upd_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = EdiDocumentHeaderBinding.viewsWithIds;
          // Four slots; the divider at 3 is looked up but not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, EdiDocumentHeaderBinding.viewsWithIds);
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView titleText = (TextView) bindings[1];
          TextView subtitleText = (TextView) bindings[2];
          View divider = (View) bindings[3];
          EdiDocumentHeaderBinding binding = new EdiDocumentHeaderBinding(component, view, rootLayout, titleText, subtitleText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 269:
        {
          if (!"layout/item_layout_new_upd_item_changed_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_changed is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = TextInputBinding.viewsWithIds;
          // Cases 269 to 271 share the same six-slot shape: the root at 0, the title at 1, the
          // input layout at 2, the edit text at 3, the icon at 4 and the divider at 5. The icon
          // and divider are not passed on.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, TextInputBinding.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          TextInputBinding binding = new TextInputBinding(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.inputEditText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 270:
        {
          if (!"layout/item_layout_new_upd_item_selected_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_selected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = SelectableFieldBinding.viewsWithIds;
          // This uses the same slot layout as case 269, but a different binding class and
          // views-with-ids table. Keep each case paired with its own class's table.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, SelectableFieldBinding.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          SelectableFieldBinding binding = new SelectableFieldBinding(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.inputEditText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 271:
        {
          if (!"layout/item_layout_new_upd_item_unselected_0".equals(tag)) {
            String message = "The tag for item_layout_new_upd_item_unselected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = InputFieldBinding2.viewsWithIds;
          // The slot layout matches cases 269 and 270. Only the tag and the binding class differ.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, InputFieldBinding2.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextInputEditText inputEditText = (TextInputEditText) bindings[3];
          TextInputLayout inputLayout = (TextInputLayout) bindings[2];
          TextView titleText = (TextView) bindings[1];
          View divider = (View) bindings[5];
          InputFieldBinding2 binding = new InputFieldBinding2(component, view, rootLayout, inputEditText, inputLayout, titleText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.inputEditText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 272:
        if (!"layout/item_layout_nomenclature_action_group_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_action_group_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureItemBinding(view, component);
      case 273:
        if (!"layout/item_layout_nomenclature_dialog_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_dialog_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureItemBinding3(view, component);
      case 274:
        if (!"layout/item_layout_nomenclature_exit_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_exit_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureImageBinding(view, component);
      case 275:
        if (!"layout/item_layout_nomenclature_group_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_group_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureItemBinding4(view, component);
      case 276:
        if (!"layout/item_layout_nomenclature_item_0".equals(tag)) {
          String message = "The tag for item_layout_nomenclature_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NomenclatureItemBinding5(view, component);
      case 277:
        if (!"layout/item_layout_notification_0".equals(tag)) {
          String message = "The tag for item_layout_notification is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new NotificationItemBinding2(view, component);
      case 278:
        if (!"layout/item_layout_online_order_0".equals(tag)) {
          String message = "The tag for item_layout_online_order is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderItemBinding3(view, component);
      case 279:
        if (!"layout/item_layout_online_order_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderItemBinding4(view, component);
      case 280:
        if (!"layout/item_layout_online_order_payment_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_payment_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderPaymentBinding(view, component);
      case 281:
        if (!"layout/item_layout_online_order_retail_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_retail is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderItemBinding(view, component);
      case 282:
        if (!"layout/item_layout_online_order_with_barcode_item_0".equals(tag)) {
          String message = "The tag for item_layout_online_order_with_barcode_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlineOrderItemBinding2(view, component);
      case 283:
        if (!"layout/item_layout_order_box_0".equals(tag)) {
          String message = "The tag for item_layout_order_box is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new BoxOrderItemBinding(view, component);
      case 284:
        if (!"layout/item_layout_order_payment_return_item_0".equals(tag)) {
          String message = "The tag for item_layout_order_payment_return_item is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OnlinePaymentBinding(view, component);
      case 285:
        if (!"layout/item_layout_org_0".equals(tag)) {
          String message = "The tag for item_layout_org is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new CaptionItemBinding(view, component);
      case 286:
        if (!"layout/item_layout_organization_0".equals(tag)) {
          String message = "The tag for item_layout_organization is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new OrganizationBinding(view, component);
      case 287:
        if (!"layout/item_layout_param_boolean_0".equals(tag)) {
          String message = "The tag for item_layout_param_boolean is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ParamCheckBoxBinding(view, component);
      case 288:
        {
          if (!"layout/item_layout_param_button_0".equals(tag)) {
            String message = "The tag for item_layout_param_button is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // A single-slot array holds only the root view, so slot 0 is the button itself, not a
          // child of it.
          Button button = (Button) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          EditableButtonBinding binding = new EditableButtonBinding(component, view, button);
          binding.dirtyFlags = -1L;
          binding.button.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 289:
        {
          if (!"layout/item_layout_param_header_0".equals(tag)) {
            String message = "The tag for item_layout_param_header is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // Here the root view is the header text, since the array has exactly one entry.
          TextView headerText = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ParamNameBinding binding = new ParamNameBinding(component, view, headerText);
          binding.dirtyFlags = -1L;
          binding.headerText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 290:
        if (!"layout/item_layout_param_integer_0".equals(tag)) {
          String message = "The tag for item_layout_param_integer is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new TextInputBinding3(view, component);
      case 291:
        if (!"layout/item_layout_param_menu_0".equals(tag)) {
          String message = "The tag for item_layout_param_menu is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ParamInputBinding2(view, component);
      case 292:
        if (!"layout/item_layout_param_password_0".equals(tag)) {
          String message = "The tag for item_layout_param_password is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ParamInputBinding3(view, component);
      case 293:
        if (!"layout/item_layout_param_password_scan_0".equals(tag)) {
          String message = "The tag for item_layout_param_password_scan is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ParamInputBinding4(view, component);
      case 294:
        if (!"layout/item_layout_param_string_0".equals(tag)) {
          String message = "The tag for item_layout_param_string is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ParamInputBinding(view, component);
      case 295:
        {
          if (!"layout/item_layout_payment_method_0".equals(tag)) {
            String message = "The tag for item_layout_payment_method is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          // As in cases 288 and 289, the root view at slot 0 is the only bound view.
          TextView titleText = (TextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
          ActionTextBinding binding = new ActionTextBinding(component, view, titleText);
          binding.dirtyFlags = -1L;
          binding.titleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 296:
        if (!"layout/item_layout_printer_0".equals(tag)) {
          String message = "The tag for item_layout_printer is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new PrinterItemBinding(view, component);
      case 297:
        if (!"layout/item_layout_progress_online_order_0".equals(tag)) {
          String message = "The tag for item_layout_progress_online_order is invalid. Received: " + tag;
          throw new IllegalArgumentException(message);
        }
        return new ProgressCardBinding2(view, component);
      case 298:
        {
          if (!"layout/item_layout_purchase_invoice_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = PurchaseInvoiceItemBinding.viewsWithIds;
          // Seven slots. The icon (5) and divider (6) are read but dropped, as in case 256, which
          // uses the same index order.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, PurchaseInvoiceItemBinding.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[5];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView subtitleText = (TextView) bindings[2];
          TextView summaryText = (TextView) bindings[4];
          TextView titleText = (TextView) bindings[1];
          TextView infoText = (TextView) bindings[3];
          View divider = (View) bindings[6];
          PurchaseInvoiceItemBinding binding = new PurchaseInvoiceItemBinding(component, view, rootLayout, subtitleText, summaryText,
              titleText, infoText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.subtitleText.setTag(null);
          binding.summaryText.setTag(null);
          binding.titleText.setTag(null);
          binding.infoText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 299:
        {
          if (!"layout/item_layout_purchase_invoice_item_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice_item is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = QuantityBinding2.viewsWithIds;
          // Eight slots. buttonsLayout (6) and divider (7) are not passed to the binding.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, QuantityBinding2.viewsWithIds);
          Button endButton = (Button) bindings[5];
          Button startButton = (Button) bindings[2];
          EditText inputEditText = (EditText) bindings[4];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          RelativeLayout buttonsLayout = (RelativeLayout) bindings[6];
          TextView titleText = (TextView) bindings[1];
          TextInputLayout inputLayout = (TextInputLayout) bindings[3];
          View divider = (View) bindings[7];
          // The end button comes from slot 5 and the start button from slot 2, yet the end button
          // is passed first.
          QuantityBinding2 binding = new QuantityBinding2(component, view, endButton, startButton, inputEditText, rootLayout, titleText,
              inputLayout);
          binding.dirtyFlags = -1L;
          binding.endButton.setTag(null);
          binding.startButton.setTag(null);
          binding.inputEditText.setTag(null);
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.inputLayout.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      case 300:
        {
          if (!"layout/item_layout_purchase_invoice_item_selected_0".equals(tag)) {
            String message = "The tag for item_layout_purchase_invoice_item_selected is invalid. Received: " + tag;
            throw new IllegalArgumentException(message);
          }
          Object viewsWithIds = ProductItemBinding2.viewsWithIds;
          // Five slots. The icon (3) and divider (4) are not passed on, so only the root and the
          // two texts are bound.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, ProductItemBinding2.viewsWithIds);
          ImageView iconImage = (ImageView) bindings[3];
          ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
          TextView titleText = (TextView) bindings[1];
          TextView subtitleText = (TextView) bindings[2];
          View divider = (View) bindings[4];
          ProductItemBinding2 binding = new ProductItemBinding2(component, view, rootLayout, titleText, subtitleText);
          binding.dirtyFlags = -1L;
          binding.rootLayout.setTag(null);
          binding.titleText.setTag(null);
          binding.subtitleText.setTag(null);
          binding.setRootTag(view);
          binding.invalidateAll();
          return binding;
        }
      // Indices outside 251 to 300 return null rather than throwing, so callers must treat null as
      // "not handled here" and try another lookup.
      default:
        return null;
    }
  }
}
