/*
 * Wraps an account JSON object, such as the one APIAuthResult builds. Plain fields are read
 * through a private string helper that defaults to "", plus the inherited typed getters. Linked
 * cards and payment options are parsed lazily and cached. getAcquirersByMethods depends on
 * getPaymentOptions to fill the paymentOptions field first. It then groups acquirers by payment
 * method, using a FromInputType method reached by reflection.
 */
package ibox.pro.sdk.external.entities;

import ibox.pro.sdk.external.PaymentController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Account extends AbstractEntity {

    public static class Consts {
        private final static String ID = "ID";
        private final static String Name = "Name";
        private final static String TaxID = "TaxID";
        private final static String Email = "Email";
        private final static String TerminalName = "TerminalName";
        private final static String BankName = "BankName";
        private final static String BranchAddress = "BranchAdress";
        private final static String BranchPhone = "BranchPhone";
        private final static String BranchName = "BranchName";
        private final static String CurrencyCode = "CurrencyCode";
        private final static String ClientName = "ClientName";
        private final static String ClientPhone = "ClientPhone";
        private final static String ClientWeb = "ClientWeb";
        private final static String ClientLegalName = "ClientLegalName";
        private final static String ClientLegalAddress = "AdressDeJure";
        private final static String ClientRealAddress = "AdressDeFacto";
        private final static String SingleStepAuth = "SingleStepAuthMode";
        private final static String NfcNotup = "NfcNotup";
        private final static String LinkedCards = "LinkedCards";
        private final static String PaymentOptions = "PaymentOptions";

        private Consts() {}
    }

    /**
     * Lazily parsed caches, where null means either not parsed yet or the last parse failed.
     */
    private ArrayList<LinkedCard> mLinkedCards;
    private List<PaymentOption> paymentOptions;
    /**
     * Maps each payment method to a map from acquirer code to acquirer name.
     */
    private HashMap<PaymentController.PaymentMethod, Map<String, String>> acquirersByMethods;

    public Account(JSONObject json) {
        super(json);
    }

    /**
     * Overload with a default of "", so the text getters return "" rather than null for missing,
     * null or unreadable keys.
     */
    private String getString(String name) {
        return super.getString(name, "");
    }

    /**
     * Reads the ID directly, so a missing or non-numeric ID yields 0.
     */
    public int getID() {
        try {
            return getJSON().getInt(Consts.ID);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getBankName() {
        return getString(Consts.BankName);
    }

    public String getBranchAddress() {
        return getString(Consts.BranchAddress);
    }

    public String getBranchName() {
        return getString(Consts.BranchName);
    }

    public String getBranchPhone() {
        return getString(Consts.BranchPhone);
    }

    public String getClientLegalAddress() {
        return getString(Consts.ClientLegalAddress);
    }

    public String getClientLegalName() {
        return getString(Consts.ClientLegalName);
    }

    public String getClientName() {
        return getString(Consts.ClientName);
    }

    public String getClientPhone() {
        return getString(Consts.ClientPhone);
    }

    public String getClientRealAddress() {
        return getString(Consts.ClientRealAddress);
    }

    public String getClientWeb() {
        return getString(Consts.ClientWeb);
    }

    public int getCurrencyCode() {
        return getInt(Consts.CurrencyCode, 0x283); /* RUB */
    }

    public String getEmail() {
        return getString(Consts.Email);
    }

    /**
     * Cached once parsed. A missing array or a bad element gives null and a retry on the next
     * call.
     */
    public ArrayList<LinkedCard> getLinkedCards() {
        if (mLinkedCards == null) {
            try {
                JSONArray jLinkedCards = getJSON().getJSONArray(Consts.LinkedCards);
                mLinkedCards = new ArrayList<>(jLinkedCards.length());
                for (int i = 0, length = jLinkedCards.length(); i < length; i++) {
                    mLinkedCards.add(new LinkedCard(jLinkedCards.getJSONObject(i)));
                }
            } catch (Exception e) {
                mLinkedCards = null;
            }
        }

        return mLinkedCards;
    }

    public String getName() {
        return getString(Consts.Name);
    }

    public boolean getNfcNotup() {
        return getBoolean(Consts.NfcNotup, false);
    }

    /**
     * An absent or null PaymentOptions key leaves the field null without throwing, so it is
     * re-checked on every call. A JSON error in the middle of the loop also resets it to null.
     */
    public List<PaymentOption> getPaymentOptions() {
        if (paymentOptions == null) {
            try {
                if(getJSON().has(Consts.PaymentOptions) && !getJSON().isNull(Consts.PaymentOptions)) {
                    JSONArray jArray = getJSON().getJSONArray(Consts.PaymentOptions);
                    paymentOptions = new ArrayList<>(jArray.length());
                    for (int i = 0; i < jArray.length(); i++) {
                        paymentOptions.add(new PaymentOption(jArray.getJSONObject(i)));
                    }
                }

            } catch (JSONException ignored) {
                paymentOptions = null;
            }
        }
        return paymentOptions;
    }

    /**
     * Returns null when there are no payment options, and tries again on later calls. The loop
     * reads the paymentOptions field directly; the getPaymentOptions call in the condition fills
     * it first.
     */
    public HashMap<PaymentController.PaymentMethod, Map<String, String>> getAcquirersByMethods() {
        if (acquirersByMethods == null && getPaymentOptions() != null) {
            try {
                acquirersByMethods = new HashMap<>();
                // FromInputType is looked up as a declared method, and setAccessible lets it be
                // invoked even if it is not public. invoke is called with a null target, which
                // only works for a static method.
                Method m = PaymentController.PaymentMethod.class
                        .getDeclaredMethod("FromInputType", PaymentController.PaymentInputType.class);
                m.setAccessible(true);
                for (PaymentOption option : paymentOptions) {
                    // Options with no input type are skipped.
                    if (option.getInputType() != null) {
                        PaymentController.PaymentMethod method =
                                (PaymentController.PaymentMethod) m.invoke(null, option.getInputType());

                        // Grouping example: options with codes "A" and "B" whose Ids map to the
                        // same method end up in one inner map {A: nameA, B: nameB}. A repeated
                        // code under the same method keeps the later name.
                        if(acquirersByMethods.containsKey(method)) {
                            acquirersByMethods.get(method).put(option.getCode(), option.getAcquirerName());
                            continue;
                        }

                        // Only non-null methods get a new entry, so input types with no matching
                        // method are dropped.
                        if (method != null) {
                            HashMap<String, String> acquirers = new HashMap<>();
                            acquirers.put(option.getCode(), option.getAcquirerName());
                            acquirersByMethods.put(method, acquirers);
                        }
                    }
                }
            } catch (Exception e) {
                // Any reflection or lookup failure discards the whole map. The result is therefore
                // all or nothing, and the map is rebuilt on the next call.
                e.printStackTrace();
                acquirersByMethods = null;
            }
        }
        return acquirersByMethods;
    }

    /**
     * Same result as getBoolean(SingleStepAuth, false): false when the key is missing, null or not
     * a boolean.
     */
    public boolean getSingleStepAuth() {
        boolean result = false;
        try {
            if(getJSON().has(Consts.SingleStepAuth) && !getJSON().isNull(Consts.SingleStepAuth)) {
                result = getJSON().getBoolean(Consts.SingleStepAuth);
            }
        } catch (Exception e) {}
        return result;
    }

    public String getTaxID() {
        return getString(Consts.TaxID);
    }

    public String getTerminalName() {
        return getString(Consts.TerminalName);
    }

    /**
     * One payment option: an acquirer code, an acquirer name, and a numeric Id converted to a
     * PaymentInputType. Each getter returns null when its key is absent, JSON null or unreadable.
     */
    public static class PaymentOption extends AbstractEntity {

        private static final long serialVersionUID = -683619597083571834L;

        public static class Consts {

            private final static String Code = "AcquirerCode";
            private final static String AcquirerName = "AcquirerName";
            private final static String Id = "Id";

            private Consts() {
            }
        }

        public PaymentOption(JSONObject json) {
            super(json);
        }

        public String getAcquirerName() {
            try {
                if (getJSON().has(Consts.AcquirerName) && !getJSON().isNull(Consts.AcquirerName)) {
                    return getJSON().getString(Consts.AcquirerName);
                }
            } catch (JSONException ignored) {
            }
            return null;
        }

        public String getCode() {
            try {
                if (getJSON().has(Consts.Code) && !getJSON().isNull(Consts.Code)) {
                    return getJSON().getString(Consts.Code);
                }
            } catch (JSONException ignored) {
            }
            return null;
        }

        /**
         * Any exception from reading Id or from fromValue also yields null.
         */
        public PaymentController.PaymentInputType getInputType() {
            try {
                if (getJSON().has(Consts.Id) && !getJSON().isNull(Consts.Id)) {
                    return PaymentController.PaymentInputType.fromValue(getJSON().getInt(Consts.Id));
                }
            } catch (Exception ignored) {
            }
            return null;
        }
    }
}
