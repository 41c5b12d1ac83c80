package com.melrinia.cashdesk.android.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * Maps generated binding layouts to data binding infrastructure; the numeric keys in these tables
 * are ids and must stay in step with the generated BR and layout constants, so entries are never
 * renumbered by hand.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Initial capacity of 343 only presizes the array to avoid regrowth while the static tables
   * fill; a larger or smaller count of layouts still works.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(343);

  /**
   * Holds the reverse lookup from a BR property id to its name, used when binding code needs the
   * string form of a property.
   */
  public static final class BindingPropertyNames {
    /**
     * Capacity 630 matches ids 0 through 629, so filling every id never forces the sparse array to
     * grow.
     */
    public static final SparseArray<String> propertyNames = new SparseArray<String>(630);

    static {
      // Entries below 500 are registered elsewhere
      putLowerPropertyNames();
      // Ids from here run contiguously and in alphabetical order of name; adding a property in the
      // middle shifts every later id, so the whole block has to be regenerated rather than
      // patched.
      propertyNames.put(500, "selectedTaxSystem");
      propertyNames.put(501, "selectedTaxationSystem");
      propertyNames.put(502, "selectedType");
      propertyNames.put(503, "selectedVatType");
      propertyNames.put(504, "selectedVendor");
      propertyNames.put(505, "sellCardAmountCount");
      propertyNames.put(506, "sellCardAmountSum");
      propertyNames.put(507, "sellCashAmountCount");
      propertyNames.put(508, "sellCashAmountSum");
      propertyNames.put(509, "sellCount");
      propertyNames.put(510, "sellOtherAmountCount");
      propertyNames.put(511, "sellOtherAmountSum");
      propertyNames.put(512, "sellPostpaymentAmountCount");
      propertyNames.put(513, "sellPostpaymentAmountSum");
      propertyNames.put(514, "sellPrepaymentAmountCount");
      propertyNames.put(515, "sellPrepaymentAmountSum");
      propertyNames.put(516, "sellRefundCardAmountCount");
      propertyNames.put(517, "sellRefundCardAmountSum");
      propertyNames.put(518, "sellRefundCashAmountCount");
      propertyNames.put(519, "sellRefundCashAmountSum");
      propertyNames.put(520, "sellRefundCount");
      propertyNames.put(521, "sellRefundOtherAmountCount");
      propertyNames.put(522, "sellRefundOtherAmountSum");
      propertyNames.put(523, "sellRefundPostpaymentAmountCount");
      propertyNames.put(524, "sellRefundPostpaymentAmountSum");
      propertyNames.put(525, "sellRefundPrepaymentAmountCount");
      propertyNames.put(526, "sellRefundPrepaymentAmountSum");
      propertyNames.put(527, "sellRefundSum");
      propertyNames.put(528, "sellSum");
      // Ids go up with case-sensitive ordering, so a lowercase "sellingPrice" comes after every
      // "sellR..." and "sellS..." name, not between "sellCount" and "sellOther...".
      propertyNames.put(529, "sellingPrice");
      propertyNames.put(530, "sellingPriceError");
      propertyNames.put(531, "sendDocumentVisibility");
      propertyNames.put(532, "sendOrderVisibility");
      propertyNames.put(533, "sent");
      propertyNames.put(534, "serial");
      propertyNames.put(535, "serialError");
      propertyNames.put(536, "serialVisibility");
      propertyNames.put(537, "serverDocCount");
      propertyNames.put(538, "serviceUrl");
      propertyNames.put(539, "sessionId");
      propertyNames.put(540, "shortName");
      propertyNames.put(541, "shortReport");
      propertyNames.put(542, "showSms");
      propertyNames.put(543, "shtrihModels");
      propertyNames.put(544, "shtrihSelected");
      propertyNames.put(545, "slipError");
      propertyNames.put(546, "sms");
      propertyNames.put(547, "smsError");
      propertyNames.put(548, "spoiler");
      propertyNames.put(549, "startBoxNumber");
      propertyNames.put(550, "startDate");
      propertyNames.put(551, "status");
      propertyNames.put(552, "statusDescriptionText");
      propertyNames.put(553, "statusIcon");
      propertyNames.put(554, "statusInfo");
      propertyNames.put(555, "statusText");
      propertyNames.put(556, "statusTextColor");
      propertyNames.put(557, "subtitle");
      propertyNames.put(558, "success");
      propertyNames.put(559, "supplierFilter");
      propertyNames.put(560, "supplierFilterVisibility");
      propertyNames.put(561, "surname");
      propertyNames.put(562, "sync");
      propertyNames.put(563, "syncMessage");
      propertyNames.put(564, "tapName");
      propertyNames.put(565, "taxSystem");
      propertyNames.put(566, "taxSystems");
      propertyNames.put(567, "taxationSystems");
      propertyNames.put(568, "taxationSystemsEnabled");
      propertyNames.put(569, "terminalActive");
      propertyNames.put(570, "terminalInfo");
      propertyNames.put(571, "textQuestion");
      propertyNames.put(572, "textViewInfo");
      propertyNames.put(573, "textViewTotal");
      propertyNames.put(574, "thirdPin");
      propertyNames.put(575, "timeLag");
      propertyNames.put(576, "timeout");
      propertyNames.put(577, "timeoutVisibility");
      propertyNames.put(578, "title");
      propertyNames.put(579, "titleText");
      propertyNames.put(580, "titleTextVisible");
      propertyNames.put(581, "toAllNames");
      propertyNames.put(582, "toSelectedName");
      propertyNames.put(583, "total");
      propertyNames.put(584, "totalAmount");
      propertyNames.put(585, "totalDiscount");
      propertyNames.put(586, "totalError");
      propertyNames.put(587, "totalFilter");
      propertyNames.put(588, "totalFilterVisibility");
      propertyNames.put(589, "totalFocusable");
      propertyNames.put(590, "totalFocusableInTouchMode");
      propertyNames.put(591, "totalLabel");
      propertyNames.put(592, "totalPercentValue");
      propertyNames.put(593, "totalPrice");
      propertyNames.put(594, "totalQuantity");
      propertyNames.put(595, "evneVexRelation");
      propertyNames.put(596, "typeReceipt");
      propertyNames.put(597, "types");
      // Names are stored exactly as the binding expressions spell them; short names like this one
      // resolve only if the layout variable uses the same spelling.
      propertyNames.put(598, "uc");
      propertyNames.put(599, "unitType");
      propertyNames.put(600, "unitTypeError");
      propertyNames.put(601, "unitTypes");
      propertyNames.put(602, "unlinkProgress");
      propertyNames.put(603, "userName");
      propertyNames.put(604, "userProfileVisibility");
      propertyNames.put(605, "util");
      propertyNames.put(606, "value");
      propertyNames.put(607, "valueBoolean");
      propertyNames.put(608, "vat");
      propertyNames.put(609, "vatTypeError");
      propertyNames.put(610, "vatTypes");
      propertyNames.put(611, "vatValue");
      propertyNames.put(612, "vats");
      propertyNames.put(613, "vendorCode");
      propertyNames.put(614, "vendorCodeError");
      propertyNames.put(615, "vendorList");
      propertyNames.put(616, "version");
      propertyNames.put(617, "vm");
      propertyNames.put(618, "volume");
      propertyNames.put(619, "warning");
      propertyNames.put(620, "weightType");
      propertyNames.put(621, "weighted");
      propertyNames.put(622, "withBoxes");
      propertyNames.put(623, "withPin");
      propertyNames.put(624, "workdayTime");
      propertyNames.put(625, "workdayTimeVisibility");
      propertyNames.put(626, "workplaceId");
      propertyNames.put(627, "workplaceName");
      propertyNames.put(628, "workplaceTemplateName");
      // This is the highest id; it must stay below the capacity set above, and the next new name
      // in order would take id 630.
      propertyNames.put(629, "zPadReport");
    }
  }
}
