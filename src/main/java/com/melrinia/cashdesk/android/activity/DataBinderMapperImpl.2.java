package com.melrinia.cashdesk.android.activity;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.binding2.AccountBindingImpl;
import app.binding2.ActionBindingImpl;
import app.binding2.ActionButtonBinding;
import app.binding2.ActionButtonsBinding;
import app.binding2.ActionButtonsBinding2;
import app.binding2.ActionPanelBinding;
import app.binding2.ActionProgressBinding;
import app.binding2.AddSupplyItemsMethodDialogBinding;
import app.binding2.ButtonPanelBinding;
import app.binding2.ChooseTerminalDialogBinding;
import app.binding2.CommentFieldBinding;
import app.binding2.ConfirmCancelBinding;
import app.binding2.ConfirmDialogBinding;
import app.binding2.ConfirmDialogBinding2;
import app.binding2.ConfirmDialogBinding3;
import app.binding2.ConfirmDialogBinding4;
import app.binding2.ConfirmRefundBinding2;
import app.binding2.DateOfBirthBinding;
import app.binding2.DialogBinding2;
import app.binding2.DialogButtonsBinding;
import app.binding2.DialogHeaderBinding;
import app.binding2.DialogMessageBindingImpl;
import app.binding2.DisplacementCommentDialogBinding;
import app.binding2.DocumentFormBinding3;
import app.binding2.DocumentFormBinding4;
import app.binding2.DocumentListBinding3;
import app.binding2.DetailsFormBinding;
import app.binding2.EmailFormBindingImpl;
import app.binding2.ExitDialogBinding;
import app.binding2.ImageButtonsBinding;
import app.binding2.InputFormBindingImpl;
import app.binding2.ItemBinding;
import app.binding2.LoginFormBinding2;
import app.binding2.OnlineOrderGiveDialogBinding;
import app.binding2.PaymentListBinding;
import app.binding2.ProgressBinding;
import app.binding2.ProgressBindingImpl;
import app.binding2.ProgressItemBinding2;
import app.binding2.ProgressMessageBinding2;
import app.binding2.ProgressTextBinding;
import app.binding2.ReceiptListBinding;
import app.binding2.RecentListBinding;
import app.binding2.SingleButtonBinding2;
import app.binding2.StatusDialogBinding;
import app.binding2.StatusItemBinding;
import app.binding2.TariffTableBinding;
import app.binding2.TaxSystemBinding;
import app.binding2.TitleButtonsBinding;
import app.binding2.TitleButtonsBinding2;
import app.binding2.TitleButtonsBinding3;

/**
 * Resolves a layout id to its binding class, and checks the root view's tag before any binding is
 * built. Only ids 1 to 50 are handled here. Every other id returns null, and the caller has to
 * treat null as "no binding for this layout".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The initial capacity of 343 only sizes the SparseIntArray so it does not have to grow. It says
   * nothing about how many ids are mapped, and nothing in this class ever puts entries into it or
   * reads from it.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(343);

  // Maps a layout id and its tag to the matching binding class.
  public static ViewDataBinding createBinding(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case number has to stay paired with exactly one layout name and one binding class. If
    // the numbering is renumbered or reordered without changing both sides, views get bound with
    // the wrong class, or they fail the tag check.
    switch (layoutId) {
      case 1: {
        // The tag check compares against a string literal and calls equals on that literal, so a
        // null tag never throws a NullPointerException. A null tag just fails the check and falls
        // through to the IllegalArgumentException below.
        if ("layout/dialog_add_supply_items_method_0".equals(tag)) {
          return new AddSupplyItemsMethodDialogBinding(view, component);
        }
        // A view that reaches a known layout id with a different tag is treated as a mismatch
        // between the layout and this mapper, so it fails loudly instead of returning null. Note
        // the difference: only an unknown layout id yields null.
        throw new IllegalArgumentException("The tag for dialog_add_supply_items_method is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dialog_aging_warning_0".equals(tag)) {
          // The binding class name does not have to match the layout name. Here the aging warning
          // dialog is bound with DialogHeaderBinding. Only the pairing in this switch decides
          // which class is used, so do not go by the names.
          return new DialogHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_aging_warning is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/dialog_blocked_organization_0".equals(tag)) {
          return new StatusDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_blocked_organization is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dialog_bluetooth_scanner_confirm_0".equals(tag)) {
          return new StatusItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_bluetooth_scanner_confirm is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/dialog_cancelable_late_delivery_0".equals(tag)) {
          return new ConfirmDialogBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_cancelable_late_delivery is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_check_passport_0".equals(tag)) {
          return new DateOfBirthBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_check_passport is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_choose_box_0".equals(tag)) {
          return new TaxSystemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_box is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_choose_order_payment_0".equals(tag)) {
          return new PaymentListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_order_payment is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/dialog_choose_order_substatus_0".equals(tag)) {
          return new DocumentListBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_order_substatus is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dialog_choose_terminal_0".equals(tag)) {
          return new ChooseTerminalDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_terminal is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_close_shift_0".equals(tag)) {
          // The close shift dialog layout maps to AccountBindingImpl. If the layout is edited,
          // this class must still match the view's structure.
          return new AccountBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_close_shift is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_confirm_accept_boxes_0".equals(tag)) {
          return new TitleButtonsBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_accept_boxes is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/dialog_confirm_back_boxes_0".equals(tag)) {
          return new TitleButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_back_boxes is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/dialog_confirm_delete_boxes_0".equals(tag)) {
          return new TitleButtonsBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_delete_boxes is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/dialog_confirm_nom_change_group_0".equals(tag)) {
          return new ActionButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_nom_change_group is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/dialog_confirm_calretec_delete_0".equals(tag)) {
          return new DialogButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_calretec_delete is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/dialog_confirm_refund_0".equals(tag)) {
          return new ConfirmRefundBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_confirm_refund is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/dialog_delete_nomenclature_0".equals(tag)) {
          return new ActionButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_nomenclature is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/dialog_delete_purchase_order_0".equals(tag)) {
          return new ActionBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_purchase_order is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/dialog_delete_user_0".equals(tag)) {
          return new ActionPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_user is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/dialog_delivery_return_0".equals(tag)) {
          return new ItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_delivery_return is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/dialog_displacement_comment_0".equals(tag)) {
          return new DisplacementCommentDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_displacement_comment is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/dialog_displacement_document_creation_0".equals(tag)) {
          return new DocumentFormBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_displacement_document_creation is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/dialog_email_edit_0".equals(tag)) {
          return new EmailFormBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_email_edit is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/dialog_exit_0".equals(tag)) {
          return new ExitDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_exit is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/dialog_expired_tariff_organization_0".equals(tag)) {
          return new TariffTableBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_expired_tariff_organization is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_find_route_sheet_0".equals(tag)) {
          return new InputFormBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_find_route_sheet is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_fiscalize_receipt_0".equals(tag)) {
          return new ActionButtonsBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_fiscalize_receipt is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_indicator_info_0".equals(tag)) {
          return new ImageButtonsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_indicator_info is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_interdiction_of_alc_com_0".equals(tag)) {
          return new SingleButtonBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_interdiction_of_alc_com is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_inventory_comment_0".equals(tag)) {
          return new CommentFieldBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_comment is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_inventory_creation_0".equals(tag)) {
          return new DocumentFormBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_inventory_creation is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_late_delivery_0".equals(tag)) {
          return new DialogBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_late_delivery is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_loyalty_save_0".equals(tag)) {
          return new ButtonPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_save is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/dialog_loyalty_update_0".equals(tag)) {
          return new ProgressMessageBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_loyalty_update is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/dialog_mark_action_0".equals(tag)) {
          return new ConfirmCancelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_mark_action is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/dialog_migrate_0".equals(tag)) {
          return new ProgressTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_migrate is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/dialog_calretec_list_0".equals(tag)) {
          return new RecentListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_calretec_list is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/dialog_offline_cancellation_0".equals(tag)) {
          return new ConfirmDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_cancellation is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/dialog_offline_cancelled_order_error_0".equals(tag)) {
          // Some cases build an Impl class directly, such as DialogMessageBindingImpl here. Others
          // use a class without that suffix. Keep each case pointing at the exact class that is
          // listed.
          return new DialogMessageBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_cancelled_order_error is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_offline_refuse_0".equals(tag)) {
          return new ConfirmDialogBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_refuse is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/dialog_offline_refused_order_error_0".equals(tag)) {
          return new ConfirmDialogBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_refused_order_error is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/dialog_online_order_cancel_0".equals(tag)) {
          return new LoginFormBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/dialog_online_order_cancel_delivery_0".equals(tag)) {
          return new DetailsFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel_delivery is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/dialog_online_order_cancel_substatus_0".equals(tag)) {
          return new ReceiptListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_cancel_substatus is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/dialog_online_order_confirm_0".equals(tag)) {
          return new ActionProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_confirm is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/dialog_online_order_drop_loyalty_0".equals(tag)) {
          // Cases 47 and 50 use two different classes, ProgressBinding and ProgressBindingImpl. If
          // they are swapped, each layout is bound with a class built for the other layout.
          return new ProgressBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_drop_loyalty is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/dialog_online_order_give_0".equals(tag)) {
          return new OnlineOrderGiveDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_give is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/dialog_online_order_restore_0".equals(tag)) {
          return new ProgressItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_restore is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/dialog_online_order_take_0".equals(tag)) {
          return new ProgressBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_take is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId matches none of the cases above. Every matched case
    // either returns a binding or throws, so it never falls through to here.
    return null;
  }
}
