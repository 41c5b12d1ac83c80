package ibox.pro.sdk.external;

import ibox.pro.sdk.external.entities.Purchase;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Данные для реверсного платежа (отмена, полный или частичный возврат)
 */
public class ReversePaymentContext implements Serializable {
    private String transactionID;
    private String receiptEmail;
    private String receiptPhone;
    private PaymentController.ReverseAction action;
    private BigDecimal returnAmount;
    private PaymentController.Currency currency;
    /**
     * By default every card input method is allowed. reset() restores this same default, not zero.
     */
    private int cardInputMethodFlags = PaymentController.CardInputMethod.All();
    private String auxData;
    private String extID;
    private String extTranData;
    private int ern;

    private boolean suppressSignatureWaiting;
    private boolean skipObvimex;
    private String fiscalRouteProfile;
    private String acquirerCode;

    private static final long serialVersionUID = 207416240386003887L;

    public ReversePaymentContext() {
    }

    /**
     * The copy goes through the public getters. Auxiliary data that does not parse as JSON arrives
     * here as null, and the return amount arrives already rounded to the currency's exponent.
     * Currency is set before the amount.
     */
    public ReversePaymentContext(ReversePaymentContext ctx) {
        setTransactionID(ctx.getTransactionID());
        setAction(ctx.getAction());
        setCurrency(ctx.getCurrency());
        setReturnAmount(ctx.getReturnAmount());
        setAuxData(ctx.getAuxData());
        setReceiptEmail(ctx.getReceiptEmail());
        setReceiptPhone(ctx.getReceiptPhone());
        setExtID(ctx.getExtID());
        setExtTranData(ctx.getExtTranData());
        setErn(ctx.getErn());
        setSuppressSignatureWaiting(ctx.isSuppressSignatureWaiting());
        setSkipObvimex(ctx.isSkipObvimex());
        setFiscalRouteProfile(ctx.getFiscalRouteProfile());
        setAcquirerCode(ctx.getAcquirerCode());
        setCardInputMethodFlags(ctx.getCardInputMethodFlags());
    }

    // extID - во внешней системе - номер услуги, по которому происходит идентификация.
    public String getExtID() {
        return extID;
    }

    public void setExtID(String extID) {
        this.extID = extID;
    }

    public String getExtTranData() {
        return extTranData;
    }

    public void setExtTranData(String extTranData) {
        this.extTranData = extTranData;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    /**
     * @return Код эквайринга
     */
    public String getAcquirerCode() {
        return acquirerCode;
    }

    /**
     * @param acquirerCode Код эквайринга
     */
    public ReversePaymentContext setAcquirerCode(String acquirerCode) {
        this.acquirerCode = acquirerCode;
        return this;
    }

    /**
     * Дополнительные данные.
     * Для добавления тегов к чеку или услуге, рекомендуем использовать следующие функции:
     * {@link ReversePaymentContext#putInvoiceTag(int tag, Object value)}
     * {@link ReversePaymentContext#putPurchase(Purchase purchase) putPurchase}.
     *
     * @param auxData строка JSON с данными вида:
     *                <pre><code>
     * {
     * 	"Purchases": [] // items,
     * 	"Tags": {} // key-value
     * }
     *                </code></pre>
     */
    private void setAuxData(String auxData) {
        this.auxData = auxData;
    }

    /**
     * Устанавливает auxData из объекта
     *
     * @param auxData JSONObject или null
     */
    public void setAuxData(JSONObject auxData) {
        this.auxData = auxData == null ? null : auxData.toString();
    }

    /**
     * Извлекает данные auxData в объект
     *
     * @return AuxData в виде JSONOBject или null
     */
    public JSONObject getAuxData() {
        JSONObject j = null;
        String auxData = this.auxData;
        // Blank text and text that is not valid JSON both give null, so a null result does not
        // tell you which case occurred.
        if (auxData != null && auxData.trim().length() > 0) {
            try {
                j = new JSONObject(this.auxData);
            } catch (JSONException e) {
                return null;
            }
        }
        return j;
    }

    /**
     * Добавить тег к auxData
     *
     * @param invoiceTagCode Код тега.
     * @param invoiceTagValue Значение тега.
     */
    public boolean putInvoiceTag(int invoiceTagCode, Object invoiceTagValue) {
        /*
            AuxData example:
            {
              "Purchases":[],
              "Tags":{
                  "44100":"Фон - 70 ед"
              }
            }
         */
        try {
            // Create JSON
            JSONObject auxDataJSON = null;

            String auxData = this.auxData;
            // Existing text that fails to parse is dropped without notice and replaced by a fresh
            // object. Any earlier content in it is lost.
            if (auxData != null && auxData.trim().length() > 0) {
                try {
                    auxDataJSON = new JSONObject(this.auxData);
                } catch (JSONException e) {
                }
            }
            if (auxDataJSON == null) {
                auxDataJSON = new JSONObject();
            }
            // If "Tags" exists but is not an object, getJSONObject throws. The outer catch then
            // returns false and leaves auxData unchanged.
            if (!auxDataJSON.has("Tags") || auxDataJSON.getJSONObject("Tags") == null) {
                auxDataJSON.put("Tags", new JSONObject());
            }

            // Put value
            JSONObject tags = auxDataJSON.getJSONObject("Tags");
            if (tags != null) {
                // The tag code becomes the string key, so putting the same code twice overwrites
                // the earlier value.
                tags.put(String.valueOf(invoiceTagCode), invoiceTagValue);

                // Back set
                this.auxData = auxDataJSON.toString();
                return true;
            }
        } catch (JSONException e) {
            // Ignore
        }
        return false;
    }

    /**
     * @param purchase Описание услуг
     * @return true - услуга добавлена
     * <pre><code>
     * AuxData example:
     * {
     *   "Purchases":[
     *       {"Name":"Мед","Quantity":1,"Price":180.00,"PaymentMethod":"PrePayment"},
     *       {"Name":"Фон 100 ед","Quantity":7,"Price":15.00,"PaymentMethod":"PrePayment"},
     *       {"Name":"Доставка","Quantity":1,"Price":240.00,"PaymentMethod":"PrePayment"}
     *   ]
     * }
     * </code></pre>
     */
    public boolean putPurchase(Purchase purchase) {
        /*
            AuxData example:
            {
              "Purchases":[
                  {
                      "Code": "meow100",
                      "Name": "Фон 100 ед",
                      "Quantity": 7,
                      "Price": 15.00,
                      "PaymentMethod": "PrePayment",
                      "PaymentSubject": "Commodity"
                  }
              ]
            }
         */

        try {
            // Create JSON
            JSONObject auxDataJSON = null;
            String auxData = this.auxData;
            // Same parsing rule as putInvoiceTag: unparsable existing text is replaced by an empty
            // object.
            if (auxData != null && auxData.trim().length() > 0) {
                try {
                    auxDataJSON = new JSONObject(this.auxData);
                } catch (JSONException e) {
                }
            }
            if (auxDataJSON == null) {
                auxDataJSON = new JSONObject();
            }
            // A "Purchases" entry that is not an array makes getJSONArray throw. The method then
            // returns false without changing auxData.
            if (!auxDataJSON.has("Purchases") || auxDataJSON.getJSONArray("Purchases") == null) {
                auxDataJSON.put("Purchases", new JSONArray());
            }

            // Put value
            JSONArray purchases = auxDataJSON.getJSONArray("Purchases");
            if (purchases != null) {
                // Append value
                purchases.put(purchase.getJSON());

                // Back set
                this.auxData = auxDataJSON.toString();
                return true;
            }
        } catch (JSONException e) {
            // Ignore
        }
        return false;
    }

    /**
     * Returns every field to the state of a newly constructed context, including the all-methods
     * input mask.
     */
    public void reset() {
        transactionID = null;
        receiptEmail = null;
        receiptPhone = null;
        action = null;
        returnAmount = null;
        currency = null;
        auxData = null;
        extID = null;
        extTranData = null;
        ern = 0;
        suppressSignatureWaiting = false;
        skipObvimex = false;
        fiscalRouteProfile = null;
        acquirerCode = null;
        cardInputMethodFlags = PaymentController.CardInputMethod.All();
    }

    public int getErn() {
        return ern;
    }

    public void setErn(int ern) {
        this.ern = ern;
    }

    /**
     * @deprecated Используйте {@link ReversePaymentContext#getCardInputMethodFlags()}
     */
    @Deprecated
    public boolean getNFC() {
        // True only when NFC is the sole allowed method. A mask of NFC combined with other methods
        // gives false.
        return cardInputMethodFlags == PaymentController.CardInputMethod.NFC.flag();
    }

    /**
     * @deprecated Используйте {@link ReversePaymentContext#setCardInputMethodFlags(int cardInputMethods)}
     */
    @Deprecated
    public void setNFC(boolean enable) {
        // Passing false does not just remove NFC. It allows all input methods again.
        this.cardInputMethodFlags = enable ? PaymentController.CardInputMethod.NFC.flag() : PaymentController.CardInputMethod.All();
    }

    /**
     * @return Не ожидать подписи клиента
     */
    public boolean isSuppressSignatureWaiting() {
        return suppressSignatureWaiting;
    }

    /**
     * @param suppressSignatureWaiting Не ожидать подписи клиента
     */
    public ReversePaymentContext setSuppressSignatureWaiting(boolean suppressSignatureWaiting) {
        this.suppressSignatureWaiting = suppressSignatureWaiting;
        return this;
    }

    /**
     * @return Пропустить фискализацию
     */
    public boolean isSkipObvimex() {
        return skipObvimex;
    }

    /**
     * @param skipObvimex Пропустить фискализацию
     */
    public ReversePaymentContext setSkipObvimex(boolean skipObvimex) {
        this.skipObvimex = skipObvimex;
        return this;
    }

    /**
     * @return Профиль fiscalRouteProfile
     */
    public String getFiscalRouteProfile() {
        return fiscalRouteProfile;
    }

    /**
     * @param fiscalRouteProfile Профиль fiscalRouteProfile
     */
    public void setFiscalRouteProfile(String fiscalRouteProfile) {
        this.fiscalRouteProfile = fiscalRouteProfile;
    }

    /**
     * @return Возвращает набор разрешенных методов ввода банковской карты
     */
    public int getCardInputMethodFlags() {
        return cardInputMethodFlags;
    }

    /**
     * @param cardInputMethods Набор разрешенных методов ввода банковской карты - битовая маска, собираемая из флагов {@link PaymentController.CardInputMethod}
     *                         <pre><code>
     *                             <b>Пример:</b>
     *                             //разрешен ввод только с помощью NFC без использования любых других
     *                             context.setCardInputMethodFlags(CardInputMethod.NFC.flag());
     *
     *                             //разрешен ввод как с помощью считывателя, так и ручной ввод
     *                             context.setCardInputMethodFlags(CardInputMethod.MSR.flag() | CardInputMethod.Manual.flag());
     *                         </code></pre>
     */
    public ReversePaymentContext setCardInputMethodFlags(int cardInputMethods) {
        this.cardInputMethodFlags = cardInputMethods;
        return this;
    }

    /**
     * Метод проверяет, включен ли данный метод ввода банковской карты
     *
     * @param cardInputMethod проверяемый метод ввода
     * @return true, если данный метод ввода разрешен, false - в противном случае
     */
    public boolean useCardInputMethod(PaymentController.CardInputMethod cardInputMethod) {
        // True only when every bit of the given flag is set in the mask. A flag value of 0 would
        // always match.
        return (this.cardInputMethodFlags & cardInputMethod.flag()) == cardInputMethod.flag();
    }

    public PaymentController.ReverseAction getAction() {
        return action;
    }

    public void setAction(PaymentController.ReverseAction action) {
        this.action = action;
    }

    /**
     * @return Сумма, возвращаемая или аннулируемая пользователю.
     */
    public Double getReturnAmount() {
        // This reads through getReturnAmountBig, so callers get the rounded amount, not the raw
        // value passed to the setter.
        return getReturnAmountBig() == null ? null : getReturnAmountBig().doubleValue();
    }

    public BigDecimal getReturnAmountBig() {
        BigDecimal value = returnAmount;
        if (value != null && currency != null) {
            // The stored amount is never changed here; it is rounded half up to the
            // currency's exponent on each read. With an exponent of 2, 10.129 reads as 10.13 and
            // -10.129 as -10.13. Without a currency the amount is returned at its original scale.
            value = value.setScale(currency.getE(), RoundingMode.HALF_UP);
        }
        return value;
    }

    /**
     * @param returnAmount Сумма, возвращаемая или аннулируемая пользователю.
     */
    public void setReturnAmount(Double returnAmount) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 is stored as 0.1, not as the
        // long binary expansion new BigDecimal(double) would give.
        if (returnAmount != null)
            this.returnAmount = BigDecimal.valueOf(returnAmount);
        else
            this.returnAmount = null;
    }

    public PaymentController.Currency getCurrency() {
        return currency;
    }

    public void setCurrency(PaymentController.Currency currency) {
        this.currency = currency;
    }

    /**
     * @return Email для 54-ФЗ
     */
    public String getReceiptEmail() {
        return receiptEmail;
    }

    /**
     * @param receiptEmail Email для 54-ФЗ
     */
    public void setReceiptEmail(String receiptEmail) {
        this.receiptEmail = receiptEmail;
    }

    /**
     * @return Телефон для 54-ФЗ
     */
    public String getReceiptPhone() {
        return receiptPhone;
    }

    /**
     * @param receiptPhone Телефон для 54-ФЗ
     */
    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

}
