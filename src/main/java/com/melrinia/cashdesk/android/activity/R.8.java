package com.melrinia.cashdesk.android.activity;

// Resource identifiers for string, style, styleable and xml resources.
public final class R {
  public static final class string {
    public static int sales_plan_fact = 2132018625;

    public static int save = 2132018626;

    public static int save_additional_settings_question = 2132018627;

    public static int save_changes = 2132018628;

    public static int save_success_profile_message = 2132018629;

    public static int sbp_payment_horeca_title = 2132018630;

    public static int sbp_payment_progress = 2132018631;

    public static int sbp_permission_error = 2132018632;

    public static int sbp_qr = 2132018633;

    public static int scales_cas = 2132018636;

    public static int scales_massa_k = 2132018637;

    public static int scales_mertech = 2132018638;

    public static int scales_shtrih_3_6 = 2132018639;

    public static int scales_shtrih_6_12 = 2132018640;

    public static int scales_device_type_select = 2132018641;

    public static int scales_usb_select = 2132018642;

    public static int scan = 2132018643;

    public static int scan_alcohol_mark = 2132018644;

    public static int scan_and_start_tutorial = 2132018645;

    public static int scan_arguments = 2132018646;

    public static int scan_barcode_menu = 2132018647;

    public static int scan_barcodes = 2132018648;

    public static int scan_datamatrix = 2132018649;

    public static int scan_items = 2132018650;

    public static int scan_mark = 2132018651;

    public static int scan_mark_code = 2132018652;

    public static int scan_qr_code = 2132018653;

    public static int scanned_box_number = 2132018654;

    public static int scanned_boxes = 2132018655;

    public static int scanner_bluetooth_connection = 2132018656;

    public static int scanner_bluetooth_connection_label = 2132018657;

    public static int scanner_bluetooth_replace_value_confirm_title = 2132018658;

    public static int scanner_bluetooth_replace_value_error_subtitle = 2132018659;

    public static int scanner_bluetooth_replace_value_error_title = 2132018660;

    public static int scanner_com_connection = 2132018661;

    public static int scanner_com_connection_label = 2132018662;

    public static int scanner_general_settings = 2132018665;

    public static int scanning_marks_for_delete = 2132018666;

    public static int search = 2132018667;

    public static int search_result = 2132018669;

    public static int section_no_permission_error = 2132018673;

    public static int see_you_again = 2132018674;

    public static int select_box = 2132018675;

    public static int select_cancel_order = 2132018676;

    public static int select_interval = 2132018677;

    public static int select_payment_method = 2132018678;

    public static int select_reason_detele_item = 2132018679;

    public static int sell_prescription_drug_request = 2132018680;

    public static int send = 2132018681;

    public static int send_logs = 2132018682;

    public static int send_receipt = 2132018683;

    public static int send_receipt_to_history = 2132018684;

    public static int send_report = 2132018685;

    public static int send_to_server = 2132018686;

    public static int serial = 2132018687;

    public static int server_receipts_empty = 2132018688;

    public static int session_expired = 2132018689;

    public static int session_expired_description = 2132018690;

    public static int session_number = 2132018691;

    public static int sessions = 2132018692;

    public static int set_pin_text = 2132018693;

    public static int setting_additional_subtitle = 2132018694;

    public static int setting_additional_title = 2132018695;

    public static int setting_ai_subtitle = 2132018696;

    public static int setting_ai_title = 2132018697;

    public static int setting_displays_subtitle = 2132018700;

    public static int setting_displays_title = 2132018701;

    public static int setting_kkt_subtitle = 2132018702;

    public static int setting_kkt_title = 2132018703;

    public static int setting_printers_subtitle = 2132018704;

    public static int setting_printers_title = 2132018705;

    public static int setting_scales_subtitle = 2132018706;

    public static int setting_scales_title = 2132018707;

    public static int setting_scanners_subtitle = 2132018708;

    public static int setting_scanners_title = 2132018709;

    public static int setting_terminal_subtitle = 2132018710;

    public static int setting_terminal_title = 2132018711;

    public static int setting_utm_subtitle = 2132018712;

    public static int setting_utm_title = 2132018713;

    public static int setting_workplace_subtitle = 2132018714;

    public static int setting_workplace_title = 2132018715;

    public static int settings_goods_remain = 2132018716;

    public static int shelf_fullness = 2132018717;

    public static int shift = 2132018718;

    public static int shift_closing = 2132018719;

    public static int shift_opening = 2132018720;

    public static int show_actual_orders_subtitle = 2132018721;

    public static int show_actual_orders_title = 2132018722;

    public static int show_groups = 2132018723;

    public static int simplified_decision_making_labeled_goods_sale_subtitle = 2132018726;

    public static int simplified_decision_making_labeled_goods_sale_title = 2132018727;

    public static int simplified_display_of_test_results_subtitle = 2132018728;

    public static int simplified_display_of_test_results_title = 2132018729;

    public static int skip = 2132018730;

    public static int slip_error = 2132018756;

    public static int slip_receipt_waiting_time_subtitle = 2132018757;

    public static int slip_receipt_waiting_time_title = 2132018758;

    public static int slip_to_client = 2132018759;

    public static int sms_confirmation_code = 2132018760;

    public static int sort = 2132018761;

    public static int specify_the_recipient = 2132018762;

    public static int splash_text = 2132018763;

    public static int start = 2132018764;

    public static int start_kkm_registration = 2132018765;

    public static int start_of_range = 2132018766;

    public static int statistics = 2132018767;

    public static int statistics_subtitle = 2132018768;

    public static int status = 2132018769;

    public static int substatuses_info = 2132018771;

    public static int success = 2132018772;

    public static int sum = 2132018773;

    public static int sum_discount = 2132018774;

    public static int sum_introdusction = 2132018775;

    public static int sum_pay = 2132018776;

    public static int sum_sbp = 2132018777;

    public static int summ_error_equals_or_more_than_total = 2132018778;

    public static int summ_error_more_than_total = 2132018779;

    public static int summ_error_not_zero = 2132018780;

    public static int summ_error_small = 2132018781;

    public static int supplier = 2132018783;

    public static int supply = 2132018784;

    public static int supply_document_empty_subtitle = 2132018785;

    public static int supply_document_empty_title = 2132018786;

    public static int supply_documents_empty_subtitle = 2132018787;

    public static int supply_documents_empty_title = 2132018788;

    public static int supply_item_empty_subtitle = 2132018789;

    public static int supply_item_empty_title = 2132018790;

    public static int support_email = 2132018791;

    public static int support_email_body = 2132018792;

    public static int support_email_mask = 2132018793;

    public static int support_email_subject = 2132018794;

    public static int support_phone = 2132018795;

    public static int support_phone_mask = 2132018796;

    public static int support_tg_link = 2132018797;

    public static int support_vk_link = 2132018798;

    public static int support_web_link = 2132018799;

    public static int support_web_link_mask = 2132018800;

    public static int support_yt_link = 2132018801;

    public static int sync = 2132018802;

    public static int sync_completed = 2132018803;

    public static int sync_refs_header = 2132018804;

    public static int sync_refs_successful = 2132018805;

    public static int sync_status_not_ready = 2132018806;

    public static int sync_status_ready = 2132018807;

    public static int sync_status_synced = 2132018808;

    public static int sync_user_header = 2132018809;

    public static int system = 2132018810;

    public static int system_number_title = 2132018811;

    public static int tags_in_report = 2132018812;

    public static int take_order = 2132018813;

    public static int take_order_question = 2132018814;

    public static int take_order_to_work_question = 2132018815;

    public static int take_orders = 2132018816;

    public static int take_picture = 2132018817;

    public static int tare_opening = 2132018818;

    public static int tariff_name = 2132018819;

    public static int tariff_stock = 2132018820;

    public static int tax_system = 2132018821;

    public static int taxation_system = 2132018822;

    public static int template = 2132018823;

    public static int terminal_choiсe = 2132018824;

    public static int terminal_edit_title = 2132018825;

    public static int terminal_mode_sum = 2132018826;

    public static int text_continue = 2132018827;

    public static int thanks_for_purchase = 2132018828;

    public static int this_item_is_sold = 2132018829;

    public static int tie_boxes = 2132018830;

    public static int title_activity_main = 2132018831;

    public static int to_cash = 2132018841;

    public static int to_cash_back = 2132018842;

    public static int to_pay = 2132018843;

    public static int to_pay_amount = 2132018844;

    public static int to_payment_mixed = 2132018845;

    public static int to_return = 2132018846;

    public static int to_return_delivery = 2132018847;

    public static int to_whom = 2132018848;

    public static int today = 2132018849;

    public static int too_much_quantity = 2132018850;

    public static int tos_not_found = 2132018851;

    public static int total = 2132018852;

    public static int total_discount = 2132018853;

    public static int total_increase = 2132018854;

    public static int total_low_case = 2132018855;

    public static int total_sum_rubles = 2132018856;

    public static int total_title = 2132018857;

    public static int trade_object_name = 2132018858;

    public static int trade_object_title = 2132018859;

    public static int trade_objects_header = 2132018860;

    public static int try_again = 2132018861;

    public static int tutorial_description = 2132018862;

    public static int tutorial_qr_card_title = 2132018863;

    public static int tutorial_qr_description = 2132018864;

    public static int tutorial_title = 2132018865;

    public static int tv_status_sub_valvotra = 2132018866;

    public static int type_TID = 2132018867;

    public static int type_comment_description = 2132018868;

    public static int type_comment_hint = 2132018869;

    public static int type_comment_title = 2132018870;

    public static int type_sum = 2132018871;

    public static int type_sum_for_payment = 2132018872;

    public static int type_sum_rubles = 2132018873;

    public static int unit_info = 2132018874;

    public static int unknown = 2132018875;

    public static int unknown_code_error = 2132018876;

    public static int unknown_error = 2132018877;

    public static int unknown_marking = 2132018878;

    public static int unmake_default = 2132018879;

    public static int unsupported_fur_marking_format = 2132018881;

    public static int untake_order = 2132018882;

    public static int untake_order_question = 2132018883;

    public static int update_geo = 2132018884;

    public static int use_another_payment_method = 2132018885;

    public static int use_points = 2132018886;

    public static int user_name = 2132018887;

    public static int users_not_found = 2132018888;

    public static int utm_fsrar_id = 2132018889;

    public static int utm_host_address = 2132018890;

    public static int utm_settings_title = 2132018891;

    public static int utm_unreachable_error = 2132018896;

    public static int utm_usage = 2132018892;

    public static int utm_usage_fully = 2132018893;

    public static int utm_usage_none = 2132018894;

    public static int utm_usage_only_marks = 2132018895;

    public static int value = 2132018899;

    public static int vat = 2132018900;

    public static int vat_info = 2132018901;

    public static int vat_summ = 2132018902;

    public static int vat_summ_0 = 2132018903;

    public static int vat_summ_10 = 2132018904;

    public static int vat_summ_10_110 = 2132018905;

    public static int vat_summ_20 = 2132018906;

    public static int vat_summ_20_120 = 2132018907;

    public static int vat_summ_not = 2132018908;

    public static int vendor = 2132018909;

    public static int veterinary_requirement = 2132018910;

    public static int visible_trade_object = 2132018911;

    public static int volume = 2132018912;

    public static int wait = 2132018913;

    public static int wait_finish = 2132018914;

    public static int waiting_for_response = 2132018915;

    public static int warning = 2132018916;

    public static int warning_bold = 2132018917;

    public static int webserver_SBP_error_message = 2132018918;

    public static int webserver_about_contact_number = 2132018919;

    public static int webserver_about_contact_step_one = 2132018920;

    public static int webserver_about_contact_step_two = 2132018921;

    public static int webserver_card_payment_error = 2132018922;

    public static int week = 2132018923;

    public static int weigh = 2132018924;

    public static int weight_barcode = 2132018925;

    public static int weighted_nomenclature = 2132018926;

    public static int with_pin = 2132018927;

    public static int without_cashback = 2132018928;

    public static int without_features = 2132018929;

    public static int without_scan_datamatrix = 2132018930;

    public static int wizard_kkm = 2132018931;

    public static int wizard_subtitle_step_3 = 2132018932;

    public static int wizard_terminal = 2132018933;

    public static int workplace_custom_settings = 2132018934;

    public static int workplace_delete = 2132018935;

    public static int workplace_error = 2132018936;

    public static int workplace_id = 2132018937;

    public static int workplace_name = 2132018938;

    public static int workplace_name_error = 2132018939;

    public static int workplace_template_name = 2132018940;

    public static int write_confirmation_code = 2132018941;

    public static int write_new_password = 2132018942;

    public static int wrong_credentials = 2132018943;

    public static int wrong_file_format = 2132018944;

    public static int wrong_sms = 2132018945;

    public static int x_report = 2132018946;

    public static int yes = 2132018947;

    public static int yesterday = 2132018948;

    public static int сonfirmation = 2132018953;
  }

  public static final class style {
    public static int AbstractButtonFrame = 2132082688;

    public static int AlfaButtonFrame = 2132082691;

    public static int AppBottomSheetDialogTheme = 2132082701;

    public static int AppBottomSheetStyle = 2132082702;

    public static int AppTheme = 2132082703;

    public static int AppThemeAccent = 2132082709;

    public static int AppThemeBlue = 2132082710;

    public static int AppThemeGreen = 2132082711;

    public static int AppThemeOrange = 2132082712;

    public static int AppThemeRed = 2132082713;

    public static int AppTheme_AppBarOverlay = 2132082704;

    public static int AppTheme_Launcher = 2132082705;

    public static int AppTheme_MaterialDialog = 2132082706;

    public static int AppTheme_PopupOverlay = 2132082708;

    public static int Button = 2132082991;

    public static int ButtonFrame = 2132083001;

    public static int ButtonFrame_Gray = 2132083002;

    public static int ButtonFrame_Tablet = 2132083003;

    public static int ButtonOrange = 2132083004;

    public static int Button_BlueFat = 2132082992;

    public static int Button_Flat = 2132082993;

    public static int Button_PinNumber = 2132082994;

    public static int Button_Receipt = 2132082995;

    public static int Button_Red = 2132082996;

    public static int Button_Retail = 2132082997;

    public static int Button_Tablet = 2132082998;

    public static int Button_White = 2132082999;

    public static int Button_blue_not_flat_margins = 2132083000;

    public static int CardViewShadow = 2132083008;

    public static int CashAmountButton = 2132083009;

    public static int CheckBox = 2132083010;

    public static int CheckBox_Right = 2132083011;

    public static int CircleImageView = 2132083012;

    public static int CustomBlueButtonOverlay = 2132083013;

    public static int CustomDialogStyle = 2132083014;

    public static int EditText = 2132083015;

    public static int EditText_Retail = 2132083016;

    public static int EditText_Retail_Calendar = 2132083017;

    public static int EditText_Retail_DisabledText = 2132083018;

    public static int EditText_Retail_Medium = 2132083019;

    public static int EditText_Retail_NomenclatureCreate = 2132083020;

    public static int Fab = 2132083021;

    public static int FabMenuLabelsStyle = 2132083022;

    public static int FabMenuLabelsStyle_Primary = 2132083023;

    public static int FramedEditText = 2132083024;

    public static int NoAnimationCheckBox = 2132083046;

    public static int PopupMenu = 2132083061;

    public static int RoundedCornersDialog = 2132083093;

    public static int RoundedCornersDialog4dp = 2132083094;

    public static int RoundedTextInputEditText16 = 2132083095;

    public static int RoundedTextInputEditText4 = 2132083096;

    public static int Switch = 2132083191;

    public static int TabletMode = 2132083192;

    public static int TabletMode_Retail = 2132083193;

    public static int Text10sp = 2132083194;

    public static int Text10sp_Bold = 2132083195;

    public static int Text10sp_Bold_Accent = 2132083196;

    public static int Text10sp_IconNormal = 2132083197;

    public static int Text10sp_Medium = 2132083198;

    public static int Text10sp_Medium_Accent = 2132083199;

    public static int Text10sp_Medium_Red = 2132083200;

    public static int Text14sp = 2132083201;

    public static int Text14sp_Bold = 2132083202;

    public static int Text14sp_Bold_DarkGray = 2132083203;

    public static int Text14sp_Bold_LightGray = 2132083204;

    public static int Text14sp_DarkGray = 2132083205;

    public static int Text14sp_Gray = 2132083206;

    public static int Text16sp = 2132083207;

    public static int Text16sp_Bold = 2132083208;

    public static int Text16sp_Bold_DarkGray = 2132083209;

    public static int Text16sp_Bold_LightGray = 2132083210;

    public static int Text16sp_DarkGray = 2132083211;

    public static int Text16sp_LightGray = 2132083212;

    public static int Text16sp_Medium = 2132083213;

    public static int Text18sp = 2132083214;

    public static int Text18sp_Accent = 2132083215;

    public static int Text18sp_Bold = 2132083216;

    public static int Text18sp_Error = 2132083217;

    public static int Text18sp_Medium = 2132083218;

    public static int Text20sp = 2132083219;

    public static int Text20sp_Bold = 2132083220;

    public static int Text20sp_IconNormal = 2132083221;

    public static int Text20sp_Inter = 2132083222;

    public static int Text20sp_Inter_Bold = 2132083223;

    public static int Text20sp_Medium = 2132083224;

    public static int Text20sp_White = 2132083225;

    public static int Text28sp = 2132083226;

    public static int Text28sp_Bold = 2132083227;

    public static int Text32sp = 2132083228;

    public static int Text32sp_Bold = 2132083229;

    public static int Text32sp_Medium = 2132083230;

    public static int Text35sp = 2132083231;

    public static int Text35sp_White = 2132083232;

    public static int TextAppearance = 2132083233;

    public static int TextBig = 2132083359;

    public static int TextDialog = 2132083360;

    public static int TextDialog_White = 2132083361;

    public static int TextMedium = 2132083362;

    public static int TextMedium_Bold = 2132083363;

    public static int TextMedium_Bold_Accent = 2132083364;

    public static int TextMedium_Bold_Inter = 2132083365;

    public static int TextMedium_IconNormal = 2132083366;

    public static int TextMedium_IconNormal_Bold = 2132083367;

    public static int TextMedium_Medium = 2132083368;

    public static int TextMedium_PinHeader = 2132083369;

    public static int TextMedium_PinInputError = 2132083370;

    public static int TextMedium_Regular = 2132083371;

    public static int TextMedium_White = 2132083372;

    public static int TextNormal = 2132083373;

    public static int TextNormal_Accent = 2132083374;

    public static int TextNormal_Bold = 2132083375;

    public static int TextNormal_Bold_Accent = 2132083376;

    public static int TextNormal_Bold_Red = 2132083377;

    public static int TextNormal_Bold_White = 2132083378;

    public static int TextNormal_DarkGray = 2132083379;

    public static int TextNormal_Gray = 2132083380;

    public static int TextNormal_Gray_Medium = 2132083381;

    public static int TextNormal_IconNormal = 2132083382;

    public static int TextNormal_Medium = 2132083383;

    public static int TextNormal_Medium_Accent = 2132083384;

    public static int TextNormal_Medium_Red = 2132083385;

    public static int TextNormal_Medium_White = 2132083386;

    public static int TextNormal_PinInput = 2132083387;

    public static int TextNormal_Red = 2132083388;

    public static int TextNormal_Retail = 2132083389;

    public static int TextNormal_Retail_IconNormal = 2132083390;

    public static int TextNormal_Retail_Medium = 2132083391;

    public static int TextNormal_Roboto = 2132083392;

    public static int TextNormal_Roboto_Grey = 2132083393;

    public static int TextNormal_Spinner = 2132083394;

    public static int TextNormal_White = 2132083395;

    public static int TextSmall = 2132083396;

    public static int TextSmall_Accent = 2132083397;

    public static int TextSmall_Bold = 2132083398;

    public static int TextSmall_DarkGray = 2132083399;

    public static int TextSmall_Error = 2132083400;

    public static int TextSmall_IconNormal = 2132083401;

    public static int TextSmall_Medium = 2132083402;

    public static int TextSmall_Medium_Accent = 2132083403;

    public static int TextSmall_Medium_Blue = 2132083404;

    public static int TextSmall_Medium_GrayBlue = 2132083405;

    public static int TextSmall_Medium_Orange = 2132083406;

    public static int TextSmall_Medium_White = 2132083407;

    public static int TextSmall_Red = 2132083408;

    public static int TextSmall_Roboto_Gray = 2132083409;

    public static int TextSmall_Roboto_Grey = 2132083410;

    public static int TextSmall_Roboto_White = 2132083411;

    public static int TextSmall_SemiBold = 2132083412;

    public static int TextSmall_White = 2132083413;

    public static int text_small_regular_medium = 2132084023;
  }

  public static final class styleable {
    public static int[] CircularProgressIndicatorWithBackground = { 2130968665 };

    public static int CircularProgressIndicatorWithBackground_backgroundColor = 0;
  }

  public static final class xml {
    public static int alcohol_preferences = 2132213760;

    public static int barcode_preferences = 2132213761;

    public static int cps_preferences = 2132213762;

    public static int file_paths = 2132213764;

    public static int free_price_preferences = 2132213765;

    public static int kkm_preferences = 2132213766;

    public static int local_module_preferences = 2132213767;

    public static int network_security_config = 2132213768;

    public static int nomenclature_preferences = 2132213769;

    public static int order_preferences = 2132213770;

    public static int payment_preferences = 2132213771;

    public static int permissive_regime_preferences = 2132213772;

    public static int receipt_preferences = 2132213773;

    public static int shift_preferences = 2132213774;

    public static int system_preferences = 2132213775;
  }
}
