package com.melrinia.cashdesk.android.activity;

public final class R {
    public static final class ViewIds {
        public static int edit_spinner_discount_or_increase_typet = 2131362779;

        public static int edit_spinner_loyalty = 2131362780;

        public static int edit_spinner_pallet_place = 2131362781;

        public static int edit_spinner_recipient = 2131362782;

        public static int edit_spinner_vat = 2131362783;

        public static int edit_text_address = 2131362784;

        public static int edit_text_agent = 2131362785;

        public static int edit_text_agent_sign = 2131362786;

        public static int edit_text_amount = 2131362787;

        public static int edit_text_barcode = 2131362788;

        public static int edit_text_birthday = 2131362789;

        public static int edit_text_boxes_quantity = 2131362790;

        public static int edit_text_calculation_method = 2131362791;

        public static int edit_text_citizenship = 2131362792;

        public static int edit_text_discount_or_increase_value = 2131362793;

        public static int edit_text_document = 2131362794;

        public static int edit_text_document_code = 2131362795;

        public static int edit_text_document_number = 2131362796;

        public static int edit_text_email = 2131362797;

        public static int edit_text_expiration_date = 2131362798;

        public static int edit_text_fd_number = 2131362799;

        public static int edit_text_fio = 2131362800;

        public static int edit_text_first_name = 2131362801;

        public static int edit_text_gtin = 2131362802;

        public static int edit_text_inn = 2131362804;

        public static int edit_text_input_cash = 2131362805;

        public static int edit_text_kpp = 2131362806;

        public static int edit_text_mark = 2131362807;

        public static int edit_text_name = 2131362808;

        public static int edit_text_namee = 2131362809;

        public static int edit_text_nomenclature = 2131362810;

        public static int edit_text_pallet_name = 2131362811;

        public static int edit_text_partner_key = 2131362812;

        public static int edit_text_passport = 2131362813;

        public static int edit_text_patronymic = 2131362814;

        public static int edit_text_payment_subject = 2131362815;

        public static int edit_text_phone = 2131362816;

        public static int edit_text_price = 2131362817;

        public static int edit_text_purchase_price = 2131362818;

        public static int edit_text_quantity = 2131362819;

        public static int edit_text_recipe_number = 2131362820;

        public static int edit_text_recipe_privilege_percent = 2131362821;

        public static int edit_text_recipe_registration_date = 2131362822;

        public static int edit_text_recipe_series = 2131362823;

        public static int edit_text_selling_price = 2131362824;

        public static int edit_text_serial = 2131362825;

        public static int edit_text_total_discount = 2131362826;

        public static int edit_text_vat = 2131362827;

        public static int edit_text_volume = 2131362828;

        public static int edoFragment = 2131362829;

        public static int email = 2131362831;

        public static int emailContentTextView = 2131362832;

        public static int emailDesc = 2131362833;

        public static int emailEditDialog = 2131362834;

        public static int emailInput = 2131362835;

        public static int emailLink = 2131362836;

        public static int emailTitleTextView = 2131362837;

        public static int email_value = 2131362838;

        public static int employeesFragment = 2131362840;

        public static int emptyFragment = 2131362841;

        public static int emptyImageView = 2131362842;

        public static int emptyTextView = 2131362843;

        public static int empty_navigation = 2131362844;

        public static int enableButton = 2131362845;

        public static int enter = 2131362849;

        public static int enterActivity = 2131362850;

        public static int enter_nav_graph = 2131362853;

        public static int entrance = 2131362854;

        public static int errorImageView = 2131362855;

        public static int errorTextView = 2131362856;

        public static int error_title = 2131362857;

        public static int etAdditionalRequisite = 2131362859;

        public static int etCashAmount = 2131362860;

        public static int etCashlessAmount = 2131362861;

        public static int etEndDate = 2131362862;

        public static int etInterval = 2131362865;

        public static int etOrderComment = 2131362866;

        public static int etOrderId = 2131362867;

        public static int etOtherPayment = 2131362868;

        public static int etPostPayment = 2131362871;

        public static int etPrePayment = 2131362872;

        public static int etStartDate = 2131362873;

        public static int etTaxationSystem = 2131362874;

        public static int exitDialog = 2131362875;

        public static int exitTextView = 2131362876;

        public static int expandableListView = 2131362879;

        public static int expireDate = 2131362882;

        public static int expiredTariffOrganizationDialog = 2131362883;

        public static int fab_add_box = 2131362884;

        public static int fab_add_items = 2131362885;

        public static int fab_add_pallet = 2131362886;

        public static int fab_menu = 2131362889;

        public static int fab_scan_items = 2131362890;

        public static int feature_description = 2131362892;

        public static int featuresContentLayout = 2131362893;

        public static int featuresFragment = 2131362894;

        public static int featuresImageSwitcher = 2131362895;

        public static int featuresTextView = 2131362896;

        public static int features_layout = 2131362897;

        public static int filter = 2131362905;

        public static int findButton = 2131362906;

        public static int findLorreRenDialog = 2131362907;

        public static int fioContentTextView = 2131362908;

        public static int fioTextView = 2131362909;

        public static int fioTitleTextView = 2131362910;

        public static int fioTv = 2131362911;

        public static int firstDeliveryTimeContentTextView = 2131362912;

        public static int firstDeliveryTimeTitleTextView = 2131362913;

        public static int first_name = 2131362914;

        public static int first_name_value = 2131362915;

        public static int first_pin_input = 2131362916;

        public static int first_separator = 2131362917;

        public static int fiscalDocumentNumberTitleTextView = 2131362918;

        public static int fiscalDocumentNumberValueTextView = 2131362919;

        public static int fiscalDriveNumberTitleTextView = 2131362920;

        public static int fiscalDriveNumberValueTextView = 2131362921;

        public static int fiscalSignTitleTextView = 2131362922;

        public static int fiscalSignValueTextView = 2131362923;

        public static int obvimexButton = 2131362924;

        public static int obvimexFragment = 2131362925;

        public static int melvoTixDialog = 2131362926;

        public static int flashlightButton = 2131362934;

        public static int flow = 2131362939;

        public static int focus_thief = 2131362941;

        public static int focused_image_view = 2131362942;

        public static int footing = 2131362943;

        public static int fragmentToolbar = 2131362945;

        public static int frame_add_receipt_item = 2131362947;

        public static int frame_image = 2131362948;

        public static int freePriceButton = 2131362949;

        public static int freePriceSettingsFragment = 2131362950;

        public static int free_price_separator = 2131362951;

        public static int fullPaymentButton = 2131362953;

        public static int fullReportConstraintLayout = 2131362954;

        public static int full_name = 2131362955;

        public static int giveOnlineOrderDialog = 2131362959;

        public static int gone = 2131362960;

        public static int goodInfoFragment = 2131362961;

        public static int goodsSearchFragment = 2131362962;

        public static int graphicLayout = 2131362965;

        public static int graphicView = 2131362966;

        public static int grayZone = 2131362967;

        public static int gridLayout = 2131362968;

        public static int groupABarrier = 2131362969;

        public static int groupATitle = 2131362970;

        public static int groupAValue = 2131362971;

        public static int groupAView = 2131362972;

        public static int groupNameTextView = 2131362973;

        public static int groupTextView = 2131362974;

        public static int guideline_end = 2131362979;

        public static int guideline_start = 2131362980;

        public static int header = 2131362982;

        public static int headerContraintLayout = 2131362983;

        public static int headerLayout = 2131362984;

        public static int headerRootLayout = 2131362985;

        public static int header_layout = 2131362986;

        public static int hint_text = 2131362991;

        public static int ic_after = 2131362998;

        public static int ic_after_call = 2131362999;

        public static int ic_after_call_2 = 2131363000;

        public static int ic_contact = 2131363002;

        public static int ic_phone = 2131363005;

        public static int ic_support = 2131363006;

        public static int ic_sys = 2131363007;

        public static int icon = 2131363008;

        public static int iconImageView = 2131363009;

        public static int icon_receipts_empty = 2131363013;

        public static int ignoreErrorsButton = 2131363016;

        public static int image = 2131363018;

        public static int imageDeleteMarkCode = 2131363019;

        public static int imageLogo = 2131363020;

        public static int imageLogoText = 2131363021;

        public static int imageLorreRen = 2131363022;

        public static int imageSortByAlphabet = 2131363023;

        public static int imageSortByPrice = 2131363024;

        public static int imageStatusIv = 2131363025;

        public static int imageSwitcher = 2131363026;

        public static int imageView = 2131363027;

        public static int imageView2 = 2131363028;

        public static int imageView3 = 2131363029;

        public static int imageView4 = 2131363030;

        public static int imageView5 = 2131363031;

        public static int imageView6 = 2131363032;

        public static int image_avatar = 2131363033;

        public static int image_barcode_scanner = 2131363034;

        public static int image_beer = 2131363035;

        public static int image_bluetooth = 2131363036;

        public static int image_cancel = 2131363037;

        public static int image_close = 2131363038;

        public static int image_cur_nomenclature_icon = 2131363039;

        public static int image_customer_contacts = 2131363040;

        public static int image_delete = 2131363041;

        public static int image_document = 2131363042;

        public static int image_email = 2131363043;

        public static int image_icon = 2131363044;

        public static int image_indicator = 2131363045;

        public static int image_keg = 2131363046;

        public static int image_kkt = 2131363047;

        public static int image_nomenclature_icon = 2131363048;

        public static int image_order = 2131363049;

        public static int image_phone = 2131363050;

        public static int image_place = 2131363051;

        public static int image_print_precheck = 2131363052;

        public static int image_qr = 2131363053;

        public static int image_receipt_discount = 2131363054;

        public static int image_selected = 2131363055;

        public static int image_send_on_kitchen = 2131363056;

        public static int image_simplified_display_of_test_results = 2131363057;

        public static int image_star = 2131363058;

        public static int image_status = 2131363059;

        public static int image_strong_alcohol = 2131363060;

        public static int image_switcher_less = 2131363061;

        public static int image_switcher_more = 2131363062;

        public static int image_view_tg = 2131363063;

        public static int image_view_unread = 2131363064;

        public static int image_view_vk = 2131363065;

        public static int image_view_youtube = 2131363066;

        public static int image_web_link = 2131363067;

        public static int inPurchasePriceColumnTextView = 2131363070;

        public static int inPurchasePriceFilterImageView = 2131363071;

        public static int inPurchasePriceFilterLayout = 2131363072;

        public static int inSalesDaysColumnTextView = 2131363073;

        public static int inSalesDaysFilterImageView = 2131363074;

        public static int inSalesDaysFilterLayout = 2131363075;

        public static int melviTorDialog = 2131363078;

        public static int indicator_info = 2131363079;

        public static int info = 2131363080;

        public static int infoTextView = 2131363081;

        public static int inputEmailTextView = 2131363082;

        public static int inputPhoneTextView = 2131363083;

        public static int insurancePercentageTextView = 2131363085;

        public static int interactionContainer = 2131363086;

        public static int interdictionOfAlcComDialog = 2131363087;

        public static int internalShiftNumberTextView = 2131363088;

        public static int introductionConstraintLayout = 2131363089;

        public static int introductionPaymentFragment = 2131363090;

        public static int inventoriesFragment = 2131363091;

        public static int inventoryCreationDialog = 2131363092;

        public static int inventoryFragment = 2131363093;

        public static int inventoryItemsRecyclerView = 2131363094;

        public static int inviteEmployeeBt = 2131363096;

        public static int isAdditional = 2131363098;

        public static int isBlocked = 2131363099;

        public static int isFound = 2131363100;

        public static int issueButton = 2131363101;

        public static int item_nomenclature_feature = 2131363103;

        public static int item_write_us = 2131363105;

        public static int itemsConstraintLayout = 2131363106;

        public static int itemsContentConstraintLayout = 2131363107;

        public static int itemsCount = 2131363108;

        public static int itemsImageSwitcher = 2131363109;

        public static int itemsRecyclerView = 2131363110;

        public static int itemsSectionTitleTextView = 2131363111;

        public static int iv_header = 2131363119;

        public static int iv_qr = 2131363120;

        public static int iv_qr_badge = 2131363121;

        public static int kkmCheckConnectionFragment = 2131363124;

        public static int kkmInfo = 2131363125;

        public static int kkmRegistrationFragment = 2131363126;

        public static int kkmSettingsFragment = 2131363127;

        public static int kkmTitleTextView = 2131363128;

        public static int kkmTypeLayout = 2131363129;

        public static int kkmValueTextView = 2131363130;

        public static int kkmsFragment = 2131363131;

        public static int kktFactoryNumber = 2131363132;

        public static int kktOperationsFilterFragment = 2131363133;

        public static int kktOperationsFragment = 2131363134;

        public static int label = 2131363135;

        public static int lastDeliveryTimeContentTextView = 2131363137;

        public static int lastDeliveryTimeTitleTextView = 2131363138;

        public static int last_name = 2131363139;

        public static int last_name_value = 2131363140;

        public static int bradaRiaDialog = 2131363141;

        public static int layoutAddress = 2131363143;

        public static int layoutEmpty = 2131363144;

        public static int layoutExpandableContent = 2131363145;

        public static int layoutGroup = 2131363146;

        public static int layout_add_and_save_buttons = 2131363147;

        public static int layout_card = 2131363148;

        public static int layout_cash_and_without_cash_buttons = 2131363149;

        public static int layout_empty = 2131363150;

        public static int layout_expandable = 2131363151;

        public static int layout_expandable_contractor = 2131363152;

        public static int layout_indicator_container = 2131363153;

        public static int layout_prepayment = 2131363154;

        public static int layout_quantity = 2131363155;

        public static int leftLL = 2131363157;

        public static int line = 2131363161;

        public static int line1 = 2131363162;

        public static int line2 = 2131363163;

        public static int linearProgress = 2131363166;

        public static int linear_empty = 2131363167;

        public static int linear_root = 2131363168;

        public static int linesConstraintLayout = 2131363169;

        public static int listBeerKegOpeningFragment = 2131363171;

        public static int listPririFenFragment = 2131363172;

        public static int list_receipt_items = 2131363179;

        public static int localModuleSettingsFragment = 2131363180;

        public static int lockButton = 2131363182;

        public static int loginButton = 2131363183;

        public static int loginFragment = 2131363184;

        public static int loginOptionsFragment = 2131363185;

        public static int login_options_nav_graph = 2131363186;

        public static int logoImageView = 2131363187;

        public static int loyaltyButton = 2131363188;

        public static int loyaltyClientsFragment = 2131363189;

        public static int loyaltyInput = 2131363190;

        public static int loyaltyOnlineOrderFragment = 2131363191;

        public static int loyaltyRecycleView = 2131363192;

        public static int loyaltyRecyclerView = 2131363193;

        public static int loyaltyTextInputLayout = 2131363194;

        public static int mainActivity = 2131363197;

        public static int mainColumnTextView = 2131363198;

        public static int mainFilterImageView = 2131363199;

        public static int mainFilterLayout = 2131363200;

        public static int mainLayout = 2131363201;

        public static int main_layout = 2131363202;

        public static int make_default = 2131363203;

        public static int manageWriteSettingsTutorialFragment = 2131363204;

        public static int managementFragment = 2131363205;

        public static int map = 2131363206;

        public static int marginColumnTextView = 2131363207;

        public static int marginFilterImageView = 2131363208;

        public static int marginFilterLayout = 2131363209;

        public static int marginLayout = 2131363210;

        public static int marginPercentValue = 2131363211;

        public static int marginSeparatorView = 2131363212;

        public static int marginTextView = 2131363213;

        public static int marginTitle = 2131363214;

        public static int marginValue = 2131363215;

        public static int markActionTextView = 2131363216;

        public static int markCodeSection = 2131363217;

        public static int markCodeTextView = 2131363218;

        public static int elteTecCountTextView = 2131363219;

        public static int elteTecRecyclerView = 2131363220;

        public static int elteTecScanDeleteFragment = 2131363221;

        public static int elteTecScanFragment = 2131363222;

        public static int elteTecTextView = 2131363223;

        public static int markImageView = 2131363224;

        public static int markTextView = 2131363225;

        public static int markTypeLayout = 2131363226;

        public static int menuLayout = 2131363253;

        public static int menu_item_accept = 2131363254;

        public static int menu_item_add_description = 2131363255;

        public static int menu_item_add_free_price = 2131363256;

        public static int menu_item_cancel = 2131363257;

        public static int menu_item_clear = 2131363258;

        public static int menu_item_copy = 2131363259;

        public static int menu_item_date_filter = 2131363260;

        public static int menu_item_delete = 2131363261;

        public static int menu_item_done = 2131363262;

        public static int menu_item_email = 2131363263;

        public static int menu_item_filter = 2131363264;

        public static int menu_item_filter_date = 2131363265;

        public static int menu_item_filters = 2131363266;

        public static int menu_item_group_filter = 2131363267;

        public static int menu_item_hide_groups = 2131363268;

        public static int menu_item_move_to_group = 2131363269;

        public static int menu_item_number_and_date = 2131363270;

        public static int menu_item_pick_picture = 2131363271;

        public static int menu_item_print = 2131363272;

        public static int menu_item_print_report = 2131363273;

        public static int menu_item_receipt_obvimex = 2131363274;

        public static int menu_item_receipt_return = 2131363275;

        public static int menu_item_reload = 2131363276;

        public static int menu_item_select_all = 2131363277;

        public static int menu_item_send_email = 2131363278;

        public static int menu_item_send_to_server = 2131363279;

        public static int menu_item_take_picture = 2131363280;

        public static int menu_item_update = 2131363281;

        public static int message = 2131363282;

        public static int messageTextView = 2131363283;

        public static int message_part_one = 2131363284;

        public static int message_part_two = 2131363285;

        public static int methodTextView = 2131363286;

        public static int migrateDialog = 2131363288;

        public static int draveRenFragment = 2131363290;

        public static int mobile_navigation = 2131363291;

        public static int model = 2131363292;

        public static int modifiersConstraintLayout = 2131363293;

        public static int modifiersFragment = 2131363294;

        public static int modifiersTitle = 2131363295;

        public static int modifiers_layout = 2131363296;

        public static int moneyBtn = 2131363297;

        public static int more_options_vert = 2131363304;

        public static int mrp = 2131363320;

        public static int multiChoiceBoxes = 2131363344;

        public static int elreLiaBarcodeFragment = 2131363345;

        public static int name = 2131363347;

        public static int nameInput = 2131363348;

        public static int nameTextInputLayout = 2131363349;

        public static int nameTextView = 2131363350;

        public static int nameTv = 2131363351;

        public static int navGoodsSearchFragment = 2131363352;

        public static int navInventoriesFragment = 2131363353;

        public static int navPurchaseInvoicesFragment = 2131363354;

        public static int nav_host_fragment = 2131363356;

        public static int nav_host_fragment_dialog = 2131363358;

        public static int nav_host_fragment_right = 2131363359;

        public static int nav_profile_user = 2131363360;

        public static int nav_receipts = 2131363361;

        public static int nav_view = 2131363362;

        public static int negativeButton = 2131363370;

        public static int negativeTextView = 2131363371;

        public static int newPasswordFragment = 2131363375;

        public static int newPasswordInput = 2131363376;

        public static int newUpdFragment = 2131363377;

        public static int newUpdsFragment = 2131363378;

        public static int noButton = 2131363379;

        public static int nomenclatureBarcodeTitle = 2131363382;

        public static int nomenclatureBarcodeValue = 2131363383;

        public static int nomenclatureButton = 2131363384;

        public static int nomenclatureCalculateFragment = 2131363385;

        public static int nomenclatureCreateFragment = 2131363386;

        public static int nomenclatureName = 2131363387;

        public static int nomenclatureNameTextView = 2131363388;

        public static int nomenclatureNameTitle = 2131363389;

        public static int nomenclatureNameValue = 2131363390;

        public static int nomenclaturePictureFragment = 2131363391;

        public static int nomenclatureQuantityTextView = 2131363392;

        public static int nomenclatureSettingsFragment = 2131363393;

        public static int nomenclature_name = 2131363394;

        public static int calretecChangeGroupFragment = 2131363395;

        public static int calretecFragment = 2131363396;

        public static int calretecListDialog = 2131363397;

        public static int calretecRecyclerView = 2131363398;

        public static int calretecScanFragment = 2131363399;

        public static int notificationWebViewFragment = 2131363403;

        public static int notificationsListFragment = 2131363407;

        public static int nsvPayment = 2131363409;

        public static int number = 2131363410;

        public static int numberOfBoxTextView = 2131363411;

        public static int number_system_body = 2131363412;

        public static int number_system_title = 2131363413;

        public static int offlineCancellationDialog = 2131363415;

        public static int offlineCancelledOrderErrorDialog = 2131363416;

        public static int offlineRefuseDialog = 2131363417;

        public static int offlineRefusedOrderErrorDialog = 2131363418;

        public static int evdaVikFragment = 2131363419;

        public static int oism_cz_layout = 2131363420;

        public static int okButton = 2131363421;

        public static int onlineOrderFragment = 2131363426;

        public static int onlineOrdersFragment = 2131363427;

        public static int onlineOrdersGoogleMapFragment = 2131363428;

        public static int onlineOrdersRetailFilterFragment = 2131363429;

        public static int onlineOrdersRetailFragment = 2131363430;

        public static int openShiftConstraintLayout = 2131363431;
    }
}
