package com.melrinia.cashdesk.android.activity;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;

/**
 * Maps data binding layout tags to layout ids and resolves data binders for views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds layout ids keyed by layout id. The initial capacity of 343 only presizes the backing
   * arrays and does not limit how many entries it may hold. SparseIntArray.get returns 0 for a key
   * it does not contain, so getDataBinder treats a missing id the same as a stored 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(343);

  /**
   * Resolves a view's data binding tag to its layout resource id. Tags take the form "<resource
   * directory>/<layout name>_0", for example "layout-sw720dp/fragment_login_0". The directory part
   * keeps its configuration qualifiers, so each qualified variant needs its own key. Returns 0
   * when no id is found.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 instead of being passed to the lookup. Callers treat 0 as "no known
    // layout".
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match. A tag with a different qualifier, casing or suffix than
    // the keys below finds no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so an unknown tag is turned into 0
    // here instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding for a set of root views inflated from layoutId. In this class every path
   * that does not throw returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent mComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Without this check, views[0]
    // would throw ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0)
        return null;
    // The tag is checked only when layoutIds holds a positive value for this id. A missing id
    // reads as 0 and skips the check.
    if(layoutIds.get(layoutId) > 0) {
      // The first root view must carry a tag for a known layout id. An untagged view fails loudly
      // here instead of returning null without notice. A tagged view still returns null.
      if(views[0].getTag() == null)
          throw new RuntimeException("view must have a tag");
      else
          return null;
    }
      // Layout ids that layoutIds does not hold as positive values return null without checking
      // any view.
      return null;
  }

  /**
   * Static lookup from data binding tag strings to layout resource ids. It is filled once, when
   * the class is first initialized, and is read by getLayoutId.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * There are 379 put calls below. With capacity 379, HashMap rounds the table up to 512
     * buckets, which allows 512 × 0.75 = 384 entries before a resize. So the full set fits without
     * rehashing. Adding more than 5 keys would cause one resize during class initialization. The
     * map is public, static and mutable, so any code can change the results of getLayoutId.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(379);

    static {
      // Every key ends in "_0" and is prefixed with its resource directory. The value is the
      // shared R.layout id, which has no qualifier. Keys must stay unique. A repeated put with the
      // same key silently replaces the earlier value.
      sKeys.put("layout/dialog_add_supply_items_method_0", R.layout.dialog_add_supply_items_method);
      sKeys.put("layout/dialog_aging_warning_0", R.layout.dialog_aging_warning);
      sKeys.put("layout/dialog_blocked_organization_0", R.layout.dialog_blocked_organization);
      sKeys.put("layout/dialog_bluetooth_scanner_confirm_0", R.layout.dialog_bluetooth_scanner_confirm);
      sKeys.put("layout/dialog_cancelable_late_delivery_0", R.layout.dialog_cancelable_late_delivery);
      sKeys.put("layout/dialog_check_passport_0", R.layout.dialog_check_passport);
      sKeys.put("layout/dialog_choose_box_0", R.layout.dialog_choose_box);
      sKeys.put("layout/dialog_choose_order_payment_0", R.layout.dialog_choose_order_payment);
      sKeys.put("layout/dialog_choose_order_substatus_0", R.layout.dialog_choose_order_substatus);
      sKeys.put("layout/dialog_choose_terminal_0", R.layout.dialog_choose_terminal);
      sKeys.put("layout/dialog_close_shift_0", R.layout.dialog_close_shift);
      sKeys.put("layout/dialog_confirm_accept_boxes_0", R.layout.dialog_confirm_accept_boxes);
      sKeys.put("layout/dialog_confirm_back_boxes_0", R.layout.dialog_confirm_back_boxes);
      sKeys.put("layout/dialog_confirm_delete_boxes_0", R.layout.dialog_confirm_delete_boxes);
      sKeys.put("layout/dialog_confirm_nom_change_group_0", R.layout.dialog_confirm_nom_change_group);
      sKeys.put("layout/dialog_confirm_calretec_delete_0", R.layout.dialog_confirm_calretec_delete);
      sKeys.put("layout/dialog_confirm_refund_0", R.layout.dialog_confirm_refund);
      sKeys.put("layout/dialog_delete_nomenclature_0", R.layout.dialog_delete_nomenclature);
      sKeys.put("layout/dialog_delete_purchase_order_0", R.layout.dialog_delete_purchase_order);
      sKeys.put("layout/dialog_delete_user_0", R.layout.dialog_delete_user);
      sKeys.put("layout/dialog_delivery_return_0", R.layout.dialog_delivery_return);
      sKeys.put("layout/dialog_displacement_comment_0", R.layout.dialog_displacement_comment);
      sKeys.put("layout/dialog_displacement_document_creation_0", R.layout.dialog_displacement_document_creation);
      sKeys.put("layout/dialog_email_edit_0", R.layout.dialog_email_edit);
      sKeys.put("layout/dialog_exit_0", R.layout.dialog_exit);
      sKeys.put("layout/dialog_expired_tariff_organization_0", R.layout.dialog_expired_tariff_organization);
      sKeys.put("layout/dialog_find_route_sheet_0", R.layout.dialog_find_route_sheet);
      sKeys.put("layout/dialog_fiscalize_receipt_0", R.layout.dialog_fiscalize_receipt);
      sKeys.put("layout/dialog_indicator_info_0", R.layout.dialog_indicator_info);
      sKeys.put("layout/dialog_interdiction_of_alc_com_0", R.layout.dialog_interdiction_of_alc_com);
      sKeys.put("layout/dialog_inventory_comment_0", R.layout.dialog_inventory_comment);
      sKeys.put("layout/dialog_inventory_creation_0", R.layout.dialog_inventory_creation);
      sKeys.put("layout/dialog_late_delivery_0", R.layout.dialog_late_delivery);
      sKeys.put("layout/dialog_loyalty_save_0", R.layout.dialog_loyalty_save);
      sKeys.put("layout/dialog_loyalty_update_0", R.layout.dialog_loyalty_update);
      sKeys.put("layout/dialog_mark_action_0", R.layout.dialog_mark_action);
      sKeys.put("layout/dialog_migrate_0", R.layout.dialog_migrate);
      sKeys.put("layout/dialog_calretec_list_0", R.layout.dialog_calretec_list);
      sKeys.put("layout/dialog_offline_cancellation_0", R.layout.dialog_offline_cancellation);
      sKeys.put("layout/dialog_offline_cancelled_order_error_0", R.layout.dialog_offline_cancelled_order_error);
      sKeys.put("layout/dialog_offline_refuse_0", R.layout.dialog_offline_refuse);
      sKeys.put("layout/dialog_offline_refused_order_error_0", R.layout.dialog_offline_refused_order_error);
      sKeys.put("layout/dialog_online_order_cancel_0", R.layout.dialog_online_order_cancel);
      sKeys.put("layout/dialog_online_order_cancel_delivery_0", R.layout.dialog_online_order_cancel_delivery);
      sKeys.put("layout/dialog_online_order_cancel_substatus_0", R.layout.dialog_online_order_cancel_substatus);
      sKeys.put("layout/dialog_online_order_confirm_0", R.layout.dialog_online_order_confirm);
      sKeys.put("layout/dialog_online_order_drop_loyalty_0", R.layout.dialog_online_order_drop_loyalty);
      sKeys.put("layout/dialog_online_order_give_0", R.layout.dialog_online_order_give);
      sKeys.put("layout/dialog_online_order_restore_0", R.layout.dialog_online_order_restore);
      sKeys.put("layout/dialog_online_order_take_0", R.layout.dialog_online_order_take);
      sKeys.put("layout/dialog_online_order_take_to_work_0", R.layout.dialog_online_order_take_to_work);
      sKeys.put("layout/dialog_online_order_untake_0", R.layout.dialog_online_order_untake);
      sKeys.put("layout/dialog_open_shift_0", R.layout.dialog_open_shift);
      sKeys.put("layout/dialog_opened_beer_keg_0", R.layout.dialog_opened_beer_keg);
      sKeys.put("layout/dialog_payment_verification_notification_0", R.layout.dialog_payment_verification_notification);
      sKeys.put("layout/dialog_phone_edit_0", R.layout.dialog_phone_edit);
      sKeys.put("layout/dialog_valvotra_order_info_0", R.layout.dialog_valvotra_order_info);
      sKeys.put("layout/dialog_valvotra_order_refund_0", R.layout.dialog_valvotra_order_refund);
      sKeys.put("layout/dialog_valvotra_report_0", R.layout.dialog_valvotra_report);
      sKeys.put("layout/dialog_print_by_fd_0", R.layout.dialog_print_by_fd);
      sKeys.put("layout/dialog_print_copy_0", R.layout.dialog_print_copy);
      sKeys.put("layout/dialog_print_link_0", R.layout.dialog_print_link);
      sKeys.put("layout/dialog_print_price_0", R.layout.dialog_print_price);
      sKeys.put("layout/dialog_print_receipt_0", R.layout.dialog_print_receipt);
      sKeys.put("layout/dialog_print_slip_copy_0", R.layout.dialog_print_slip_copy);
      sKeys.put("layout/dialog_purchase_invoice_comment_0", R.layout.dialog_purchase_invoice_comment);
      sKeys.put("layout/dialog_purchase_invoice_creation_0", R.layout.dialog_purchase_invoice_creation);
      sKeys.put("layout/dialog_purchase_invoices_filter_0", R.layout.dialog_purchase_invoices_filter);
      sKeys.put("layout/dialog_purchase_order_comment_0", R.layout.dialog_purchase_order_comment);
      sKeys.put("layout/dialog_reason_delete_0", R.layout.dialog_reason_delete);
      sKeys.put("layout/dialog_receipt_comment_0", R.layout.dialog_receipt_comment);
      sKeys.put("layout/dialog_refund_0", R.layout.dialog_refund);
      sKeys.put("layout/dialog_remainder_warning_0", R.layout.dialog_remainder_warning);
      sKeys.put("layout/dialog_remove_all_mark_codes_0", R.layout.dialog_remove_all_mark_codes);
      sKeys.put("layout/dialog_remove_employee_0", R.layout.dialog_remove_employee);
      sKeys.put("layout/dialog_restore_refused_order_0", R.layout.dialog_restore_refused_order);
      sKeys.put("layout/dialog_return_payment_0", R.layout.dialog_return_payment);
      sKeys.put("layout/dialog_route_sheet_assign_0", R.layout.dialog_route_sheet_assign);
      sKeys.put("layout/dialog_route_sheet_delete_0", R.layout.dialog_route_sheet_delete);
      sKeys.put("layout/dialog_save_additional_settings_0", R.layout.dialog_save_additional_settings);
      sKeys.put("layout/dialog_search_on_server_0", R.layout.dialog_search_on_server);
      sKeys.put("layout/dialog_supply_document_comment_0", R.layout.dialog_supply_document_comment);
      sKeys.put("layout/dialog_supply_document_creation_0", R.layout.dialog_supply_document_creation);
      sKeys.put("layout/dialog_sync_0", R.layout.dialog_sync);
      sKeys.put("layout/dialog_sync_refs_0", R.layout.dialog_sync_refs);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_about_v2_0", R.layout.fragment_about_v2);
      sKeys.put("layout/fragment_add_box_0", R.layout.fragment_add_box);
      sKeys.put("layout/fragment_add_customer_info_0", R.layout.fragment_add_customer_info);
      // Qualified variants such as "layout-sw500dp" map to the same R.layout id as the unqualified
      // entry. A tag from either resource directory therefore resolves to one id.
      sKeys.put("layout-sw500dp/fragment_add_customer_info_0", R.layout.fragment_add_customer_info);
      sKeys.put("layout/fragment_add_employee_0", R.layout.fragment_add_employee);
      sKeys.put("layout/fragment_add_legal_customer_info_0", R.layout.fragment_add_legal_customer_info);
      sKeys.put("layout/fragment_add_loyalty_client_0", R.layout.fragment_add_loyalty_client);
      sKeys.put("layout/fragment_add_pallet_0", R.layout.fragment_add_pallet);
      sKeys.put("layout/fragment_add_private_customer_info_0", R.layout.fragment_add_private_customer_info);
      // A layout can appear under several qualifier directories. Here "layout-sw720dp",
      // "layout-sw720dp-land" and "layout" each get their own key for the same id. Put order does
      // not affect the result because the keys differ.
      sKeys.put("layout-sw720dp/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout-sw720dp-land/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout/fragment_additional_settings_0", R.layout.fragment_additional_settings);
      sKeys.put("layout/fragment_ai_assistant_0", R.layout.fragment_ai_assistant);
      sKeys.put("layout/fragment_alcohol_mark_0", R.layout.fragment_alcohol_mark);
      sKeys.put("layout/fragment_analogue_0", R.layout.fragment_analogue);
      sKeys.put("layout/fragment_beer_keg_opening_0", R.layout.fragment_beer_keg_opening);
      sKeys.put("layout/fragment_beer_opening_0", R.layout.fragment_beer_opening);
      sKeys.put("layout/fragment_bluetooth_scanner_0", R.layout.fragment_bluetooth_scanner);
      sKeys.put("layout/fragment_bluetooth_scanner_step_0", R.layout.fragment_bluetooth_scanner_step);
      sKeys.put("layout/fragment_bluetooth_scanner_view_pager_0", R.layout.fragment_bluetooth_scanner_view_pager);
      sKeys.put("layout/fragment_boxes_0", R.layout.fragment_boxes);
      sKeys.put("layout/fragment_boxes_scan_0", R.layout.fragment_boxes_scan);
      sKeys.put("layout/fragment_card_payment_0", R.layout.fragment_card_payment);
      sKeys.put("layout/fragment_com_scanner_0", R.layout.fragment_com_scanner);
      sKeys.put("layout/fragment_confirm_registration_0", R.layout.fragment_confirm_registration);
      sKeys.put("layout-sw720dp/fragment_confirm_registration_0", R.layout.fragment_confirm_registration);
      sKeys.put("layout/fragment_confirm_sms_code_0", R.layout.fragment_confirm_sms_code);
      sKeys.put("layout/fragment_correction_0", R.layout.fragment_correction);
      sKeys.put("layout-sw720dp/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout-sw720dp-land/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_organization_0", R.layout.fragment_create_organization);
      sKeys.put("layout/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout-sw720dp/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout-sw720dp-land/fragment_create_trade_object_0", R.layout.fragment_create_trade_object);
      sKeys.put("layout/fragment_datamatrix_0", R.layout.fragment_datamatrix);
      sKeys.put("layout/fragment_displacement_document_0", R.layout.fragment_displacement_document);
      sKeys.put("layout/fragment_displacement_documents_0", R.layout.fragment_displacement_documents);
      sKeys.put("layout/fragment_display_0", R.layout.fragment_display);
      sKeys.put("layout/fragment_documents_0", R.layout.fragment_documents);
      sKeys.put("layout/fragment_edit_loyalty_client_0", R.layout.fragment_edit_loyalty_client);
      sKeys.put("layout/fragment_edit_mark_codes_scan_0", R.layout.fragment_edit_mark_codes_scan);
      sKeys.put("layout/fragment_edit_online_order_0", R.layout.fragment_edit_online_order);
      sKeys.put("layout/fragment_edo_0", R.layout.fragment_edo);
      sKeys.put("layout/fragment_edo_dashboard_0", R.layout.fragment_edo_dashboard);
      sKeys.put("layout/fragment_edo_purchase_orders_0", R.layout.fragment_edo_purchase_orders);
      sKeys.put("layout/fragment_edo_remainders_0", R.layout.fragment_edo_remainders);
      sKeys.put("layout/fragment_edo_sales_0", R.layout.fragment_edo_sales);
      sKeys.put("layout/fragment_edo_web_view_0", R.layout.fragment_edo_web_view);
      sKeys.put("layout/fragment_employees_0", R.layout.fragment_employees);
      sKeys.put("layout/fragment_features_0", R.layout.fragment_features);
      sKeys.put("layout/fragment_finished_orders_0", R.layout.fragment_finished_orders);
      sKeys.put("layout/fragment_obvimex_0", R.layout.fragment_obvimex);
      sKeys.put("layout/fragment_good_info_0", R.layout.fragment_good_info);
      sKeys.put("layout/fragment_goods_search_0", R.layout.fragment_goods_search);
      sKeys.put("layout/fragment_intoduction_payment_0", R.layout.fragment_intoduction_payment);
      sKeys.put("layout/fragment_inventories_0", R.layout.fragment_inventories);
      sKeys.put("layout/fragment_inventory_0", R.layout.fragment_inventory);
      sKeys.put("layout/fragment_kkms_0", R.layout.fragment_kkms);
      sKeys.put("layout/fragment_kkms_add_0", R.layout.fragment_kkms_add);
      sKeys.put("layout/fragment_kkt_operations_0", R.layout.fragment_kkt_operations);
      sKeys.put("layout/fragment_kkt_operations_filter_0", R.layout.fragment_kkt_operations_filter);
      sKeys.put("layout/fragment_list_beer_keg_opening_0", R.layout.fragment_list_beer_keg_opening);
      sKeys.put("layout/fragment_list_beer_opening_0", R.layout.fragment_list_beer_opening);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      // Four keys resolve to R.layout.fragment_login, one per resource directory: "layout",
      // "layout-sw350dp", "layout-sw720dp" and "layout-sw720dp-land". If one of these directories
      // is removed while its key stays, nothing here fails. If a directory is added without a key,
      // getLayoutId returns 0 for views inflated from it.
      sKeys.put("layout-sw350dp/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-sw720dp/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout-sw720dp-land/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_loyalty_clients_0", R.layout.fragment_loyalty_clients);
      sKeys.put("layout-sw720dp/fragment_loyalty_clients_0", R.layout.fragment_loyalty_clients);
      sKeys.put("layout/fragment_loyalty_online_order_0", R.layout.fragment_loyalty_online_order);
      sKeys.put("layout/fragment_loyalty_scan_0", R.layout.fragment_loyalty_scan);
      sKeys.put("layout/fragment_management_0", R.layout.fragment_management);
      sKeys.put("layout/fragment_mark_codes_scan_0", R.layout.fragment_mark_codes_scan);
      sKeys.put("layout/fragment_mark_codes_scan_delete_0", R.layout.fragment_mark_codes_scan_delete);
      sKeys.put("layout/fragment_modifiers_0", R.layout.fragment_modifiers);
      sKeys.put("layout/fragment_multi_scan_barcode_0", R.layout.fragment_multi_scan_barcode);
      sKeys.put("layout/fragment_my_orders_0", R.layout.fragment_my_orders);
      sKeys.put("layout-sw720dp/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout-sw720dp-land/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_password_0", R.layout.fragment_new_password);
      sKeys.put("layout/fragment_new_upd_0", R.layout.fragment_new_upd);
      sKeys.put("layout/fragment_new_upds_0", R.layout.fragment_new_upds);
      sKeys.put("layout/fragment_nomenclature_calculate_0", R.layout.fragment_nomenclature_calculate);
      sKeys.put("layout/fragment_nomenclature_create_0", R.layout.fragment_nomenclature_create);
      sKeys.put("layout/fragment_nomenclature_picture_0", R.layout.fragment_nomenclature_picture);
      sKeys.put("layout/fragment_nomenclature_weight_0", R.layout.fragment_nomenclature_weight);
      sKeys.put("layout/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout-sw600dp/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout-sw720dp/fragment_calretec_0", R.layout.fragment_calretec);
      sKeys.put("layout/fragment_calretec_change_group_0", R.layout.fragment_calretec_change_group);
      sKeys.put("layout/fragment_calretec_scan_0", R.layout.fragment_calretec_scan);
      sKeys.put("layout/fragment_notification_web_view_0", R.layout.fragment_notification_web_view);
      sKeys.put("layout/fragment_notifications_list_0", R.layout.fragment_notifications_list);
      sKeys.put("layout/fragment_oism_check_0", R.layout.fragment_oism_check);
      sKeys.put("layout/fragment_online_order_0", R.layout.fragment_online_order);
      sKeys.put("layout-sw720dp-land/fragment_online_orders_0", R.layout.fragment_online_orders);
      sKeys.put("layout/fragment_online_orders_0", R.layout.fragment_online_orders);
      sKeys.put("layout/fragment_online_orders_retail_0", R.layout.fragment_online_orders_retail);
      sKeys.put("layout/fragment_online_orders_retail_filter_0", R.layout.fragment_online_orders_retail_filter);
      sKeys.put("layout/fragment_opened_beer_keg_0", R.layout.fragment_opened_beer_keg);
      sKeys.put("layout/fragment_orders_map_0", R.layout.fragment_orders_map);
      sKeys.put("layout/fragment_organization_management_0", R.layout.fragment_organization_management);
      sKeys.put("layout/fragment_organization_promotions_0", R.layout.fragment_organization_promotions);
      sKeys.put("layout-sw720dp/fragment_organizations_0", R.layout.fragment_organizations);
      // "layout-sw720dp-port" is a separate key from "layout-sw720dp". The tag string includes the
      // orientation qualifier, so each directory needs its own entry.
      sKeys.put("layout-sw720dp-port/fragment_organizations_0", R.layout.fragment_organizations);
      sKeys.put("layout/fragment_organizations_0", R.layout.fragment_organizations);
      sKeys.put("layout/fragment_payment_amounts_0", R.layout.fragment_payment_amounts);
      sKeys.put("layout/fragment_payment_card_horeca_retail_0", R.layout.fragment_payment_card_horeca_retail);
      sKeys.put("layout/fragment_payment_retail_0", R.layout.fragment_payment_retail);
      sKeys.put("layout/fragment_payment_retail_cash_0", R.layout.fragment_payment_retail_cash);
      sKeys.put("layout/fragment_payment_retail_mixed_0", R.layout.fragment_payment_retail_mixed);
      sKeys.put("layout/fragment_payment_retail_v2_0", R.layout.fragment_payment_retail_v2);
      sKeys.put("layout/fragment_period_report_0", R.layout.fragment_period_report);
      // The qualified keys may come before the unqualified one. Order is irrelevant because
      // HashMap lookups depend only on the key string.
      sKeys.put("layout-sw350dp/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout-sw720dp/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout/fragment_pin_0", R.layout.fragment_pin);
      sKeys.put("layout/fragment_valvotra_scan_0", R.layout.fragment_valvotra_scan);
      sKeys.put("layout/fragment_printers_0", R.layout.fragment_printers);
      sKeys.put("layout/fragment_printers_add_0", R.layout.fragment_printers_add);
      sKeys.put("layout/fragment_profile_user_0", R.layout.fragment_profile_user);
      sKeys.put("layout/fragment_promotion_picture_0", R.layout.fragment_promotion_picture);
      sKeys.put("layout/fragment_purchase_invoice_0", R.layout.fragment_purchase_invoice);
      sKeys.put("layout/fragment_purchase_invoices_0", R.layout.fragment_purchase_invoices);
      sKeys.put("layout/fragment_purchase_order_0", R.layout.fragment_purchase_order);
      sKeys.put("layout/fragment_purchase_orders_0", R.layout.fragment_purchase_orders);
      sKeys.put("layout/fragment_receipt_0", R.layout.fragment_receipt);
      sKeys.put("layout-sw500dp/fragment_receipt_discount_0", R.layout.fragment_receipt_discount);
      sKeys.put("layout/fragment_receipt_discount_0", R.layout.fragment_receipt_discount);
      sKeys.put("layout/fragment_receipt_item_0", R.layout.fragment_receipt_item);
      sKeys.put("layout/fragment_receipt_item_edit_retail_0", R.layout.fragment_receipt_item_edit_retail);
      // The qualifier "layout-sw500dp-land" on its own maps to the same id as the plain "layout"
      // key on the line above.
      sKeys.put("layout-sw500dp-land/fragment_receipt_item_edit_retail_0", R.layout.fragment_receipt_item_edit_retail);
      sKeys.put("layout/fragment_receipt_multi_scan_barcode_0", R.layout.fragment_receipt_multi_scan_barcode);
      sKeys.put("layout/fragment_receipt_send_0", R.layout.fragment_receipt_send);
      sKeys.put("layout/fragment_receipt_send_report_0", R.layout.fragment_receipt_send_report);
      sKeys.put("layout/fragment_receipts_0", R.layout.fragment_receipts);
      sKeys.put("layout/fragment_receipts_filter_0", R.layout.fragment_receipts_filter);
      sKeys.put("layout/fragment_receipts_retail_0", R.layout.fragment_receipts_retail);
      sKeys.put("layout/fragment_recipe_enter_0", R.layout.fragment_recipe_enter);
      sKeys.put("layout-sw720dp/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout-sw720dp-land/fragment_registration_0", R.layout.fragment_registration);
      sKeys.put("layout/fragment_related_goods_0", R.layout.fragment_related_goods);
      sKeys.put("layout/fragment_remove_invalid_items_0", R.layout.fragment_remove_invalid_items);
      sKeys.put("layout/fragment_remove_mark_codes_0", R.layout.fragment_remove_mark_codes);
      sKeys.put("layout-sw720dp/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout-sw720dp-land/fragment_reports_0", R.layout.fragment_reports);
      sKeys.put("layout-sw720dp/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout-sw720dp-land/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_retail_oism_check_0", R.layout.fragment_retail_oism_check);
      sKeys.put("layout/fragment_route_sheet_0", R.layout.fragment_route_sheet);
      sKeys.put("layout/fragment_route_sheets_0", R.layout.fragment_route_sheets);
      sKeys.put("layout/fragment_sales_0", R.layout.fragment_sales);
      sKeys.put("layout/fragment_sales_group_filter_fragment_0", R.layout.fragment_sales_group_filter_fragment);
      sKeys.put("layout/fragment_scan_add_device_0", R.layout.fragment_scan_add_device);
      sKeys.put("layout/fragment_scan_barcode_0", R.layout.fragment_scan_barcode);
      sKeys.put("layout/fragment_scan_route_sheet_0", R.layout.fragment_scan_route_sheet);
      sKeys.put("layout/fragment_scanner_connection_0", R.layout.fragment_scanner_connection);
      sKeys.put("layout/fragment_scanner_image_step_0", R.layout.fragment_scanner_image_step);
      sKeys.put("layout/fragment_search_orders_0", R.layout.fragment_search_orders);
      sKeys.put("layout-sw720dp/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw720dp-port/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout-sw720dp-land/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_statistics_0", R.layout.fragment_statistics);
      sKeys.put("layout/fragment_strong_alcohol_opening_fragment_0", R.layout.fragment_strong_alcohol_opening_fragment);
      sKeys.put("layout/fragment_supply_box_0", R.layout.fragment_supply_box);
      sKeys.put("layout/fragment_supply_document_0", R.layout.fragment_supply_document);
      sKeys.put("layout/fragment_supply_documents_0", R.layout.fragment_supply_documents);
      sKeys.put("layout/fragment_tare_opening_0", R.layout.fragment_tare_opening);
      sKeys.put("layout/fragment_terminals_0", R.layout.fragment_terminals);
      sKeys.put("layout/fragment_terminals_add_0", R.layout.fragment_terminals_add);
      sKeys.put("layout-sw720dp/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout-sw720dp-port/fragment_trade_objects_0", R.layout.fragment_trade_objects);
      sKeys.put("layout/fragment_trade_objects_management_0", R.layout.fragment_trade_objects_management);
      sKeys.put("layout/fragment_unassigned_orders_0", R.layout.fragment_unassigned_orders);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout-sw720dp-land/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout-sw720dp/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout/fragment_utm_0", R.layout.fragment_utm);
      sKeys.put("layout/fragment_without_change_payment_retal_cash_0", R.layout.fragment_without_change_payment_retal_cash);
      sKeys.put("layout/fragment_worklace_0", R.layout.fragment_worklace);
      // Included layouts are looked up by their own tags, in the same "<directory>/<name>_0" form
      // as top-level layouts.
      sKeys.put("layout/include_first_pin_input_0", R.layout.include_first_pin_input);
      sKeys.put("layout/include_second_pin_input_0", R.layout.include_second_pin_input);
      sKeys.put("layout/item_cz_check_0", R.layout.item_cz_check);
      sKeys.put("layout/item_employee_0", R.layout.item_employee);
      sKeys.put("layout/item_layout_add_box_item_0", R.layout.item_layout_add_box_item);
      sKeys.put("layout/item_layout_additional_setting_0", R.layout.item_layout_additional_setting);
      sKeys.put("layout/item_layout_analogue_0", R.layout.item_layout_analogue);
      sKeys.put("layout/item_layout_bank_0", R.layout.item_layout_bank);
      sKeys.put("layout/item_layout_beer_opening_0", R.layout.item_layout_beer_opening);
      sKeys.put("layout/item_layout_box_0", R.layout.item_layout_box);
      sKeys.put("layout/item_layout_box_item_0", R.layout.item_layout_box_item);
      sKeys.put("layout/item_layout_box_order_0", R.layout.item_layout_box_order);
      sKeys.put("layout/item_layout_client_loyalty_card_0", R.layout.item_layout_client_loyalty_card);
      sKeys.put("layout/item_layout_composite_good_0", R.layout.item_layout_composite_good);
      sKeys.put("layout/item_layout_displacement_0", R.layout.item_layout_displacement);
      sKeys.put("layout/item_layout_displacement_item_0", R.layout.item_layout_displacement_item);
      sKeys.put("layout/item_layout_edit_online_order_item_0", R.layout.item_layout_edit_online_order_item);
      sKeys.put("layout/item_layout_edo_purchase_order_item_0", R.layout.item_layout_edo_purchase_order_item);
      sKeys.put("layout/item_layout_feature_0", R.layout.item_layout_feature);
      sKeys.put("layout/item_layout_good_item_0", R.layout.item_layout_good_item);
      sKeys.put("layout/item_layout_inventory_0", R.layout.item_layout_inventory);
      sKeys.put("layout/item_layout_inventory_item_0", R.layout.item_layout_inventory_item);
      sKeys.put("layout/item_layout_item_for_remove_0", R.layout.item_layout_item_for_remove);
      sKeys.put("layout/item_layout_keg_opening_0", R.layout.item_layout_keg_opening);
      sKeys.put("layout/item_layout_kkm_0", R.layout.item_layout_kkm);
      sKeys.put("layout/item_layout_kkt_operation_0", R.layout.item_layout_kkt_operation);
      sKeys.put("layout/item_layout_kkt_operation_history_0", R.layout.item_layout_kkt_operation_history);
      sKeys.put("layout/item_layout_loyalty_client_0", R.layout.item_layout_loyalty_client);
      sKeys.put("layout/item_layout_loyalty_item_0", R.layout.item_layout_loyalty_item);
      sKeys.put("layout/item_layout_mark_code_item_0", R.layout.item_layout_mark_code_item);
      sKeys.put("layout/item_layout_mark_code_scan_item_0", R.layout.item_layout_mark_code_scan_item);
      sKeys.put("layout/item_layout_modifier_0", R.layout.item_layout_modifier);
      sKeys.put("layout/item_layout_new_upd_0", R.layout.item_layout_new_upd);
      sKeys.put("layout/item_layout_new_upd_item_changed_0", R.layout.item_layout_new_upd_item_changed);
      sKeys.put("layout/item_layout_new_upd_item_selected_0", R.layout.item_layout_new_upd_item_selected);
      sKeys.put("layout/item_layout_new_upd_item_unselected_0", R.layout.item_layout_new_upd_item_unselected);
      sKeys.put("layout/item_layout_nomenclature_action_group_item_0", R.layout.item_layout_nomenclature_action_group_item);
      sKeys.put("layout/item_layout_nomenclature_dialog_item_0", R.layout.item_layout_nomenclature_dialog_item);
      sKeys.put("layout/item_layout_nomenclature_exit_item_0", R.layout.item_layout_nomenclature_exit_item);
      sKeys.put("layout/item_layout_nomenclature_group_item_0", R.layout.item_layout_nomenclature_group_item);
      sKeys.put("layout/item_layout_nomenclature_item_0", R.layout.item_layout_nomenclature_item);
      sKeys.put("layout/item_layout_notification_0", R.layout.item_layout_notification);
      sKeys.put("layout/item_layout_online_order_0", R.layout.item_layout_online_order);
      sKeys.put("layout/item_layout_online_order_item_0", R.layout.item_layout_online_order_item);
      sKeys.put("layout/item_layout_online_order_payment_item_0", R.layout.item_layout_online_order_payment_item);
      sKeys.put("layout/item_layout_online_order_retail_0", R.layout.item_layout_online_order_retail);
      sKeys.put("layout/item_layout_online_order_with_barcode_item_0", R.layout.item_layout_online_order_with_barcode_item);
      sKeys.put("layout/item_layout_order_box_0", R.layout.item_layout_order_box);
      sKeys.put("layout/item_layout_order_payment_return_item_0", R.layout.item_layout_order_payment_return_item);
      sKeys.put("layout/item_layout_org_0", R.layout.item_layout_org);
      sKeys.put("layout/item_layout_organization_0", R.layout.item_layout_organization);
      sKeys.put("layout/item_layout_param_boolean_0", R.layout.item_layout_param_boolean);
      sKeys.put("layout/item_layout_param_button_0", R.layout.item_layout_param_button);
      sKeys.put("layout/item_layout_param_header_0", R.layout.item_layout_param_header);
      sKeys.put("layout/item_layout_param_integer_0", R.layout.item_layout_param_integer);
      sKeys.put("layout/item_layout_param_menu_0", R.layout.item_layout_param_menu);
      sKeys.put("layout/item_layout_param_password_0", R.layout.item_layout_param_password);
      sKeys.put("layout/item_layout_param_password_scan_0", R.layout.item_layout_param_password_scan);
      sKeys.put("layout/item_layout_param_string_0", R.layout.item_layout_param_string);
      sKeys.put("layout/item_layout_payment_method_0", R.layout.item_layout_payment_method);
      sKeys.put("layout/item_layout_printer_0", R.layout.item_layout_printer);
      sKeys.put("layout/item_layout_progress_online_order_0", R.layout.item_layout_progress_online_order);
      sKeys.put("layout/item_layout_purchase_invoice_0", R.layout.item_layout_purchase_invoice);
      sKeys.put("layout/item_layout_purchase_invoice_item_0", R.layout.item_layout_purchase_invoice_item);
      sKeys.put("layout/item_layout_purchase_invoice_item_selected_0", R.layout.item_layout_purchase_invoice_item_selected);
      sKeys.put("layout/item_layout_purchase_order_0", R.layout.item_layout_purchase_order);
      sKeys.put("layout/item_layout_purchase_order_item_0", R.layout.item_layout_purchase_order_item);
      sKeys.put("layout/item_layout_receipt_history_item_0", R.layout.item_layout_receipt_history_item);
      sKeys.put("layout/item_layout_receipt_item_0", R.layout.item_layout_receipt_item);
      sKeys.put("layout/item_layout_receipt_item_item_0", R.layout.item_layout_receipt_item_item);
      sKeys.put("layout/item_layout_receipt_modifier_0", R.layout.item_layout_receipt_modifier);
      sKeys.put("layout/item_layout_receipt_modifier_edit_0", R.layout.item_layout_receipt_modifier_edit);
      sKeys.put("layout/item_layout_receipt_payment_item_0", R.layout.item_layout_receipt_payment_item);
      sKeys.put("layout/item_layout_related_good_0", R.layout.item_layout_related_good);
      sKeys.put("layout/item_layout_remainder_category_item_0", R.layout.item_layout_remainder_category_item);
      sKeys.put("layout/item_layout_remainder_contractor_item_0", R.layout.item_layout_remainder_contractor_item);
      sKeys.put("layout/item_layout_remove_mark_code_0", R.layout.item_layout_remove_mark_code);
      sKeys.put("layout/item_layout_route_sheet_0", R.layout.item_layout_route_sheet);
      sKeys.put("layout/item_layout_route_sheet_order_0", R.layout.item_layout_route_sheet_order);
      sKeys.put("layout/item_layout_sales_item_0", R.layout.item_layout_sales_item);
      sKeys.put("layout/item_layout_scanner_connection_0", R.layout.item_layout_scanner_connection);
      sKeys.put("layout/item_layout_setting_0", R.layout.item_layout_setting);
      sKeys.put("layout/item_layout_substatus_dialog_item_0", R.layout.item_layout_substatus_dialog_item);
      sKeys.put("layout/item_layout_supply_0", R.layout.item_layout_supply);
      sKeys.put("layout/item_layout_supply_box_item_0", R.layout.item_layout_supply_box_item);
      sKeys.put("layout/item_layout_supply_boxes_item_0", R.layout.item_layout_supply_boxes_item);
      sKeys.put("layout/item_layout_supply_item_0", R.layout.item_layout_supply_item);
      sKeys.put("layout/item_layout_terminal_0", R.layout.item_layout_terminal);
      sKeys.put("layout/item_layout_terminal_dialog_item_0", R.layout.item_layout_terminal_dialog_item);
      sKeys.put("layout/item_layout_to_0", R.layout.item_layout_to);
      sKeys.put("layout/item_layout_trade_object_0", R.layout.item_layout_trade_object);
      sKeys.put("layout/item_layout_user_0", R.layout.item_layout_user);
      sKeys.put("layout/item_layout_weight_mark_code_item_0", R.layout.item_layout_weight_mark_code_item);
      sKeys.put("layout/item_layout_workplace_trade_object_0", R.layout.item_layout_workplace_trade_object);
      sKeys.put("layout/item_oism_check_0", R.layout.item_oism_check);
      sKeys.put("layout/item_oism_cz_check_0", R.layout.item_oism_cz_check);
      sKeys.put("layout/item_receipt_item_0", R.layout.item_receipt_item);
      sKeys.put("layout/item_retail_cz_check_0", R.layout.item_retail_cz_check);
      sKeys.put("layout/item_retail_oism_check_0", R.layout.item_retail_oism_check);
      sKeys.put("layout/item_retail_oism_cz_check_0", R.layout.item_retail_oism_cz_check);
      sKeys.put("layout/item_retail_simplified_display_of_test_results_0", R.layout.item_retail_simplified_display_of_test_results);
      sKeys.put("layout/item_seles_good_0", R.layout.item_seles_good);
      sKeys.put("layout/item_simplified_display_of_test_results_0", R.layout.item_simplified_display_of_test_results);
      sKeys.put("layout/item_tariff_row_0", R.layout.item_tariff_row);
      sKeys.put("layout/local_module_additional_block_layout_0", R.layout.local_module_additional_block_layout);
      sKeys.put("layout/nav_header_main_0", R.layout.nav_header_main);
      sKeys.put("layout/organization_management_item_0", R.layout.organization_management_item);
      // The last entry in the map. After this block the map holds 379 keys but fewer distinct
      // layout ids, because several keys share one id.
      sKeys.put("layout/scales_fragment_0", R.layout.scales_fragment);
    }
  }
}
