/*
 * Wraps the authorization response's "Result" object and gives lazy access to the account, its
 * display format, the product list and a tax ID. Products and format are parsed on first use and
 * cached in fields. The account is rebuilt from JSON on every call. The tax ID lookup prefers the
 * account's value and falls back to a separate "Client" object.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIAuthResult extends APIResult {

    public static class Consts {
        private final static String Account = "Account";
        private final static String ClientTaxID = "TaxID";
        private final static String ProductsDesc = "ProductsDesc";
        private final static String Transactions = "Transactions";
        private final static String Format = "Format";

        private Consts() {}
    }

    private ArrayList<PaymentProductItem> mProducts;
    private Format format;

    public APIAuthResult(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Builds a fresh Account on each call. Returns null when the Account key is missing or is not
     * an object.
     */
    public Account getAccount() {
        try {
            return new Account(getJSON().getJSONObject(Consts.Account));
        } catch (Exception e) {
            return null;
        }
    }

    public Format getFormat() {
        try {
            if (format == null) {
                // Format sits under the account, not the result root. A missing account makes
                // getAccount() return null, and the NullPointerException that follows is caught
                // below, leaving format null.
                format = new Format(getAccount().getJSON().getJSONObject(Consts.Format));
            }
        } catch (Exception e) {
            format = null;
        }
        return format;
    }

    /**
     * Parses once and caches the list. On any failure, including one partway through the loop, the
     * field is reset to null, so callers get null rather than a partial list and the next call
     * tries again.
     */
    public ArrayList<PaymentProductItem> getProducts() {
        if (mProducts == null) {
            try {
                JSONArray jProducts = getJSON().getJSONArray(Consts.ProductsDesc);
                mProducts = new ArrayList<>(jProducts.length());
                for (int i = 0, length = jProducts.length(); i < length; i++) {
                    mProducts.add(new PaymentProductItem(jProducts.getJSONObject(i)));
                }
            } catch (Exception e) {
                mProducts = null;
            }
        }
        return mProducts;
    }

    /**
     * Example: account tax ID "  " with Client {"TaxID":"77"} gives "77". If Client has no TaxID,
     * the blank account value is returned. If Client is missing, getJSONObject throws and the
     * result stays "".
     */
    public String getTaxID() {
        String result = "";
        try {
            Account account = getAccount();
            String taxID = account != null ? account.getTaxID() : "";
            if(taxID == null || taxID.trim().length() == 0) {
                JSONObject client = getJSON().getJSONObject("Client");
                if(client != null && client.has(Consts.ClientTaxID) && !client.isNull(Consts.ClientTaxID)) {
                    return client.getString(Consts.ClientTaxID);
                }
            }
            result = taxID;
        } catch (Exception e) {}
        return result;
    }
}
