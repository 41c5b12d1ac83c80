package com.melrinia.cashdesk.android.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

// Data binding mapper: the layout id table and the nested table that maps
// binding property ids to their property names.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Layout id table, keyed by int. The 343 is only the starting capacity. SparseIntArray grows
   * when more entries are put, so the number does not limit how many layouts can be registered. A
   * lookup of a key that was never put returns 0 by default, so callers cannot tell a missing
   * layout from a stored 0 unless they use the overload that takes an explicit default.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(343);

  /**
   * Holds the id-to-name table for binding properties. Ids are the integer keys. Names are the
   * strings a binding uses when it reports which property changed.
   */
  public static final class BindingPropertyNames {
    /**
     * Starts empty and is filled only by populate(); nothing in this class calls it on load. Until
     * populate() has run, get() returns null for every id. The 630 is a starting capacity, not a
     * bound. This populate() puts keys 0 through 499, 500 entries, so there is spare room and no
     * resize during this fill. Because the field is public, static and final, the reference can
     * never be swapped, but any code can still put or remove entries in the shared table.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(630);

    /**
     * Fills the shared table in place. Running it more than once is harmless: SparseArray.put on
     * an existing key replaces the value, so a second call writes the same 500 pairs again and the
     * size stays at 500. The method does no locking and SparseArray is not thread-safe. If one
     * thread calls populate() while another reads propertyNames, the reader may see a partly
     * filled table, so the first call should finish before any lookup. Each id must map to exactly
     * one name. If two puts used the same key, only the later name would survive and the earlier
     * one would be lost without any warning.
     */
    public static void populate() {
      // Local alias for the static field; every put below writes into the same shared table.
      SparseArray<String> names = propertyNames;
      // Key 1 is put before key 0, so this is the only place the keys are not in rising order.
      // SparseArray keeps its keys sorted and finds each slot by binary search. When key 0 arrives
      // it is inserted in front of key 1, which moves that one entry one slot along. All later
      // keys rise by one each time, so each goes to the end of the arrays with nothing to shift.
      // Order of the calls therefore affects only how much copying happens, not the finished
      // contents: after the last put, keyAt(0) is 0 and keyAt(1) is 1 either way. The hex form 0x1
      // is the same int as 1.
      names.put(0x1, "PlainUtils");
      // Id 0 is the entry named "_all". Like every other id here, it must stay unique: a later put
      // with key 0 would overwrite this name.
      names.put(0x0, "_all");
      // From here on each id is one more than the last and each name is a distinct string. Because
      // the keys run without gaps, the size after populate() equals the highest key plus one: 499
      // + 1 = 500. indexOfKey(k) therefore equals k for every key from 0 to 499. Code that relies
      // on that match breaks as soon as an id is skipped or a key outside this range is added.
      // Lookups by key do not depend on it, since get() does a binary search either way. The names
      // are case-sensitive. Near-identical pairs such as "loyaltiesVisiblity", "patronic" and
      // "patronymic" each have their own id. A name should not be edited to look like another, or
      // two ids would end up sharing one name.
      names.put(2, "acceptDocumentVisibility");
      names.put(3, "acceptNewPassword");
      names.put(4, "acceptNewPasswordError");
      names.put(5, "accepted");
      names.put(6, "actionButton");
      names.put(7, "actionButtonText");
      names.put(8, "actionButtonVisible");
      names.put(9, "actionButtonWeight");
      names.put(10, "actionsFactValue");
      names.put(11, "actionsPercentValue");
      names.put(12, "actionsPlanValue");
      names.put(13, "addButtonVisibility");
      names.put(14, "additionalContentLayoutVisible");
      names.put(15, "additionalField");
      names.put(16, "additionalFieldVisibility");
      names.put(17, "additionalLayoutVisibility");
      names.put(18, "additionalRequisite");
      names.put(19, "additionalRequisiteVisibility");
      names.put(20, "additionalText");
      names.put(21, "additionalTextVisible");
      names.put(22, "address");
      names.put(23, "addressError");
      names.put(24, "admin");
      names.put(25, "adult");
      names.put(26, "agentName");
      names.put(27, "agentSignError");
      names.put(28, "agentSignType");
      names.put(29, "agentSignTypes");
      names.put(30, "agentType");
      names.put(31, "agentTypeEnabled");
      names.put(32, "agentTypeError");
      names.put(33, "agentTypeVisibility");
      names.put(34, "agentTypes");
      names.put(35, "agingGoodsPercentValue");
      names.put(36, "agingGoodsTextColor");
      names.put(37, "agingGoodsValue");
      names.put(38, "agingGoodsValueTextColor");
      names.put(39, "agingGoodsWarningImageVisibility");
      names.put(40, "alcCode");
      names.put(41, "alcoMarkCode");
      names.put(42, "alcoMarkCodeError");
      names.put(43, "am");
      names.put(44, "amError");
      names.put(45, "amVisibility");
      names.put(46, "amount");
      names.put(47, "amountError");
      names.put(48, "ancestorId");
      names.put(49, "arrivalTime");
      names.put(50, "arrivalTimeTextColor");
      names.put(51, "article");
      names.put(52, "asyncConnect");
      names.put(53, "asyncVisibility");
      names.put(54, "available");
      names.put(55, "averageReceiptTextColor");
      names.put(56, "averageReceiptValue");
      names.put(57, "bankSelected");
      names.put(58, "banksVisibility");
      names.put(59, "barcode");
      names.put(60, "barcodeError");
      names.put(61, "birthday");
      names.put(62, "boxNumber");
      names.put(63, "boxes");
      names.put(64, "boxesQuantity");
      names.put(65, "boxesQuantityVisibility");
      names.put(66, "boxesVisibility");
      names.put(67, "buttonArrivalCheckVisibility");
      names.put(68, "buttonContinueEnabled");
      names.put(69, "buttonCreateName");
      names.put(70, "buttonDescription");
      names.put(71, "buttonEnabled");
      names.put(72, "buttonLeavingCheckVisibility");
      names.put(73, "buttonName");
      names.put(74, "buttonSaveEnabled");
      names.put(75, "buttonText");
      names.put(76, "buttonVisibility");
      names.put(77, "buttonWithoutChangeEnabled");
      names.put(78, "buttonWithoutChangeVisibility");
      names.put(79, "buttonsEnabled");
      names.put(80, "calculationMethodTypeError");
      names.put(81, "calculationMethodTypes");
      names.put(82, "cancelButtonText");
      names.put(83, "cancelButtonVisibility");
      names.put(84, "cancelButtonVisible");
      names.put(85, "cancelButtonWeight");
      names.put(86, "capacity");
      names.put(87, "capacityError");
      names.put(88, "cardAmount");
      names.put(89, "cardAmountLabel");
      names.put(90, "cardAmountVisibility");
      names.put(91, "cardEnabled");
      names.put(92, "cardFocusable");
      names.put(93, "cardNumber");
      names.put(94, "cash");
      names.put(95, "cashAmount");
      names.put(96, "cashAmountBackground");
      names.put(97, "cashAmountErrorVisibility");
      names.put(98, "cashAmountVisibility");
      names.put(99, "cashEnabled");
      names.put(100, "cashFocusable");
      names.put(101, "cashInputVisibility");
      names.put(102, "cashPaymentsVisibility");
      names.put(103, "cashbackAmount");
      names.put(104, "cashbackAmountColor");
      names.put(105, "cashier");
      names.put(106, "cashierName");
      names.put(107, "cashlessAmount");
      names.put(108, "cashlessPaymentsVisibility");
      names.put(109, "categoryColumnFilter");
      names.put(110, "categoryColumnFilterVisibility");
      names.put(111, "checkBoxVisibility");
      names.put(112, "checkPaymentStatus");
      names.put(113, "checkPaymentStatusInProgress");
      names.put(114, "checked");
      names.put(115, "citizenship");
      names.put(116, "closed");
      names.put(117, "cloud");
      names.put(118, "code");
      names.put(119, "codeError");
      names.put(120, "comment");
      names.put(121, "commentFieldVisible");
      names.put(122, "confirmationCode");
      names.put(123, "confirmationCodeError");
      names.put(124, "connected");
      names.put(125, "continueVisibility");
      names.put(126, "contractor");
      names.put(127, "contractorError");
      names.put(128, "contractorType");
      names.put(129, "contractorTypeEnabled");
      names.put(130, "contractorTypes");
      names.put(131, "correctionReasonType");
      names.put(132, "correctionReasonTypeError");
      names.put(133, "correctionReasonTypes");
      names.put(134, "count");
      names.put(135, "counterDeliveryPaymentAmount");
      names.put(136, "counterDeliveryPaymentVisibility");
      names.put(137, "courierSbpCountRefund");
      names.put(138, "courierSbpCountSale");
      names.put(139, "courierSbpSumRefund");
      names.put(140, "courierSbpSumSale");
      names.put(141, "createButtonVisibility");
      names.put(142, "currentInterval");
      names.put(143, "currentPallet");
      names.put(144, "currentReason");
      names.put(145, "currentType");
      names.put(146, "dataAndTime");
      names.put(147, "dataMatrix");
      names.put(148, "dataMatrixError");
      names.put(149, "dateBegin");
      names.put(150, "dateEnd");
      names.put(151, "dateFrom");
      names.put(152, "dateIntervalType");
      names.put(153, "dateIntervalTypes");
      names.put(154, "dateIntervals");
      names.put(155, "dateTo");
      names.put(156, "daysFilter");
      names.put(157, "daysFilterVisibility");
      names.put(158, "daysTotal");
      names.put(159, "delete");
      names.put(160, "deletePayments");
      names.put(161, "deleteVisibility");
      names.put(162, "deletedBoxes");
      names.put(163, "demoButtonVisibility");
      names.put(164, "description");
      names.put(165, "descriptionText");
      names.put(166, "descriptionTextVisible");
      names.put(167, "discount");
      names.put(168, "discountAndStatusVisibility");
      names.put(169, "discountCount");
      names.put(170, "discountItemsValue");
      names.put(171, "discountOrIncreaseTypeError");
      names.put(172, "discountOrIncreaseTypes");
      names.put(173, "discountOrIncreaseValue");
      names.put(174, "discountOrIncreaseValueError");
      names.put(175, "discountPercentage");
      names.put(176, "discountSum");
      names.put(177, "displacementRecipient");
      names.put(178, "displacementRecipientList");
      names.put(179, "displacementSender");
      names.put(180, "distributed");
      names.put(181, "document");
      names.put(182, "documentCode");
      names.put(183, "documentDate");
      names.put(184, "documentDateError");
      names.put(185, "documentNumber");
      names.put(186, "documentNumberError");
      names.put(187, "documentRecipient");
      names.put(188, "dynamicFilter");
      names.put(189, "dynamicFilterVisibility");
      names.put(190, "dynamicTotal");
      names.put(191, "ean");
      names.put(192, "eanEnabled");
      names.put(193, "eanError");
      names.put(194, "eanHint");
      names.put(195, "eanVisibility");
      names.put(196, "egaisUnitType");
      names.put(197, "email");
      names.put(198, "emailError");
      names.put(199, "emptyTitle");
      names.put(200, "emptyVisibility");
      names.put(201, "enabled");
      names.put(202, "endDate");
      names.put(203, "enterProgress");
      names.put(204, "entry");
      names.put(205, "error");
      names.put(206, "errorFirstName");
      names.put(207, "errorPhoneNumber");
      names.put(208, "errorRaiffeisen");
      names.put(209, "errorSelectedRole");
      names.put(210, "errorSurname");
      names.put(211, "errorText");
      names.put(212, "expirationDate");
      names.put(213, "externalTerminalForHoReCa");
      names.put(214, "featuresContentLayoutVisibility");
      names.put(215, "featuresLayoutVisibility");
      names.put(216, "fio");
      names.put(217, "firstName");
      names.put(218, "firstNameError");
      names.put(219, "firstPin");
      names.put(220, "fiscalLaterVisibility");
      names.put(221, "fiscalizedForHoreca");
      names.put(222, "focused");
      names.put(223, "footingType");
      names.put(224, "footingTypes");
      names.put(225, "fourthPin");
      names.put(226, "fsrarError");
      names.put(227, "fsrarId");
      names.put(228, "fullyUsage");
      names.put(229, "generalAmount");
      names.put(230, "groupAValue");
      names.put(231, "groupPurchaseQuantity");
      names.put(232, "groupPurchaseRefundQuantity");
      names.put(233, "groupPurchaseRefundSum");
      names.put(234, "groupPurchaseSum");
      names.put(235, "groupScan");
      names.put(236, "groupSellQuantity");
      names.put(237, "groupSellRefundQuantity");
      names.put(238, "groupSellRefundSum");
      names.put(239, "groupSellSum");
      names.put(240, "groupType");
      names.put(241, "groupTypes");
      names.put(242, "grouped");
      names.put(243, "groups");
      names.put(244, "gtin");
      names.put(245, "gtinError");
      names.put(246, "gtinHint");
      names.put(247, "hasUnfinishedPayments");
      names.put(248, "hoReCa");
      names.put(249, "home");
      names.put(250, "hostAddress");
      names.put(251, "hostAddressError");
      names.put(252, "ignoreVisibility");
      names.put(253, "image");
      names.put(254, "imageBitmap");
      names.put(255, "imageIndicator");
      names.put(256, "imageLayoutVisible");
      names.put(257, "imageSwitcherVisibility");
      names.put(258, "imageVisible");
      names.put(259, "melviTor");
      names.put(260, "inn");
      names.put(261, "innEnabled");
      names.put(262, "innError");
      names.put(263, "inputPoints");
      names.put(264, "internalSession");
      names.put(265, "internalSessionVisibility");
      names.put(266, "itemViewModel");
      names.put(267, "itemsCountText");
      names.put(268, "itemsQuantity");
      names.put(269, "itemsSum");
      names.put(270, "kkmId");
      names.put(271, "kkmInfo");
      names.put(272, "kpp");
      names.put(273, "kppError");
      names.put(274, "lastName");
      names.put(275, "lastNameError");
      names.put(276, "lastSync");
      names.put(277, "layoutIndicator");
      names.put(278, "leavingTime");
      names.put(279, "leavingTimeTextColor");
      names.put(280, "listDevices");
      names.put(281, "loadProgress");
      names.put(282, "localDocCount");
      names.put(283, "login");
      names.put(284, "loginError");
      names.put(285, "logo");
      names.put(286, "longReport");
      names.put(287, "loyalties");
      names.put(288, "loyaltiesVisiblity");
      names.put(289, "loyaltyType");
      names.put(290, "loyaltyTypeError");
      names.put(291, "mainColumnFilter");
      names.put(292, "mainColumnFilterVisibility");
      names.put(293, "mainColumnValue");
      names.put(294, "marginFilter");
      names.put(295, "marginFilterVisibility");
      names.put(296, "marginPercentValue");
      names.put(297, "marginTotal");
      names.put(298, "marginValue");
      names.put(299, "mark");
      names.put(300, "markType");
      names.put(301, "markTypeEnabled");
      names.put(302, "markTypes");
      names.put(303, "max");
      names.put(304, "modifiers");
      names.put(305, "name");
      names.put(306, "nameError");
      names.put(307, "negativeValue");
      names.put(308, "newPassword");
      names.put(309, "newPasswordError");
      names.put(310, "nomenclatureBarcode");
      names.put(311, "nomenclatureInfoVisibility");
      names.put(312, "nomenclatureName");
      names.put(313, "nomenclatureNameValue");
      names.put(314, "nomenclaturePriceText");
      names.put(315, "okButtonVisible");
      names.put(316, "onRegistration");
      names.put(317, "openShift");
      names.put(318, "operationMode");
      names.put(319, "order");
      names.put(320, "orderDateColumnFilter");
      names.put(321, "orderDateColumnFilterVisibility");
      names.put(322, "orderId");
      names.put(323, "orderIdError");
      names.put(324, "orderIdFieldVisible");
      names.put(325, "orderStatus");
      names.put(326, "orgAllNames");
      names.put(327, "orgSelectedName");
      names.put(328, "organizationPromotion");
      names.put(329, "otherPayment");
      names.put(330, "otherPaymentVisibility");
      names.put(331, "otherPaymentsVisibility");
      names.put(332, "palletNumber");
      names.put(333, "partnerKey");
      names.put(334, "partnerKeyError");
      names.put(335, "passport");
      names.put(336, "password");
      names.put(337, "passwordError");
      names.put(338, "patronic");
      names.put(339, "patronymic");
      names.put(340, "patronymicError");
      names.put(341, "pay");
      names.put(342, "payButtonEnabled");
      names.put(343, "paymentAddress");
      names.put(344, "paymentAddressError");
      names.put(345, "paymentProgress");
      names.put(346, "paymentSubject");
      names.put(347, "paymentSubjectType");
      names.put(348, "paymentSubjectTypes");
      names.put(349, "paymentSubjects");
      names.put(350, "percent");
      names.put(351, "periodInterval");
      names.put(352, "periodVisible");
      names.put(353, "phone");
      names.put(354, "phoneError");
      names.put(355, "phoneNumber");
      names.put(356, "pictureId");
      names.put(357, "pictureImageViewVisibility");
      names.put(358, "pin");
      names.put(359, "pinError");
      names.put(360, "pinHeader");
      names.put(361, "placeCalc");
      names.put(362, "placeList");
      names.put(363, "pluCode");
      names.put(364, "pluCodeError");
      names.put(365, "pluCodeVisible");
      names.put(366, "valvotraReportsVisibility");
      names.put(367, "position");
      names.put(368, "positiveValue");
      names.put(369, "postPaymentAmount");
      names.put(370, "postPaymentVisibility");
      names.put(371, "postpayOnlineOrderVisibility");
      names.put(372, "prePaymentAmount");
      names.put(373, "prePaymentVisibility");
      names.put(374, "prepayOnlineOrderVisibility");
      names.put(375, "prepaymentAmount");
      names.put(376, "prepaymentEnabled");
      names.put(377, "prepaymentVisibility");
      names.put(378, "prescriptionCheckBoxVisibility");
      names.put(379, "prescriptionDrug");
      names.put(380, "price");
      names.put(381, "priceError");
      names.put(382, "priceForOne");
      names.put(383, "priceForOneError");
      names.put(384, "priceFullStrikeText");
      names.put(385, "priceFullVisibility");
      names.put(386, "priceTitle");
      names.put(387, "priceTotal");
      names.put(388, "printButtonVisible");
      names.put(389, "printOfdStatus");
      names.put(390, "printReportX");
      names.put(391, "privilegePercent");
      names.put(392, "privilegePercentError");
      names.put(393, "privilegePercentVisibility");
      names.put(394, "privileged");
      names.put(395, "problemAValue");
      names.put(396, "processText");
      names.put(397, "productInfoVisibility");
      names.put(398, "progress");
      names.put(399, "progressForHoReCa");
      names.put(400, "progressIndicator");
      names.put(401, "progressPercent");
      names.put(402, "progressText");
      names.put(403, "promotion");
      names.put(404, "purchase");
      names.put(405, "purchaseCardAmountCount");
      names.put(406, "purchaseCardAmountSum");
      names.put(407, "purchaseCashAmountCount");
      names.put(408, "purchaseCashAmountSum");
      names.put(409, "purchaseCount");
      names.put(410, "purchaseOtherAmountCount");
      names.put(411, "purchaseOtherAmountSum");
      names.put(412, "purchasePostpaymentAmountCount");
      names.put(413, "purchasePostpaymentAmountSum");
      names.put(414, "purchasePrepaymentAmountCount");
      names.put(415, "purchasePrepaymentAmountSum");
      names.put(416, "purchasePrice");
      names.put(417, "purchasePriceError");
      names.put(418, "purchasePriceFilter");
      names.put(419, "purchasePriceFilterVisibility");
      names.put(420, "purchaseRefundCardAmountCount");
      names.put(421, "purchaseRefundCardAmountSum");
      names.put(422, "purchaseRefundCashAmountCount");
      names.put(423, "purchaseRefundCashAmountSum");
      names.put(424, "purchaseRefundCount");
      names.put(425, "purchaseRefundOtherAmountCount");
      names.put(426, "purchaseRefundOtherAmountSum");
      names.put(427, "purchaseRefundPostpaymentAmountCount");
      names.put(428, "purchaseRefundPostpaymentAmountSum");
      names.put(429, "purchaseRefundPrepaymentAmountCount");
      names.put(430, "purchaseRefundPrepaymentAmountSum");
      names.put(431, "purchaseRefundSum");
      names.put(432, "purchaseReturn");
      names.put(433, "purchaseSum");
      names.put(434, "qr");
      names.put(435, "qrImage");
      names.put(436, "qrPayment");
      names.put(437, "quantity");
      names.put(438, "quantityError");
      names.put(439, "quantityItems");
      names.put(440, "quantityText");
      names.put(441, "query");
      names.put(442, "queue");
      names.put(443, "ready");
      names.put(444, "receiptPrintedVisibility");
      names.put(445, "receiptsTextColor");
      names.put(446, "receiptsValue");
      names.put(447, "recipeName");
      names.put(448, "recipeNumber");
      names.put(449, "recipeRegistrationDate");
      names.put(450, "recipeSeries");
      names.put(451, "refund");
      names.put(452, "refundMessage");
      names.put(453, "registrationButtonVisibility");
      names.put(454, "rejected");
      names.put(455, "remainQuantity");
      names.put(456, "remainderDaysValue");
      names.put(457, "remainderDaysValueTextColor");
      names.put(458, "remainderValue");
      names.put(459, "remainderWarningImageVisibility");
      names.put(460, "reminderTextColor");
      names.put(461, "repeatFirstPin");
      names.put(462, "repeatFourthPin");
      names.put(463, "repeatPin");
      names.put(464, "repeatSecondPin");
      names.put(465, "repeatThirdPin");
      names.put(466, "reportText");
      names.put(467, "requirement");
      names.put(468, "requiresDownload");
      names.put(469, "retryTextAlpha");
      names.put(470, "retryTextEnabled");
      names.put(471, "returnButtonText");
      names.put(472, "returnSubTitle");
      names.put(473, "returnTitle");
      names.put(474, "revenueTextColor");
      names.put(475, "revenueValue");
      names.put(476, "roles");
      names.put(477, "sale");
      names.put(478, "saleReturn");
      names.put(479, "salesFilter");
      // Highest id in the table. get() on any key above 499, or on a negative key, returns null
      // rather than throwing. Callers that print or compare the name must handle that null. A new
      // entry should take a key not already used above, such as 500. Putting it out of order still
      // works, but SparseArray then has to shift every entry with a larger key.
      names.put(480, "salesFilterVisibility");
      names.put(481, "salesTotal");
      names.put(482, "saveButtonEnabled");
      names.put(483, "saveProgress");
      names.put(484, "sbpCount");
      names.put(485, "sbpSum");
      names.put(486, "scalesReady");
      names.put(487, "scanned");
      names.put(488, "scannedBoxes");
      names.put(489, "searchItemsEmpty");
      names.put(490, "secondPin");
      names.put(491, "selected");
      names.put(492, "selectedCalculationMethodType");
      names.put(493, "selectedDevice");
      names.put(494, "selectedDiscountOrIncreaseType");
      names.put(495, "selectedImageIconVisibility");
      names.put(496, "selectedInterval");
      names.put(497, "selectedPlace");
      names.put(498, "selectedRole");
      names.put(499, "selectedShtrihModel");
    }
  }

}
