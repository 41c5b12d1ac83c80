package com.melrinia.cashdesk.android.activity;

public final class R {
    public static final class ViewIds {
        public static int text_connection_title = 2131364083;
        public static int text_contractor = 2131364084;
        public static int text_count = 2131364085;
        public static int text_date = 2131364086;
        public static int text_date_of_birth = 2131364087;
        public static int text_description = 2131364088;
        public static int text_discount = 2131364089;
        public static int text_discount_value = 2131364090;
        public static int text_document = 2131364091;
        public static int text_edit_recipe = 2131364092;
        public static int text_email = 2131364093;
        public static int text_empty_subtitle = 2131364094;
        public static int text_empty_subtitle1 = 2131364095;
        public static int text_empty_subtitle2 = 2131364096;
        public static int text_empty_title = 2131364097;
        public static int text_enter_recipe = 2131364098;
        public static int text_expiration_date = 2131364099;
        public static int text_feature_name = 2131364100;
        public static int text_feature_value = 2131364101;
        public static int text_features_name = 2131364102;
        public static int text_general_amount_title = 2131364103;
        public static int text_general_amount_value = 2131364104;
        public static int text_generate_card_number = 2131364105;
        public static int text_goods_count = 2131364106;
        public static int text_goods_kpi = 2131364107;
        public static int text_group_name = 2131364108;
        public static int text_header = 2131364109;
        public static int text_info = 2131364110;
        public static int text_input_address = 2131364111;
        public static int text_input_agent = 2131364112;
        public static int text_input_agent_sign = 2131364113;
        public static int text_input_alcohol_mark = 2131364114;
        public static int text_input_am = 2131364115;
        public static int text_input_amount = 2131364116;
        public static int text_input_barcode = 2131364117;
        public static int text_input_birthday = 2131364118;
        public static int text_input_boxes_quantity = 2131364119;
        public static int text_input_calculation_method = 2131364120;
        public static int text_input_card = 2131364121;
        public static int text_input_cash = 2131364122;
        public static int text_input_citizenship = 2131364123;
        public static int text_input_contractor = 2131364124;
        public static int text_input_correction_reason = 2131364125;
        public static int text_input_discount_or_increase_type = 2131364126;
        public static int text_input_discount_or_increase_value = 2131364127;
        public static int text_input_discount_percentage = 2131364128;
        public static int text_input_displacement_recipient = 2131364129;
        public static int text_input_displacement_sender = 2131364130;
        public static int text_input_document = 2131364131;
        public static int text_input_document_code = 2131364132;
        public static int text_input_document_date = 2131364133;
        public static int text_input_document_number = 2131364134;
        public static int text_input_ean = 2131364135;
        public static int text_input_email = 2131364136;
        public static int text_input_fio = 2131364139;
        public static int text_input_first_name = 2131364140;
        public static int text_input_fsrar_id = 2131364141;
        public static int text_input_group = 2131364142;
        public static int text_input_groups = 2131364143;

        public static int text_input_gtin = 2131364144;
        public static int text_input_host_address = 2131364145;
        public static int text_input_inn = 2131364146;
        public static int text_input_kpp = 2131364147;
        public static int text_input_last_name = 2131364148;
        public static int text_input_loyalty = 2131364149;
        public static int text_input_mark = 2131364150;
        public static int text_input_mark_type = 2131364151;
        public static int text_input_name = 2131364152;
        public static int text_input_online_order_postpayment = 2131364153;
        public static int text_input_online_order_prepayment = 2131364154;
        public static int text_input_other = 2131364155;
        public static int text_input_pallet_name = 2131364156;
        public static int text_input_pallet_place = 2131364157;
        public static int text_input_partner_key = 2131364158;
        public static int text_input_passport = 2131364159;
        public static int text_input_patronymic = 2131364160;
        public static int text_input_payment_address = 2131364161;
        public static int text_input_payment_subject = 2131364162;
        public static int text_input_phone = 2131364163;
        public static int text_input_plu_code = 2131364164;
        public static int text_input_points = 2131364165;
        public static int text_input_position = 2131364166;
        public static int text_input_postpayment = 2131364167;
        public static int text_input_prepayment = 2131364168;
        public static int text_input_price = 2131364169;
        public static int text_input_privilege_percent = 2131364170;
        public static int text_input_purchase_price = 2131364171;
        public static int text_input_quantity = 2131364172;
        public static int text_input_recipe_number = 2131364173;
        public static int text_input_recipe_privilege_percent = 2131364174;
        public static int text_input_recipe_registration_date = 2131364175;
        public static int text_input_recipe_series = 2131364176;
        public static int text_input_role = 2131364177;
        public static int text_input_serial = 2131364178;
        public static int text_input_session = 2131364179;
        public static int text_input_surname = 2131364181;
        public static int text_input_tap_name = 2131364182;
        public static int text_input_total = 2131364183;
        public static int text_input_total_discount = 2131364184;
        public static int text_input_units = 2131364185;
        public static int text_input_usage = 2131364186;
        public static int text_input_vat = 2131364187;
        public static int text_input_vendor_code = 2131364188;
        public static int text_input_workplace_name = 2131364189;
        public static int text_is_blocked_cz = 2131364190;

        public static int text_item_position_number = 2131364191;
        public static int text_keg = 2131364192;
        public static int text_kkt_description = 2131364193;
        public static int text_kkt_name = 2131364194;
        public static int text_layout_fd_number = 2131364195;
        public static int text_leaving_time = 2131364196;
        public static int text_message = 2131364197;
        public static int text_name = 2131364198;
        public static int text_nomenclature = 2131364199;
        public static int text_nomenclature_contractor = 2131364200;
        public static int text_nomenclature_count = 2131364201;
        public static int text_nomenclature_name = 2131364202;
        public static int text_nomenclature_price = 2131364203;
        public static int text_number = 2131364204;
        public static int text_operation = 2131364205;
        public static int text_org_name = 2131364206;
        public static int text_phone = 2131364207;
        public static int text_place = 2131364208;
        public static int text_price = 2131364209;
        public static int text_price_content = 2131364210;
        public static int text_producer = 2131364211;
        public static int text_producer_content = 2131364212;
        public static int text_quantity = 2131364213;
        public static int text_quantity_title = 2131364214;
        public static int text_quantity_value = 2131364215;
        public static int text_receipt_item_info = 2131364216;
        public static int text_receipt_number = 2131364217;
        public static int text_selling_price = 2131364218;
        public static int text_send_receipt = 2131364219;
        public static int text_status = 2131364220;
        public static int text_status_description = 2131364221;
        public static int text_strong_alcohol = 2131364222;
        public static int text_support = 2131364223;
        public static int text_title = 2131364224;
        public static int text_title_cz = 2131364225;
        public static int text_title_expandable = 2131364226;
        public static int text_title_local_cz = 2131364227;
        public static int text_title_oism = 2131364228;
        public static int text_title_simplified_display_of_test_results = 2131364229;
        public static int text_total = 2131364230;
        public static int text_total_amount = 2131364231;
        public static int text_total_title = 2131364232;
        public static int text_total_value = 2131364233;
        public static int text_type = 2131364234;
        public static int text_vat_info = 2131364235;
        public static int text_view_cancel = 2131364236;
        public static int text_view_client_name = 2131364237;
        public static int text_view_code = 2131364238;
        public static int text_view_code_title = 2131364239;
        public static int text_view_empty = 2131364240;
        public static int text_view_expiration_date = 2131364241;
        public static int text_view_expiration_date_title = 2131364242;
        public static int text_view_goods_type = 2131364243;
        public static int text_view_name = 2131364244;
        public static int text_view_nomenclature_title = 2131364245;
        public static int text_view_price = 2131364246;
        public static int text_view_recipe_name = 2131364247;
        public static int text_view_tap_name = 2131364248;
        public static int text_view_tap_name_title = 2131364249;
        public static int text_view_volume = 2131364250;
        public static int text_view_volume_title = 2131364251;
        public static int text_volume = 2131364252;
        public static int text_volume_content = 2131364253;
        public static int text_web_link = 2131364254;
        public static int text_work_day_time = 2131364255;

        public static int tg_subscribe = 2131364262;

        public static int tilInterval = 2131364263;
        public static int tilTaxationSystem = 2131364264;

        public static int timePicker = 2131364266;
        public static int timer = 2131364267;
        public static int title = 2131364268;

        public static int titleDocument = 2131364270;
        public static int titleSectionTextView = 2131364271;
        public static int titleTextView = 2131364272;

        public static int toRv = 2131364275;
        public static int to_additional_name = 2131364276;
        public static int to_additional_name_title = 2131364277;
        public static int to_additional_name_value = 2131364278;
        public static int to_deleteUserDialog = 2131364279;
        public static int to_select_and_sync_org = 2131364280;
        public static int to_syncUserDialog = 2131364281;
        public static int toolbar = 2131364283;

        public static int topLayout = 2131364289;
        public static int topLineView = 2131364290;

        public static int totalAmount = 2131364293;
        public static int totalBarrier = 2131364294;
        public static int totalButton = 2131364295;
        public static int totalCategoryColumnTextView = 2131364296;
        public static int totalColumnTextView = 2131364297;
        public static int totalContentTextView = 2131364298;
        public static int totalDaysTextView = 2131364299;
        public static int totalFilterImageView = 2131364300;
        public static int totalFilterLayout = 2131364301;
        public static int totalInput = 2131364302;
        public static int totalLayout = 2131364303;
        public static int totalMainColumnTextView = 2131364304;
        public static int totalMarginTextView = 2131364305;
        public static int totalPercentTitle = 2131364306;
        public static int totalPercentValue = 2131364307;
        public static int totalPercentView = 2131364308;
        public static int totalPurchasePriceTextView = 2131364309;
        public static int totalSalesTextView = 2131364310;
        public static int totalTextInputLayout = 2131364311;
        public static int totalTextView = 2131364312;
        public static int totalTitle = 2131364313;
        public static int totalTitleTextView = 2131364314;
        public static int totalValueTextView = 2131364315;

        public static int evneVexContentTextView = 2131364317;
        public static int evneVexTitleTextView = 2131364318;
        public static int belroRexOrganizationFragment = 2131364319;
        public static int belroRexRV = 2131364320;
        public static int trade_object_address = 2131364321;
        public static int trade_object_name = 2131364322;

        public static int transactionTextView = 2131364323;
        public static int tutorialFragment = 2131364335;
        public static int tvAdditional = 2131364336;

        public static int tvCashAmount = 2131364337;
        public static int tvCashAmountLabel = 2131364338;
        public static int tvCashPayment = 2131364339;
        public static int tvCashbackAmount = 2131364340;
        public static int tvCashbackAmountLabel = 2131364341;
        public static int tvCashlessPayment = 2131364342;
        public static int tvEndDateTitle = 2131364343;

        public static int tvInCashLabel = 2131364344;

        public static int tvInCashlessLabel = 2131364345;
        public static int tvIntervalTitle = 2131364346;

        public static int tvOtherPayment = 2131364348;
        public static int tvPmCashless = 2131364349;

        public static int tvSelectPaymentMethod = 2131364351;
        public static int tvStartDateTitle = 2131364352;
        public static int tvStatus = 2131364353;
        public static int tvStatusSubtiltle = 2131364354;
        public static int tvTitle = 2131364355;
        public static int tvTotalAmount = 2131364356;
        public static int tvTotalAmountLabel = 2131364357;
        public static int tvTypeCashAmountError = 2131364358;
        public static int tvTypeCashAmountLabel = 2131364359;
        public static int tvVersion = 2131364360;
        public static int tv_contacts_title = 2131364361;
        public static int tv_docs_item = 2131364362;
        public static int tv_docs_title = 2131364363;

        public static int tv_menu_hint = 2131364365;

        public static int tv_phone = 2131364368;
        public static int tv_phone_note = 2131364369;
        public static int tv_tech1 = 2131364370;
        public static int tv_tg_handle = 2131364371;

        public static int two_d_scroll_view = 2131364372;

        public static int unlinkProgress = 2131364376;
        public static int unlockButton = 2131364377;
        public static int unmake_default = 2131364378;
        public static int unreadNotificationsCount = 2131364379;
        public static int untakeOnlineOrderDialog = 2131364380;

        public static int updateLoyaltyDialog = 2131364382;
        public static int updateOrganizationPromotion = 2131364383;
        public static int userProfileFragment = 2131364385;
        public static int user_role = 2131364386;
        public static int usersFragment = 2131364387;
        public static int usersList = 2131364388;

        public static int utilised = 2131364389;
        public static int utmFragment = 2131364390;

        public static int valueTextView = 2131364391;
        public static int vatLayout = 2131364392;
        public static int vatTitleTextView = 2131364393;
        public static int vatValueTextView = 2131364394;
        public static int vendor = 2131364395;

        public static int verified = 2131364396;
        public static int view = 2131364399;
        public static int view2 = 2131364400;
        public static int view3 = 2131364401;
        public static int view4 = 2131364402;
        public static int view5 = 2131364403;
        public static int view6 = 2131364404;
        public static int viewInTotal = 2131364405;
        public static int viewPager = 2131364406;
        public static int view_employees = 2131364407;
        public static int view_fab_shadow = 2131364408;
        public static int view_organizations = 2131364410;
        public static int volume = 2131364418;

        public static int waitTextView = 2131364419;
        public static int warningTextView = 2131364420;
        public static int webLink = 2131364421;
        public static int webServerActivity = 2131364422;
        public static int webView = 2131364423;
        public static int webViewFragment = 2131364424;

        public static int web_view = 2131364425;
        public static int weightBarcodeSettingsFragment = 2131364427;
        public static int weightFragment = 2131364428;
        public static int weightMarkQuantityTextView = 2131364429;
        public static int weightQuantityTextView = 2131364430;
        public static int weightTextView = 2131364431;

        public static int work_day = 2131364438;
        public static int workplaceFragment = 2131364439;
        public static int workplace_id = 2131364440;
        public static int workplace_id2 = 2131364441;

        public static int yesButton = 2131364448;
    }

    public static final class integer {
        public static int base_timeout = 2131427331;
        public static int gradient_animation_duration = 2131427339;
        public static int kpp_length = 2131427341;
        public static int max_address_length = 2131427378;
        public static int max_firstname_length = 2131427379;
        public static int max_full_name_length = 2131427380;
        public static int max_inn_length = 2131427381;
        public static int max_lastname_length = 2131427382;
        public static int max_name_length = 2131427383;
        public static int max_password_length = 2131427384;
        public static int max_patronymic_length = 2131427385;
        public static int max_short_name_length = 2131427386;
        public static int min_inn_length = 2131427387;
        public static int min_password_length = 2131427388;
    }
}
