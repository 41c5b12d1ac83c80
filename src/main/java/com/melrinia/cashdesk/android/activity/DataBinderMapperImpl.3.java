package com.melrinia.cashdesk.android.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.EmployeeEditBinding;
import app.binding2.ReceiptActionsBinding;
import app.binding2.ProgressMessageBinding;
import app.binding2.ItemActionsBinding;
import app.binding2.CustomerRequisiteBinding;
import app.binding2.TextButtonsBinding;
import app.binding2.CommentInputBindingImpl;
import app.binding2.ConfirmDialogBindingImpl;
import app.binding2.CustomerFormBinding;
import app.binding2.ProgressButtonsBinding;
import app.binding2.DocumentFormBinding;
import app.binding2.LoadingBinding;
import app.binding2.EditItemBinding;
import app.binding2.TextButtonBinding;
import app.binding2.PurchaseFilterBinding;
import app.binding2.PeriodFilterBinding;
import app.binding2.RequisiteDetailsBinding;
import app.binding2.PhoneEntryBinding;
import app.binding2.CommentBinding2;
import app.binding2.CommentDialogBinding;
import app.binding2.ListBinding4;
import app.binding2.ReceiptActionsBinding3;
import app.binding2.OnlineOrderReasonBinding;
import app.binding2.DisplacementDocumentBinding2;
import app.binding2.RecyclerListBinding3;
import app.binding2.RecyclerListBinding4;
import app.binding2.ReceiptDetailBinding;
import app.binding2.ReceiptCommentBinding;
import app.binding2.ProgressIndicatorBinding;
import app.binding2.StatusToggleBinding;
import app.binding2.TwoButtonBinding2;
import app.binding2.ReceiptDetailsBinding2;
import app.binding2.ProgressInfoBinding;
import app.binding2.NorleVioBinding2;
import app.binding2.LoginFormBinding3;
import app.binding2.HeaderBinding3;
import app.binding2.SupportBinding;
import app.binding2.AnalogListBinding;
import app.binding2.ProgressMessageAltBinding;
import app.binding2.DialogRemoveAllElteTecBinding;
import app.binding2.FragmentAboutV2Binding;
import app.binding2.KegVolumeFormBinding;
import app.binding2.ProgressMessageBinding3;
import app.binding2.ConfirmBinding2;
import app.binding2.EditItemBinding2;
import app.binding2.EgaisProductBinding;
import app.binding2.ProgressDialogBinding;
import app.binding2.EmailProgressBindingImpl;
import app.binding2.TabPagerBinding6;
import app.binding2.TabbedPagerBinding;
import app.binding2.OperationStatusBinding;
import app.binding2.ReceiptTypeBinding;
import app.binding2.TitleButtonBinding;

/**
 * This mapper turns a layout id and a view's tag into a generated binding object. The class to
 * build is chosen by the exact tag string, not by the binding class name. Several class names here
 * do not echo their layout's name, so match on the tag when tracing a layout to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51..100, choosing the variant by the view's tag;
  // returns null for ids outside this range.
  public static ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Each case pairs one id with one layout name and one binding class. The id, the tag string
    // and the class must stay in step. Renumbering an id without changing its case would build the
    // wrong binding or throw for a valid view.
    switch(localizedLayoutId) {
      case 51: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here. It simply fails to match and falls through to the IllegalArgumentException. The
        // same holds for every case below.
        if ("layout/dialog_online_order_take_to_work_0".equals(tag)) {
          // The tag string ends in "_0". Only a tag with exactly this suffix and folder prefix is
          // accepted, so a view whose root tag differs will not bind here.
          return new OperationStatusBinding(view, bindingComponent);
        }
        // A known id with an unexpected tag is rejected rather than returning null. Null is kept
        // for ids outside this range, so a caller can tell "not mine" apart from "mine but
        // mismatched". The message includes the received tag, which may be null.
        throw new IllegalArgumentException("The tag for dialog_online_order_take_to_work is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/dialog_online_order_untake_0".equals(tag)) {
          return new ReceiptActionsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_online_order_untake is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/dialog_open_shift_0".equals(tag)) {
          return new TextButtonsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_open_shift is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/dialog_opened_beer_keg_0".equals(tag)) {
          return new ProgressButtonsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_opened_beer_keg is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/dialog_payment_verification_notification_0".equals(tag)) {
          return new TextButtonBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_verification_notification is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/dialog_phone_edit_0".equals(tag)) {
          return new PhoneEntryBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_phone_edit is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dialog_valvotra_order_info_0".equals(tag)) {
          // The binding class is fixed per tag. ReceiptActionsBinding3 here and
          // ReceiptActionsBinding for id 52 are distinct classes bound to distinct layouts.
          return new ReceiptActionsBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_order_info is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dialog_valvotra_order_refund_0".equals(tag)) {
          return new ReceiptDetailBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_order_refund is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dialog_valvotra_report_0".equals(tag)) {
          return new TwoButtonBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_valvotra_report is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dialog_print_by_fd_0".equals(tag)) {
          return new LoginFormBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_by_fd is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dialog_print_copy_0".equals(tag)) {
          return new ProgressMessageAltBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_copy is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/dialog_print_link_0".equals(tag)) {
          return new ProgressMessageBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_link is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_print_price_0".equals(tag)) {
          return new ProgressDialogBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_price is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_print_receipt_0".equals(tag)) {
          return new ReceiptTypeBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_receipt is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_print_slip_copy_0".equals(tag)) {
          return new ProgressMessageBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_print_slip_copy is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_purchase_invoice_comment_0".equals(tag)) {
          // This case and ids 69, 71 and 82 all bind comment dialogs, but each to its own class.
          // They are not interchangeable, because each class is matched to its own layout's tag.
          return new CommentInputBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoice_comment is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_purchase_invoice_creation_0".equals(tag)) {
          return new DocumentFormBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoice_creation is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_purchase_invoices_filter_0".equals(tag)) {
          return new PurchaseFilterBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_invoices_filter is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_purchase_order_comment_0".equals(tag)) {
          return new CommentBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_purchase_order_comment is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_reason_delete_0".equals(tag)) {
          return new OnlineOrderReasonBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_reason_delete is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_receipt_comment_0".equals(tag)) {
          return new ReceiptCommentBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_receipt_comment is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_refund_0".equals(tag)) {
          return new ReceiptDetailsBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_refund is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_remainder_warning_0".equals(tag)) {
          return new HeaderBinding3(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remainder_warning is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/dialog_remove_all_mark_codes_0".equals(tag)) {
          return new DialogRemoveAllElteTecBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_all_mark_codes is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/dialog_remove_employee_0".equals(tag)) {
          return new ConfirmBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_employee is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/dialog_restore_refused_order_0".equals(tag)) {
          return new EmailProgressBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_restore_refused_order is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/dialog_return_payment_0".equals(tag)) {
          return new TitleButtonBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_return_payment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/dialog_route_sheet_assign_0".equals(tag)) {
          return new ItemActionsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_route_sheet_assign is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/dialog_route_sheet_delete_0".equals(tag)) {
          return new ConfirmDialogBindingImpl(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_route_sheet_delete is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/dialog_save_additional_settings_0".equals(tag)) {
          return new LoadingBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_save_additional_settings is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/dialog_search_on_server_0".equals(tag)) {
          return new PeriodFilterBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_search_on_server is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/dialog_supply_document_comment_0".equals(tag)) {
          return new CommentDialogBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_document_comment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/dialog_supply_document_creation_0".equals(tag)) {
          return new DisplacementDocumentBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_supply_document_creation is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/dialog_sync_0".equals(tag)) {
          return new ProgressIndicatorBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_sync is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/dialog_sync_refs_0".equals(tag)) {
          return new ProgressInfoBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for dialog_sync_refs is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new SupportBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/fragment_about_v2_0".equals(tag)) {
          // Ids 86 and 87 are separate layouts with separate bindings. The v2 tag does not fall
          // back to the id 86 binding.
          return new FragmentAboutV2Binding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_about_v2 is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/fragment_add_box_0".equals(tag)) {
          return new EditItemBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_box is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/fragment_add_customer_info_0".equals(tag)) {
          return new TabPagerBinding6(view, bindingComponent);
        }
        // This branch matches only the sw500dp variant and returns TabbedPagerBinding rather than
        // TabPagerBinding6.
        if ("layout-sw500dp/fragment_add_customer_info_0".equals(tag)) {
          return new TabbedPagerBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_customer_info is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/fragment_add_employee_0".equals(tag)) {
          return new EmployeeEditBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_employee is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/fragment_add_legal_customer_info_0".equals(tag)) {
          return new CustomerRequisiteBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_legal_customer_info is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/fragment_add_loyalty_client_0".equals(tag)) {
          return new CustomerFormBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_loyalty_client is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/fragment_add_pallet_0".equals(tag)) {
          // Ids 88 and 93 use EditItemBinding2 and EditItemBinding respectively. Swapping them
          // would pair each class with the other layout's view.
          return new EditItemBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_pallet is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/fragment_add_private_customer_info_0".equals(tag)) {
          return new RequisiteDetailsBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_add_private_customer_info is invalid. Received: " + tag);
      }
      case 95: {
        // This tag belongs to the sw720dp folder and yields RecyclerListBinding3. The sw720dp-land
        // tag below is a separate exact string and is not matched here. Comparison is exact
        // equality, not a prefix match.
        if ("layout-sw720dp/fragment_additional_settings_0".equals(tag)) {
          return new RecyclerListBinding3(view, bindingComponent);
        }
        // This tag belongs to the landscape sw720dp folder and yields RecyclerListBinding4.
        if ("layout-sw720dp-land/fragment_additional_settings_0".equals(tag)) {
          return new RecyclerListBinding4(view, bindingComponent);
        }
        // This is the default-folder tag. It is tested last, but that does not act as a fallback:
        // any other tag still fails and reaches the exception below.
        if ("layout/fragment_additional_settings_0".equals(tag)) {
          return new ListBinding4(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_additional_settings is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_ai_assistant_0".equals(tag)) {
          return new StatusToggleBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_ai_assistant is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_alcohol_mark_0".equals(tag)) {
          return new NorleVioBinding2(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_alcohol_mark is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_analogue_0".equals(tag)) {
          return new AnalogListBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_analogue is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_beer_keg_opening_0".equals(tag)) {
          return new KegVolumeFormBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_beer_keg_opening is invalid. Received: " + tag);
      }
      case 100: {
        if ("layout/fragment_beer_opening_0".equals(tag)) {
          return new EgaisProductBinding(view, bindingComponent);
        }
        throw new IllegalArgumentException("The tag for fragment_beer_opening is invalid. Received: " + tag);
      }
      // Ids below 51 or above 100 fall here and return null with no exception. A caller that
      // covers the whole id space has to try other ranges when it gets null, rather than treating
      // null as a failure.
      default:
        return null;
    }
  }

}
