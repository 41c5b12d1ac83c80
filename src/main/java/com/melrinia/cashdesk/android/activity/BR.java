/*
 * Holds the integer ids that data binding uses to name bindable properties and layout variables.
 * Observables pass these ids to notifyPropertyChanged, and generated bindings compare incoming ids
 * against them to decide what to refresh. The values are plain constants with no ordering rule,
 * and the list runs alphabetically in two blocks rather than by value. Several names share one id,
 * so a notification sent under one of them looks the same as one sent under the other.
 */
package com.melrinia.cashdesk.android.activity;

/**
 * Ids of the bindable properties and layout variables that code names through BR. The ids below
 * 500 are those of the name table in DataBinderMapperImpl; viewModel is the 617 the bindings
 * compare with; the organisation form's error and loading names (caption, disabledLoading, errors, helper, hint,
 * submit) take the ids its bindings read for them; the rest take ids that no binding or observable uses as a literal.
 */
public class BR {
  /**
   * Zero is the data binding wildcard: notifyChange, or notifyPropertyChanged with 0, marks every
   * property of the observable as changed, so no real property can take this id.
   */
  public static final int _all = 0;
  public static final int address = 22;
  public static final int alcCode = 40;
  public static final int barcode = 59;
  public static final int citizenship = 115;
  public static final int comment = 120;
  public static final int description = 164;
  public static final int discount = 167;
  public static final int discountSum = 176;
  public static final int document = 181;
  public static final int documentCode = 182;
  public static final int documentDate = 183;
  public static final int email = 197;
  public static final int emailError = 198;
  public static final int firstName = 217;
  public static final int fsrarError = 226;
  public static final int fsrarId = 227;
  public static final int groupPurchaseQuantity = 231;
  public static final int groupPurchaseRefundQuantity = 232;
  public static final int groupPurchaseRefundSum = 233;
  public static final int groupPurchaseSum = 234;
  public static final int groupSellQuantity = 236;
  public static final int groupSellRefundQuantity = 237;
  public static final int groupSellRefundSum = 238;
  public static final int groupSellSum = 239;
  public static final int hostAddress = 250;
  public static final int inn = 260;
  public static final int innError = 262;
  public static final int kpp = 272;
  public static final int kppError = 273;
  public static final int lastName = 274;
  public static final int login = 283;
  public static final int name = 305;
  public static final int passport = 335;
  public static final int phone = 353;
  public static final int phoneError = 354;
  public static final int pictureId = 356;
  public static final int position = 367;
  public static final int price = 380;
  public static final int priceError = 381;
  public static final int quantity = 437;
  public static final int quantityError = 438;
  public static final int quantityText = 440;
  public static final int query = 441;
  public static final int selected = 491;
  public static final int activateCode = 504;
  public static final int activateHostUrl = 535;
  public static final int availablePorts = 537;
  public static final int birthDay = 538;
  public static final int busy = 539;
  public static final int caption = 306;
  public static final int confirmEnabled = 544;
  public static final int disabledLoading = 398;
  public static final int driverName = 559;
  public static final int editable = 560;
  public static final int errorMessage = 562;
  /**
   * Holds the same value as innError, so a binding that refreshes on 262 reacts to either name,
   * and renumbering one of them splits the pair apart.
   */
  public static final int errors = 262;
  public static final int evneVexName = 567;
  public static final int evneVexNames = 568;
  public static final int helper = 23;
  /**
   * Shares 273 with kppError, so any code that compares ids treats the two names as the same
   * property.
   */
  public static final int hint = 273;
  public static final int hostError = 575;
  public static final int infoMessage = 579;
  public static final int isSaving = 580;
  public static final int itemCode = 581;
  public static final int itemName = 587;
  public static final int loading = 588;
  public static final int middleName = 600;
  public static final int modeEditLand = 601;
  // The group-change state's list and choice: the name table's groupTypes/groupType, as its binding reads them.
  public static final int names = 241;
  public static final int note = 607;
  public static final int openCount = 610;
  public static final int organizationName = 612;
  public static final int organizationNames = 616;
  public static final int viewModel = 617;
  public static final int prefilled = 630;
  public static final int priceFound = 631;
  public static final int priceText = 632;
  public static final int productFound = 633;
  public static final int progressVisible = 634;
  public static final int receiverNames = 635;
  public static final int saving = 636;
  public static final int scanning = 637;
  public static final int selectedName = 240;
  public static final int selectionsReady = 639;
  public static final int sent = 640;
  public static final int statusInfo = 641;
  public static final int subStatusId = 642;
  /**
   * Shares 198 with emailError, so a change notified as submit also reaches bindings that listen
   * for emailError.
   */
  public static final int submit = 198;
  public static final int text = 644;
  public static final int total = 645;
  public static final int totalText = 646;
  public static final int unitLabel = 647;
  public static final int usage = 648;
  /**
   * A new name needs an id that no other name here already uses, unless it is meant to share one;
   * 650 is the highest value in use, so 651 is the next free value above it.
   */
  public static final int usbDevice = 649;
  public static final int volume = 650;
}
