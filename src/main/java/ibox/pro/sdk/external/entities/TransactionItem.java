/*
 * Wraps one transaction JSON object held by the AbstractEntity base and exposes its fields as
 * typed getters that read keys named in the nested Consts classes. When a key is missing, JSON
 * null or of the wrong type, a getter returns a fallback ("", 0, false or null) instead of
 * throwing. Nested objects such as the card, format, position, fiscal info, products, purchases,
 * invoice tags and reverse input types are built on first access and cached in fields. When a
 * build fails, the cache stays null and the next call tries again. Card, Product, ProductField,
 * FiscalInfo and ExternalPayment use the same pattern on their own sub-objects, and SimpleEntry
 * holds the title/data pairs that ExternalPayment returns.
 */
package ibox.pro.sdk.external.entities;

import android.util.SparseArray;

import ibox.pro.sdk.external.PaymentController;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only getters are exposed. The instance fields below are caches filled from the wrapped JSON, and
 * a cache that was fully built is not reset afterwards.
 */
public final class TransactionItem extends AbstractEntity {

    /**
     * The pattern has no zone field, so getDate interprets the text in the device's default time
     * zone. Locale.ENGLISH keeps parsing independent of the device locale.
     */
    private static final SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);

    /**
     * Substate code that getDisplayMode and isNotCanceled treat as a successful payment when the
     * JSON carries no usable DisplayMode.
     */
    private static final int PAYMENT_OK_STATE = 411;
    private static final long serialVersionUID = 3124536366607300259L;
    /**
     * Each of these caches is null until its getter first builds it successfully from the JSON.
     */
    private Card card;
    private List<Product> products;
    private Format format;
    private TranPos tranPos;
    private SparseArray<String> invoiceTags;
    private List<Purchase> purchases;
    /**
     * Filled by getCancelReturnTypes from ReverseCPInputTypes. Codes that
     * PaymentInputType.fromValue does not map are left out.
     */
    private List<PaymentController.PaymentInputType> mReverseInputTypes;
    private FiscalInfo fiscalInfo;

    /**
     * getTranPos is called here so that the position is parsed and cached at construction. The
     * return value is ignored, and a missing or malformed TranPos only leaves the cache null.
     */
    public TransactionItem(JSONObject jsonObject) {
        super(jsonObject);
        getTranPos();
    }

    /**
     * Returns "" for a missing or null Line1. It is exposed publicly through getSubStateDisplay.
     */
    private String getLine1() {
        String line1 = "";
        try {
            if (getJSON().has(Consts.Line1) && !getJSON().isNull(Consts.Line1)) {
                line1 = getJSON().getString(Consts.Line1);
            }
        } catch (Exception e) {
        }
        return line1;
    }

    /**
     * Returns null rather than "" when Line2 is missing or null. This lets getStateDisplay tell an
     * absent Line2 from an empty one.
     */
    private String getLine2() {
        try {
            if (getJSON().has(Consts.Line2) && !getJSON().isNull(Consts.Line2)) {
                return getJSON().getString(Consts.Line2);
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Fallback text for getStateDisplay, used only when Line2 is absent.
     */
    private String getStateDisplayFromJSON() {
        String stateDisplay = "";
        try {
            if (getJSON().has(Consts.StateDisplay) && !getJSON().isNull(Consts.StateDisplay)) {
                stateDisplay = getJSON().getString(Consts.StateDisplay);
            }
        } catch (Exception e) {
        }
        return stateDisplay;
    }

    //#region Getters

    public String getAcquirerTranID() {
        // The has/isNull guard followed by a catch-all is the pattern for the plain string getters
        // in this class: a missing key, a JSON null or any read failure leaves the initial "".
        String acquirerTranID = "";
        try {
            if (getJSON().has(Consts.AcquirerTranID) && !getJSON().isNull(Consts.AcquirerTranID)) {
                acquirerTranID = getJSON().getString(Consts.AcquirerTranID);
            }
        } catch (Exception e) {
        }

        return acquirerTranID;
    }

    /**
     * Any failure to read AmountCashGot, including a missing key, falls into the catch. For a cash
     * card the full Amount is taken as received, so Amount 250.0 with IIN "cash" gives 250.0. Any
     * other card, or no card, gives 0.
     */
    public Double getAmountCashGot() {
        try {
            return getJSON().getDouble(Consts.AmountCashGot);
        } catch (Exception ex) {
            if (getCard() != null && getCard().isCash())
                return getAmount();

            return 0D;
        }
    }

    /**
     * Falls back to getAmount when AmountEff can't be read. That fallback is itself 0 when Amount
     * is unreadable too.
     */
    public Double getAmountEff() {
        try {
            return getJSON().getDouble(Consts.AmountEff);
        } catch (Exception ex) {
            return getAmount();
        }
    }

    public String getApprovalCode() {
        String acquirerApprovalCode = "";
        try {
            if (getJSON().has(Consts.AcquirerApprovalCode) && !getJSON().isNull(Consts.AcquirerApprovalCode)) {
                acquirerApprovalCode = getJSON().getString(Consts.AcquirerApprovalCode);
            }
        } catch (Exception e) {
        }

        return acquirerApprovalCode;
    }

    /**
     * Returns {@link JSONObject} like
     * <pre>
     * {@code
     * "AuxData":{
     *              "Tags" :{
     *                  "1081" :"1234567890",
     *                  "1001" :"10002"
     *               }
     *          }
     * }
     * </pre>
     *
     * @return {@link JSONObject} or null
     */
    public JSONObject getAuxData() {
        // Re-reads AuxData on every call. getInvoiceTags and getPurchases each call this several
        // times per lookup.
        JSONObject AuxData = null;
        try {
            if (getJSON().has(Consts.AuxData) && !getJSON().isNull(Consts.AuxData)) {
                AuxData = getJSON().getJSONObject(Consts.AuxData);
            }
        } catch (Exception e) {
        }

        return AuxData;
    }

    /**
     * Builds and caches the list from ReverseCPInputTypes, dropping codes that fromValue maps to
     * null, so the list can be shorter than the array. A missing key or a non-integer element
     * resets the cache to null, and the parse is redone on the next call.
     */
    public List<PaymentController.PaymentInputType> getCancelReturnTypes() {
        if (mReverseInputTypes == null) {

            try {
                JSONArray jsonArray = getJSON().getJSONArray(Consts.ReverseCPInputTypes);
                final int length = jsonArray.length();
                mReverseInputTypes = new ArrayList<>(length);

                for (int i = 0; i < length; i++) {
                    PaymentController.PaymentInputType inputType = PaymentController.PaymentInputType.fromValue(jsonArray.getInt(i));
                    if (inputType != null) {
                        mReverseInputTypes.add(inputType);
                    }
                }
            } catch (Exception e) {
                mReverseInputTypes = null;
            }
        }
        return mReverseInputTypes;
    }

    /**
     * Caches the card only after a successful build. A missing Card key, or a failure in the Card
     * constructor, returns null without caching, so every later call retries the lookup.
     */
    public Card getCard() {
        if (card == null) {
            try {
                card = new Card(getJSON().getJSONObject(Consts.Card));
            } catch (Exception e) {
                return null;
            }
        }
        return card;
    }

    public String getCardholderName() {
        String cardholderName = "";
        try {
            if (getJSON().has(Consts.CardholderName) && !getJSON().isNull(Consts.CardholderName)) {
                cardholderName = getJSON().getString(Consts.CardholderName);
            }
        } catch (Exception e) {
        }

        return cardholderName;
    }

    public String getCurrencyId() {
        String currencyId = "";
        try {
            if (getJSON().has(Consts.CurrencyID) && !getJSON().isNull(Consts.CurrencyID)) {
                currencyId = getJSON().getString(Consts.CurrencyID);
            }
        } catch (Exception e) {
        }

        return currencyId;
    }

    /**
     * Parses with the shared DateTimeFormat. A missing, null or unparseable Date gives null.
     */
    public Date getDate() {
        try {
            if (getJSON().has(Consts.Date) && !getJSON().isNull(Consts.Date)) {
                return DateTimeFormat.parse(getJSON().getString(Consts.Date));
            }
        } catch (Exception e) {
        }
        return null;
    }

    public String getDescription() {
        String description = "";
        try {
            if (getJSON().has(Consts.Description) && !getJSON().isNull(Consts.Description)) {
                description = getJSON().getString(Consts.Description);
            }
        } catch (Exception e) {
        }

        return description;
    }

    /**
     * An explicit DisplayMode code other than 0, 1, 2, 3 or 100 maps to null through fromInt. A
     * value that isn't an integer reaches the catch and also gives null.
     */
    public DisplayMode getDisplayMode() {
        try {
            if (getJSON().has(Consts.DisplayMode) && !getJSON().isNull(Consts.DisplayMode)) {
                return DisplayMode.fromInt(getJSON().getInt(Consts.DisplayMode));
            } else {
                // With no explicit DisplayMode, the mode is derived from the substate. Substate
                // 411 gives SUCCESS, and any other substate gives null.
                return getSubState() == PAYMENT_OK_STATE
                        ? DisplayMode.SUCCESS
                        : null;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    /**
     * Copies EMVData into a new map, keeping only entries with a non-empty key and a non-null,
     * non-empty value. For example, {"k1":"v","k2":""} gives {k1=v}. A missing or null EMVData
     * gives null, and an exception during the copy discards the partly filled map and also gives
     * null.
     */
    public HashMap<String, String> getEMVData() {
        HashMap<String, String> emvData = null;
        try {
            JSONObject patternObj = getJSON().has(Consts.EMVData) && !getJSON().isNull(Consts.EMVData) ? getJSON().getJSONObject(Consts.EMVData) : null;
            if (patternObj != null) {
                HashMap<String, String> values = new HashMap<>();

                for (Iterator<String> iterator = patternObj.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    if (key != null && key.length() > 0 && !patternObj.isNull(key) && patternObj.getString(key).length() > 0) {
                        values.put(key, patternObj.getString(key));
                    }
                }
                emvData = values;
            }
        } catch (Exception ignore) {
        }
        return emvData;
    }

    public String getExtID() {
        // Delegates to the base class helper, passing "" as the fallback value. getExtTranData
        // works the same way.
        return getString(Consts.ExtID, "");
    }

    public String getExtTranData() {
        return getString(Consts.ExtTranData, "");
    }

    /**
     * Cached once built. A missing or malformed FiscalInfo leaves the cache null, so the lookup
     * repeats on each call.
     */
    public FiscalInfo getFiscalInfo() {

        if (fiscalInfo == null) {

            try {
                fiscalInfo = new FiscalInfo(getJSON().getJSONObject(Consts.FiscalInfo));
            } catch (Exception e) {
                fiscalInfo = null;
            }
        }

        return fiscalInfo;
    }

    public Format getFormat() {
        // Only JSONException is caught here, unlike most getters in this class. On that failure
        // format stays null and the next call tries again.
        try {

            if (format == null)
                format = new Format(getJSON().getJSONObject(Consts.Format));

        } catch (JSONException e) {
            format = null;
        }

        return format;
    }

    public String getID() {
        String id = "";
        try {
            if (getJSON().has(Consts.ID) && !getJSON().isNull(Consts.ID)) {
                id = getJSON().getString(Consts.ID);
            }
        } catch (Exception e) {
        }

        return id;
    }

    /**
     * @return {@link PaymentController.PaymentInputType} of the transaction payment, or null
     */
    public PaymentController.PaymentInputType getInputType() {
        try {
            // The integer code is mapped by PaymentInputType.fromValue. A non-integer value lands
            // in the catch and gives null.
            if (getJSON().has(Consts.InputType) && !getJSON().isNull(Consts.InputType)) {
                return PaymentController.PaymentInputType.fromValue(getJSON().getInt(Consts.InputType));
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    public String getInvoice() {
        String invoice = "";
        try {
            if (getJSON().has(Consts.Invoice) && !getJSON().isNull(Consts.Invoice)) {
                invoice = getJSON().getString(Consts.Invoice);
            }
        } catch (Exception e) {
        }

        return invoice;
    }

    /**
     * Builds a SparseArray from AuxData.Tags, whose keys are decimal strings, so
     * "1081":"1234567890" becomes entry 1081 -> "1234567890". The cache is only filled when
     * AuxData and Tags are present and non-null. An empty Tags object gives an empty, non-null
     * array. A JSONException while reading discards the partial array so the next call rebuilds
     * it.
     */
    public SparseArray<String> getInvoiceTags() {
        if (invoiceTags == null && getAuxData() != null) {
            if (getAuxData().has("Tags") && !getAuxData().isNull("Tags")) {
                try {
                    JSONObject tagsObj = getAuxData().getJSONObject("Tags");
                    if (tagsObj != null) {
                        invoiceTags = new SparseArray<>();
                        for (Iterator<String> iterator = tagsObj.keys(); iterator.hasNext(); ) {
                            try {

                                // next() runs inside the inner try, so a key that fails to parse
                                // is still consumed and the loop moves on to the next key.
                                String key = iterator.next();
                                // A non-numeric key such as "abc" throws NumberFormatException,
                                // and the inner catch drops only that key. Keys like "01" and "1"
                                // both parse to 1, and the one met later in iteration order
                                // overwrites the earlier one.
                                int nKey = Integer.parseInt(key);
                                // Keys whose value is JSON null are skipped rather than stored as
                                // null.
                                if (!tagsObj.isNull(key)) {
                                    String value = tagsObj.getString(key);
                                    invoiceTags.put(nKey, value);
                                }
                            } catch (NumberFormatException ignore) {
                            }
                        }

                    }
                } catch (JSONException e) {
                    invoiceTags = null;
                }
            }
        }
        return invoiceTags;
    }

    public String getInvoiceUrl() {
        String invoiceUrl = "";
        try {
            if (getJSON().has(Consts.InvoiceUrl) && !getJSON().isNull(Consts.InvoiceUrl)) {
                invoiceUrl = getJSON().getString(Consts.InvoiceUrl);
            }
        } catch (Exception e) {
        }

        return invoiceUrl;
    }

    public String getOperation() {
        String operation = "";
        try {
            if (getJSON().has(Consts.Operation) && !getJSON().isNull(Consts.Operation)) {
                operation = getJSON().getString(Consts.Operation);
            }
        } catch (Exception e) {
        }

        return operation;
    }

    public JSONObject getPANTags() {
        JSONObject pantags = null;
        try {
            if (getJSON().has(Consts.PANTags) && !getJSON().isNull(Consts.PANTags)) {
                pantags = getJSON().getJSONObject(Consts.PANTags);
            }
        } catch (Exception e) {
        }

        return pantags;
    }

    public String getPhotoUrl() {
        String photoUrl = "";
        try {
            if (getJSON().has(Consts.PhotoUrl) && !getJSON().isNull(Consts.PhotoUrl)) {
                photoUrl = getJSON().getString(Consts.PhotoUrl);
            }
        } catch (Exception e) {
        }

        return photoUrl;
    }

    /**
     * Unlike the other cached lists, a parse failure here returns null directly. If a failure
     * happens partway through the loop, the partly filled products list is discarded and the
     * parse is retried on the next call.
     */
    public List<Product> getProducts() {

        if (products == null) {
            try {
                // Products come from the CFProducts key. A missing key throws JSONException and
                // the method returns null.
                JSONArray productsJson = getJSON().getJSONArray(Consts.CFProducts);
                products = new ArrayList<>(productsJson.length());

                for (int i = 0; i < productsJson.length(); i++) {
                    products.add(new Product(productsJson.getJSONObject(i)));
                }

            } catch (JSONException ignored) {
                products = null;
                return null;
            }
        }
        return products;
    }

    public List<Purchase> getPurchases() {

        // The cache is built only when AuxData holds a non-null Purchases entry. Otherwise null is
        // returned and nothing is cached, so AuxData is checked again on the next call.
        if (purchases == null && getAuxData() != null && getAuxData().has("Purchases") && !getAuxData().isNull("Purchases")) {

            try {
                JSONArray purchasesJson = getAuxData().getJSONArray("Purchases");
                if (purchasesJson != null) {
                    // An empty Purchases array gives an empty, non-null list.
                    purchases = new ArrayList<>(purchasesJson.length());

                    for (int i = 0; i < purchasesJson.length(); i++) {
                        purchases.add(new Purchase(purchasesJson.getJSONObject(i)));
                    }
                }
            } catch (JSONException ignored) {
                // A failing element discards the partial list. The method then falls through and
                // returns the null cache, and the next call reparses.
                purchases = null;
            }
        }
        return purchases;
    }

    public String getRRN() {
        String RRN = "";
        try {
            if (getJSON().has(Consts.RRN) && !getJSON().isNull(Consts.RRN)) {
                RRN = getJSON().getString(Consts.RRN);
            }
        } catch (Exception e) {
        }

        return RRN;
    }

    public String getReceiptEmail() {
        String receiptEmail = "";
        try {
            // Only isNull is checked. In org.json isNull is also true for a missing key, so both
            // absence and JSON null give "" without reaching getString.
            if (!getJSON().isNull(Consts.ReceiptEmail)) {
                receiptEmail = getJSON().getString(Consts.ReceiptEmail);
            }
        } catch (JSONException ignored) {
        }

        return receiptEmail;
    }

    public String getReceiptPhone() {
        String receiptPhone = "";
        try {
            // Same reasoning as getReceiptEmail: a missing or null ReceiptPhone gives "".
            if (!getJSON().isNull(Consts.ReceiptPhone)) {
                receiptPhone = getJSON().getString(Consts.ReceiptPhone);
            }
        } catch (JSONException ignored) {
        }

        return receiptPhone;
    }

    /**
     * Returns 0 when ScheduleStepID is missing, null or not an integer.
     */
    public int getScheduleStepID() {
        try {
            if (getJSON().has(Consts.ScheduleStepID) && !getJSON().isNull(Consts.ScheduleStepID))
                return getJSON().getInt(Consts.ScheduleStepID);
        } catch (Exception e) {
        }
        return 0;
    }

    public String getSignatureUrl() {
        String signatureUrl = "";
        try {
            if (getJSON().has(Consts.SignatureUrl) && !getJSON().isNull(Consts.SignatureUrl)) {
                signatureUrl = getJSON().getString(Consts.SignatureUrl);
            }
        } catch (Exception e) {
        }

        return signatureUrl;
    }

    /**
     * Line2 takes precedence even when it is an empty string. Only a missing or null Line2 falls
     * back to StateDisplay, and then to "". getLine2 runs twice, reading the JSON each time.
     */
    public String getStateDisplay() {
        return getLine2() == null ? getStateDisplayFromJSON() : getLine2();
    }

    public String getStatus() {
        String status = "";
        try {
            if (getJSON().has(Consts.Status) && !getJSON().isNull(Consts.Status)) {
                status = getJSON().getString(Consts.Status);
            }
        } catch (Exception e) {
        }

        return status;
    }

    public List<TaxContribution> getTaxContributions() {
        // Built by the base class helper from the TaxContributions key on each call. This class
        // does not cache it, and getTaxes works the same way.
        return getEntityList(Consts.TaxContributions, TaxContribution.class);
    }

    /**
     * Maps TaxCalcMode by enum ordinal: 0 gives FOR_EACH and 1 gives FOR_TOTAL. The -1 fallback
     * passed to the helper, and any code of 2 or more, fail the range check and give null.
     */
    public TaxMode getTaxMode() {
        int calcMode = getInt(Consts.TaxCalcMode, -1);

        if (calcMode < 0 || calcMode >= TaxMode.values().length) {
            return null;
        } else
            return TaxMode.values()[calcMode];
    }

    public String getTaxSystemName() {
        return getString(Consts.TaxSystemName, "");
    }

    public List<Tax> getTaxes() {
        return getEntityList(Consts.Taxes, Tax.class);
    }

    public String getTerminalName() {
        String terminalName = "";
        try {
            if (getJSON().has(Consts.TerminalName) && !getJSON().isNull(Consts.TerminalName)) {
                terminalName = getJSON().getString(Consts.TerminalName);
            }
        } catch (Exception e) {
        }

        return terminalName;
    }

    /**
     * Same caching rule as getFiscalInfo. The first call comes from the constructor.
     */
    public TranPos getTranPos() {

        if (tranPos == null) {

            try {
                tranPos = new TranPos(getJSON().getJSONObject(Consts.TranPos));
            } catch (Exception e) {
                tranPos = null;
            }
        }
        return tranPos;
    }

    /**
     * This one calls getDisplayMode(), which derives SUCCESS from substate 411 when there is no
     * DisplayMode key and does not call back here.
     */
    public boolean isNotCanceled() {
        // With no usable display mode, only substate 411 counts as not canceled. With a display
        // mode, every mode except REVERSED counts, so DisplayMode 0 gives true. An unknown
        // DisplayMode code such as 7 maps to null and takes the substate branch. getDisplayMode is
        // evaluated twice.
        return getDisplayMode() == null
                ? getSubState() == PAYMENT_OK_STATE
                : getDisplayMode() != DisplayMode.REVERSED;
    }

    /**
     * Any read failure, including a missing key or a non-boolean value, gives false. The other
     * can* flags below follow the same rule, each with its own key.
     */
    public boolean canCancel() {
        try {
            return getJSON().getBoolean(Consts.CanCancel);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canCancelCNP() {
        try {
            return getJSON().getBoolean(Consts.CanCancelCNP);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canCancelCNPPartial() {
        try {
            return getJSON().getBoolean(Consts.CanCancelCNPpartial);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canCancelPartial() {
        try {
            return getJSON().getBoolean(Consts.CanCancelPartial);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canReturn() {
        try {
            return getJSON().getBoolean(Consts.CanReturn);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canReturnCNP() {
        try {
            return getJSON().getBoolean(Consts.CanReturnCNP);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canReturnCNPPartial() {
        try {
            return getJSON().getBoolean(Consts.CanReturnCNPpartial);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean canReturnPartial() {
        try {
            return getJSON().getBoolean(Consts.CanReturnPartial);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns a primitive 0 when Amount is missing or non-numeric. getAmountCashGot and
     * getAmountEff both fall back to this value.
     */
    public double getAmount() {
        try {
            return getJSON().getDouble(Consts.Amount);
        } catch (Exception ex) {
            return 0D;
        }
    }

    public double getBalance() {
        try {
            return getJSON().getDouble(Consts.Balance);
        } catch (Exception ex) {
            return 0D;
        }
    }

    /**
     * Not cached: each call wraps ExternalPayment in a new object, so that object's QR cache is
     * not kept between calls. A missing or null key gives null.
     */
    public ExternalPayment getExternalPayment() {
        try {
            return new ExternalPayment(getJSON().getJSONObject(Consts.ExternalPayment));
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * Returns a boxed Double so that a missing or unreadable coordinate comes back as null and can
     * be told apart from 0. getLongitude works the same way.
     */
    public Double getLatitude() {
        try {
            return getJSON().getDouble(Consts.Latitude);
        } catch (Exception ex) {
            return null;
        }
    }

    public Double getLongitude() {
        try {
            return getJSON().getDouble(Consts.Longitude);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns 0 when ScheduleID is missing or not an integer.
     */
    public int getScheduleId() {
        try {
            return getJSON().getInt(Consts.ScheduleID);
        } catch (Exception ignore) {
            return 0;
        }
    }

    /**
     * Returns false when SignatureRequired is missing or unreadable.
     */
    public boolean getSignatureRequired() {
        try {
            return getJSON().getBoolean(Consts.SignatureRequired);
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns 0 when State is unreadable. isReverse compares this value with 500.
     */
    public int getState() {
        try {
            return getJSON().getInt(Consts.State);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns 0 when Substate is unreadable, which never equals PAYMENT_OK_STATE, so such a
     * transaction counts as canceled in isNotCanceled.
     */
    public int getSubState() {
        try {
            return getJSON().getInt(Consts.Substate);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * The text comes from Line1, not from the Substate key.
     */
    public String getSubStateDisplay() {
        return getLine1();
    }

    /**
     * Returns false when HasPhoto is missing or unreadable. hasSignature uses the same rule with
     * its own key.
     */
    public boolean hasPhoto() {
        try {
            return getJSON().getBoolean(Consts.HasPhoto);
        } catch (Exception ignore) {
            return false;
        }
    }

    public boolean hasSignature() {
        try {
            return getJSON().getBoolean(Consts.HasSignature);
        } catch (Exception ignore) {
            return false;
        }
    }

    /**
     * @return true if the transaction state is 500, else false
     */
    public boolean isReverse() {
        return getState() == 500;
    }

    //#endregion

    public enum DisplayMode {
        DECLINED(0),
        SUCCESS(1),
        REVERSE(2),
        REVERSED(3),
        NONFINANCIAL(100);
        private int value;

        DisplayMode(int value) {
            this.value = value;
        }

        /**
         * Returns null for any code outside the five listed. getDisplayMode passes that null on to
         * its callers.
         */
        public static DisplayMode fromInt(int value) {
            switch (value) {
                case 0:
                    return DECLINED;
                case 1:
                    return SUCCESS;
                case 2:
                    return REVERSE;
                case 3:
                    return REVERSED;
                case 100:
                    return NONFINANCIAL;
                default:
                    return null;
            }
        }
    }

    /**
     * The order of the constants matters, because getTaxMode indexes values() by the TaxCalcMode
     * code. Reordering them would change which code maps to which mode.
     */
    public enum TaxMode {
        FOR_EACH,
        FOR_TOTAL
    }

    /**
     * JSON key names read by the outer getters. The strings must match the payload's spelling
     * exactly: for example, products are read from "CFProducts" and the substate from "Substate".
     */
    public static final class Consts {
        private static final String Amount = "Amount";
        private static final String AcquirerTranID = "AcquirerTranID";
        private static final String AmountCashGot = "AmountCashGot";
        private static final String AmountEff = "AmountEff";
        private static final String AcquirerApprovalCode = "AcquirerApprovalCode";
        private static final String CFProducts = "CFProducts";
        private static final String AuxData = "AuxData";
        private static final String Balance = "Balance";
        private static final String CanCancel = "CanCancel";
        private static final String CanCancelCNP = "CanCancelCNP";
        private static final String CanCancelCNPpartial = "CanCancelCNPpartial";
        private static final String CanCancelPartial = "CanCancelPartial";
        private static final String CanReturn = "CanReturn";
        private static final String CanReturnCNP = "CanReturnCNP";
        private static final String CanReturnCNPpartial = "CanReturnCNPpartial";
        private static final String CanReturnPartial = "CanReturnPartial";
        private static final String Card = "Card";
        private static final String CardholderName = "CardholderName";
        private static final String CurrencyID = "CurrencyID";
        private static final String Date = "Date";
        private static final String Description = "Description";
        private static final String DisplayMode = "DisplayMode";
        private static final String EMVData = "EMVData";
        private static final String ExtID = "ExtID";
        private static final String ExtTranData = "ExtTranData";
        private static final String Format = "Format";
        private static final String FiscalInfo = "FiscalInfo";
        private static final String HasPhoto = "HasPhoto";
        private static final String HasSignature = "HasSignature";
        private static final String ID = "ID";
        private static final String Invoice = "Invoice";
        private static final String InvoiceUrl = "InvoiceUrl";
        private static final String InputType = "InputType";
        private static final String Latitude = "Latitude";
        private static final String Line1 = "Line1";
        private static final String Line2 = "Line2";
        private static final String Longitude = "Longitude";
        private static final String Operation = "Operation";
        private static final String PANTags = "PANTags";
        private static final String PhotoUrl = "PhotoUrl";
        private static final String RRN = "RRN";
        private static final String ReverseCPInputTypes = "ReverseCPInputTypes";
        private static final String ReceiptEmail = "ReceiptEmail";
        private static final String ReceiptPhone = "ReceiptPhone";
        private static final String ScheduleID = "ScheduleID";
        private static final String ScheduleStepID = "ScheduleStepID";
        private static final String SignatureRequired = "SignatureRequired";
        private static final String SignatureUrl = "SignatureUrl";
        private static final String State = "State";
        private static final String StateDisplay = "StateDisplay";
        private static final String Status = "Status";
        private static final String Substate = "Substate";
        private static final String TaxCalcMode = "TaxCalcMode";
        private static final String TaxContributions = "TaxContributions";
        private static final String TaxSystemName = "TaxSystemName";
        private static final String Taxes = "Taxes";
        private static final String TerminalName = "TerminalName";
        private static final String TranPos = "TranPos";
        private static final String ExternalPayment = "ExternalPayment";

        private Consts() {
        }
    }

    /**
     * Fiscal sub-object built by getFiscalInfo. Its getters differ in what they return for a
     * missing key versus a JSON null, as noted on each one.
     */
    public static class FiscalInfo extends AbstractEntity {

        /**
         * A separate formatter created without a locale argument, so parsing uses the device's
         * default locale and time zone.
         */
        private static final SimpleDateFormat DateTimeFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        public FiscalInfo(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * Reads PrinterCryptographicVerificationCode and returns null when the key is missing,
         * null or unreadable.
         */
        public String getCVC() {

            try {
                if (getJSON().has(Consts.FiscalCVC)) {
                    return getJSON().isNull(Consts.FiscalCVC) ?
                            null : getJSON().getString(Consts.FiscalCVC);
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        /**
         * Parses FiscalDatetime with this class's own formatter. A missing, null or unparseable
         * value gives null.
         */
        public Date getFiscalDatetime() {
            try {
                if (getJSON().has(Consts.FiscalDatetime) && !getJSON().isNull(Consts.FiscalDatetime)) {
                    return DateTimeFormat.parse(getJSON().getString(Consts.FiscalDatetime));
                }
            } catch (Exception ignored) {
            }
            return null;
        }

        /**
         * Reads PrinterSerialNumber and returns "" when the key is missing, null or unreadable.
         */
        public String getFiscalDeviceID() {

            try {
                if (getJSON().has(Consts.FiscalDeviceID)) {
                    return getJSON().isNull(Consts.FiscalDeviceID) ?
                            "" : getJSON().getString(Consts.FiscalDeviceID);
                }
            } catch (Exception ignored) {
            }

            return "";
        }

        /**
         * Reads PrinterRegNumber, with the same "" fallback as getFiscalDeviceID.
         */
        public String getFiscalDeviceRegNumber() {

            try {
                if (getJSON().has(Consts.FiscalPrinterRegNumber)) {
                    return getJSON().isNull(Consts.FiscalPrinterRegNumber) ?
                            "" : getJSON().getString(Consts.FiscalPrinterRegNumber);
                }
            } catch (Exception ignored) {
            }

            return "";
        }

        /**
         * Reads PrinterDocSerialNumber and returns 0 when the key is missing or null, and also
         * through the catch when the value is not an integer.
         */
        public int getFiscalDocSN() {

            try {
                if (getJSON().has(Consts.FiscalDocSN)) {
                    return getJSON().isNull(Consts.FiscalDocSN) ?
                            0 : getJSON().getInt(Consts.FiscalDocSN);
                }

            } catch (Exception ignored) {
            }

            return 0;
        }

        /**
         * A JSON null gives null, while a missing key or a read failure gives "". Callers have to
         * handle both results.
         */
        public String getFiscalDocumentNumber() {
            try {
                if (getJSON().has(Consts.FiscalDocumentNumber)) {
                    return getJSON().isNull(Consts.FiscalDocumentNumber) ?
                            null : getJSON().getString(Consts.FiscalDocumentNumber);
                }
            } catch (Exception ignored) {
            }

            return "";
        }


        /**
         * Reads FiscalDocumentMark and returns null for a missing key, a JSON null or a read
         * failure.
         */
        public String getFiscalMark() {

            try {
                if (getJSON().has(Consts.FiscalMark)) {
                    return getJSON().isNull(Consts.FiscalMark) ?
                            null : getJSON().getString(Consts.FiscalMark);
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        /**
         * Reads PrinterShift and returns 0 in every fallback case.
         */
        public int getFiscalPrinterShift() {
            try {
                if (getJSON().has(Consts.FiscalPrinterShift)) {
                    return getJSON().isNull(Consts.FiscalPrinterShift) ?
                            0 : getJSON().getInt(Consts.FiscalPrinterShift);
                }
            } catch (Exception ignored) {
            }

            return 0;
        }

        /**
         * A missing, null or non-integer FiscalStatus gives NONE, and so does any code with no
         * match. For example, 3 gives NONE and 4 gives FAILURE.
         */
        public FiscalStatus getFiscalStatus() {

            try {
                return FiscalStatus.FromInt(getJSON().getInt(Consts.FiscalStatus));
            } catch (Exception ignored) {
            }

            return FiscalStatus.NONE;
        }


        /**
         * Same split as getFiscalDocumentNumber: a JSON null gives null, while a missing key or a
         * read failure gives "".
         */
        public String getFiscalStorageNumber() {

            try {
                if (getJSON().has(Consts.FiscalStorageNumber)) {
                    return getJSON().isNull(Consts.FiscalStorageNumber) ?
                            null : getJSON().getString(Consts.FiscalStorageNumber);
                }
            } catch (Exception ignored) {
            }

            return "";
        }

        /**
         * The codes skip 3. FromInt finds a status by scanning values() for a matching code, so
         * adding a constant needs no change there.
         */
        public enum FiscalStatus {
            NONE(0),
            CREATED(1),
            SUCCESS(2),
            FAILURE(4);

            int value;

            FiscalStatus(int value) {
                this.value = value;
            }

            public static FiscalStatus FromInt(int value) {

                for (FiscalStatus status : FiscalStatus.values()) {
                    if (status.getValue() == value) {
                        return status;
                    }
                }

                return FiscalStatus.NONE;
            }

            public int getValue() {
                return value;
            }
        }

        /**
         * Fiscal key names. Several differ from their constant names: for example, FiscalDeviceID
         * reads "PrinterSerialNumber" and FiscalMark reads "FiscalDocumentMark".
         */
        public static final class Consts {
            private static final String FiscalCVC = "PrinterCryptographicVerificationCode";
            private static final String FiscalDatetime = "FiscalDatetime";
            private static final String FiscalDeviceID = "PrinterSerialNumber";
            private static final String FiscalDocSN = "PrinterDocSerialNumber";
            private static final String FiscalDocumentNumber = "FiscalDocumentNumber";
            private static final String FiscalMark = "FiscalDocumentMark";
            private static final String FiscalPrinterRegNumber = "PrinterRegNumber";
            private static final String FiscalPrinterShift = "PrinterShift";
            private static final String FiscalStatus = "FiscalStatus";
            private static final String FiscalStorageNumber = "FiscalStorageNumber";

            private Consts() {
            }
        }
    }

    /**
     * <b>CIS:</b>
     * Hold information for external payment method
     * <p>
     * Returns {@link JSONObject} like
     * <pre>
     * {@code
     *      {
     *      "Type": 1,
     *      "Link": "http://example.com",
     *      "QRDatas": [
     *          {
     *          "Title": "Total", "Data": "UAH 100,600.00"
     *          },
     *          {
     *          "Data": "127551"
     *          }
     *          ]
     *      }
     * }
     * </pre>
     */
    public static class ExternalPayment extends AbstractEntity {

        /**
         * Cache for getQR. It stays null until the QRDatas array has been parsed completely.
         */
        private ArrayList<Map.Entry<String, String>> QRDatas;

        public ExternalPayment(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         *
         * @return external link address or null
         */
        public String getLink() {
            try {
                // A missing or null Link gives null, while a JSONException during the read gives
                // "".
                return getJSON().has(Consts.Link) && !getJSON().isNull(Consts.Link)
                        ? getJSON().getString(Consts.Link) : null;
            } catch (JSONException e) {
                return "";
            }
        }

        /**
         *
         * @return parsed data items, published under QR or null
         */
        public ArrayList<Map.Entry<String, String>> getQR() {
            if (QRDatas == null) {
                try {
                    // Each item becomes a (Title, Data) pair, with "" for a missing or null field,
                    // so {"Data":"127551"} gives ("", "127551"). A missing array or a non-object
                    // element throws, discarding the partial list and leaving the cache null for a
                    // retry.
                    JSONArray jsonArray = getJSON().getJSONArray(Consts.QRData);
                    final int length = jsonArray.length();
                    QRDatas = new ArrayList<>(length);

                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String title = jsonObject.has(Consts.Title) && !jsonObject.isNull(Consts.Title) ? jsonObject.getString(Consts.Title) : "";
                        String data = jsonObject.has(Consts.Data) && !jsonObject.isNull(Consts.Data) ? jsonObject.getString(Consts.Data) : "";
                        QRDatas.add(new SimpleEntry<>(title, data));
                    }
                } catch (JSONException ignored) {
                    QRDatas = null;
                }
            }

            return QRDatas;
        }

        /**
         *
         * @return type of external payment data
         */
        public Type getType() {
            try {
                // Type codes are 1-based: 1 gives LINK and 2 gives QR. A missing key, or a code
                // such as 0 or 3 that indexes outside values(), is caught and gives LINK.
                return Type.values()[getJSON().getInt(Consts.Type) - 1];
            } catch (Exception ignore) {
                return Type.LINK;
            }
        }

        public static class Consts {
            private static final String Data = "Data";
            private static final String Link = "Link";
            /**
             * The JSON key is the plural "QRDatas", although the constant is named QRData.
             */
            private static final String QRData = "QRDatas";
            private static final String Title = "Title";
            private static final String Type = "Type";

            private Consts() {
            }
        }

        /**
         * The order of the constants matters, because getType indexes values() by the code minus
         * one.
         */
        public enum Type {LINK, QR}
    }

    /**
     * Simple mutable key/value pair.
     */
    public static class SimpleEntry<K, V> implements Map.Entry<K, V>, Serializable {
        private static final long serialVersionUID = -8499721149061103585L;

        // Store the key & value as objects since we do not know
        // their types
        private K key;
        /**
         * Both fields can be null. equals, hashCode and toString all handle null explicitly.
         */
        private V value;

        /**
         * Constructs an entry with the given key and value.
         *
         * @param key   The key represented by this entry
         * @param value The value represented by this entry
         */
        public SimpleEntry(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Constructs an entry with the same mappings as the given
         * {@code Map.Entry}.
         *
         * @param entry the entry to copy
         */
        public SimpleEntry(Map.Entry<? extends K, ? extends V> entry) {
            // Copies the two references from the given entry. Later changes to that entry do not
            // affect this one.
            this.key = entry.getKey();
            this.value = entry.getValue();
        }

        /**
         * Empty Constructor
         */
        public SimpleEntry() {
        }

        /**
         * Replaces the value corresponding to this entry with the specified
         * value.
         *
         * @param value new value to be stored in this entry
         * @return the old value corresponding to the entry
         */
        @Override
        public V setValue(V value) {
            V oldValue = this.value;
            this.value = value;
            return oldValue;
        }

        /**
         * Compares the specified object with this entry for equality.
         * Returns {@code true} if the given object is also a map entry and
         * the two entries represent the same mapping.  More formally, two
         * entries {@code e1} and {@code e2} represent the same mapping
         * if<pre>
         *   (e1.getKey()==null ?
         *    e2.getKey()==null : e1.getKey().equals(e2.getKey()))  &amp;&amp;
         *   (e1.getValue()==null ?
         *    e2.getValue()==null : e1.getValue().equals(e2.getValue()))
         * </pre>
         * This ensures that the {@code equals} method works properly across
         * different implementations of the {@code Map.Entry} interface.
         *
         * @param o object to be compared for equality with this map entry
         * @return {@code true} if the specified object is equal to this map
         * entry
         * @see #hashCode
         */
        @Override
        public boolean equals(Object o) {
            if (this == o)
                return true;

            if (o instanceof Map.Entry) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
                // Compares against any Map.Entry implementation, not only SimpleEntry, so equality
                // follows the Map.Entry contract.
                return (key == null ? e.getKey() == null : key.equals(e.getKey())) &&
                        (value == null ? e.getValue() == null : value.equals(e.getValue()));
            }

            return false;
        }

        /**
         * Returns the key corresponding to this entry.
         *
         * @return the key corresponding to this entry
         */
        @Override
        public K getKey() {
            return key;
        }

        /**
         * Returns the value corresponding to this entry.
         *
         * @return the value corresponding to this entry
         */
        @Override
        public V getValue() {
            return value;
        }

        /**
         * Implements the hashCode() method per the documentation in
         * {@link java.util.Map.Entry#hashCode()}
         *
         * @see java.util.Map.Entry#hashCode()
         */
        @Override
        public int hashCode() {
            // XOR of the key and value hashes, with null counting as 0, so entries that are equal
            // hash alike. For example, key "a" with value "a" hashes to 0.
            return (key == null ? 0 : key.hashCode()) ^
                    (value == null ? 0 : value.hashCode());
        }

        /**
         * Sets the key and the value in this {@code Entry}
         *
         * @param key   the key
         * @param value the value
         */
        public void setKeyValue(K key, V value) {
            // Unlike setValue, this can change the key and therefore the hash code. An entry
            // stored in a hash-based collection would then sit in the wrong bucket.
            this.key = key;
            this.value = value;
        }

        /**
         * @return String representation in the form {@code key=value}
         */
        @Override
        public String toString() {
            // String concatenation renders null as "null", so the pair ("", "127551") prints as
            // "=127551".
            return key + "=" + value;
        }
    }

    /**
     * Card sub-object built by the outer getCard. The is* checks classify the card by its IIN
     * string.
     */
    public static class Card extends AbstractEntity {
        private static final long serialVersionUID = 3437243076879208631L;

        public Card(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * String getters here use the same missing/null/failure-to-"" rule as the outer class.
         */
        public String getBankCountryID() {
            String bankCountryID = "";
            try {
                if (getJSON().has(Consts.BankCountryID) && !getJSON().isNull(Consts.BankCountryID)) {
                    bankCountryID = getJSON().getString(Consts.BankCountryID);
                }
            } catch (Exception e) {
            }

            return bankCountryID;
        }

        public String getBankName() {
            String cardBankName = "";
            try {
                if (getJSON().has(Consts.BankName) && !getJSON().isNull(Consts.BankName)) {
                    cardBankName = getJSON().getString(Consts.BankName);
                }
            } catch (Exception e) {
            }

            return cardBankName;
        }

        public String getBin() {
            String cardBin = "";
            try {
                if (getJSON().has(Consts.BIN) && !getJSON().isNull(Consts.BIN)) {
                    cardBin = getJSON().getString(Consts.BIN);
                }
            } catch (Exception e) {
            }

            return cardBin;
        }

        public String getExp() {
            String cardExp = "";
            try {
                if (getJSON().has(Consts.EXP) && !getJSON().isNull(Consts.EXP)) {
                    cardExp = getJSON().getString(Consts.EXP);
                }
            } catch (Exception e) {
            }

            return cardExp;
        }

        public String getIin() {
            String cardIin = "";
            try {
                if (getJSON().has(Consts.IIN) && !getJSON().isNull(Consts.IIN)) {
                    cardIin = getJSON().getString(Consts.IIN);
                }
            } catch (Exception e) {
            }

            return cardIin;
        }

        public String getPANFull() {
            // Delegates to the base class helper with "" as the fallback, as getPanHash and
            // getTrack2 do.
            return getString(Consts.PANFull, "");
        }

        public String getPanEnding() {
            String panEnding = "";
            try {
                if (getJSON().has(Consts.PANEnding) && !getJSON().isNull(Consts.PANEnding)) {
                    panEnding = getJSON().getString(Consts.PANEnding);
                }
            } catch (Exception e) {
            }

            return panEnding;
        }

        public String getPanHash() {
            return getString(Consts.PANHash, "");
        }

        public String getPanMasked() {
            String panMasked = "";
            try {
                if (getJSON().has(Consts.PANMasked) && !getJSON().isNull(Consts.PANMasked)) {
                    panMasked = getJSON().getString(Consts.PANMasked);
                }
            } catch (Exception e) {
            }

            return panMasked;
        }

        public String getTrack2() {
            return getString(Consts.Track2, "");
        }

        /**
         * Case-insensitive match on the IIN, so "CASH" also counts. A missing IIN gives "" and
         * therefore false. getAmountCashGot relies on this check.
         */
        public boolean isCash() {
            String iin = getIin();
            return "cash".equalsIgnoreCase(iin);
        }

        /**
         * isOuter and isPrepaid use the same rule with their own literals. The four literals
         * differ, so at most one of the four checks is true for a given IIN.
         */
        public boolean isCredit() {
            String iin = getIin();
            return "credit".equalsIgnoreCase(iin);
        }

        public boolean isOuter() {
            String iin = getIin();
            return "outercard".equalsIgnoreCase(iin);
        }

        public boolean isPrepaid() {
            String iin = getIin();
            return "prepaid".equalsIgnoreCase(iin);
        }

        public static class Consts {
            private static final String BankCountryID = "BankCountryID";
            private static final String BankName = "BankName";
            private static final String BIN = "BIN";
            private static final String EXP = "EXP";
            private static final String IIN = "IIN";
            private static final String PANFull = "PANFull";
            /**
             * The PAN hash is read from the key "PAN_HASH_BL".
             */
            private static final String PANHash = "PAN_HASH_BL";
            private static final String PANEnding = "PANEnding";
            private static final String PANMasked = "PANMasked";
            private static final String Track2 = "Track2";

            private Consts() {
            }
        }
    }

    /**
     * Wraps one element of the outer CFProducts array. Its description and field list are cached
     * with the same retry-on-failure rule as the outer lists.
     */
    public static class Product extends AbstractEntity {

        private static final long serialVersionUID = -7197307304704693671L;
        private PaymentProductItem mDescription;
        private ArrayList<ProductField> mProductFields;

        public Product(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * Only JSONException is caught. A missing ProductDesc leaves the cache null, and the next
         * call retries.
         */
        public PaymentProductItem getDescription() {
            if (mDescription == null) {
                try {
                    mDescription = new PaymentProductItem(getJSON().getJSONObject(Consts.ProductDesc));
                } catch (JSONException ignored) {
                    mDescription = null;
                }
            }
            return mDescription;
        }

        /**
         * A failure on any element discards the partial list and returns null. An empty Fields
         * array gives an empty, non-null list.
         */
        public ArrayList<ProductField> getFields() {
            if (mProductFields == null) {
                try {
                    JSONArray jsonArray = getJSON().getJSONArray(Consts.Fields);
                    final int length = jsonArray.length();
                    mProductFields = new ArrayList<>(length);

                    for (int i = 0; i < length; i++) {
                        mProductFields.add(new ProductField(jsonArray.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    mProductFields = null;
                }
            }

            return mProductFields;
        }

        public static class Consts {

            private Consts() {
            }

            private static final String ProductDesc = "ProductDesc";
            private static final String Fields = "Fields";
        }
    }

    /**
     * Wraps one element of a product's Fields array.
     */
    public static class ProductField extends AbstractEntity {

        private static final long serialVersionUID = -5741382180914159943L;
        private PaymentProductItemField mDescription;

        public ProductField(JSONObject jsonObject) {
            super(jsonObject);
        }

        /**
         * Cached like Product.getDescription: built from FieldDesc on first success and retried
         * while the key is missing.
         */
        public PaymentProductItemField getDescription() {

            if (mDescription == null) {

                try {
                    mDescription = new PaymentProductItemField(getJSON().getJSONObject(Consts.FieldDesc));
                } catch (JSONException ignored) {
                    mDescription = null;
                }
            }

            return mDescription;
        }

        public String getImageUrl() {
            return getString(Consts.ImageUrl, "");
        }

        /**
         * Reads the key "TextVal" through the base class helper, with "" as the fallback.
         */
        public String getTextValue() {
            return getString(Consts.TextValue, "");
        }

        public static class Consts {

            private static final String ImageUrl = "ImageUrl";
            private static final String TextValue = "TextVal";
            private static final String FieldDesc = "FieldDesc";

            private Consts() {
            }
        }
    }
}
