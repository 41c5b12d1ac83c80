/*
 * Parses a history response into two transaction lists, read from the InProcess and Transactions
 * arrays. Each list is built lazily from its array and cached once parsed. Either getter returns
 * null, not an empty list, when its array is absent or malformed.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIGetHistoryResult extends APIResult {

    private static final long serialVersionUID = -1427421327349167049L;

    public static class Consts {
        private final static String InProcess = "InProcess";
        private final static String Transactions = "Transactions";

        private Consts() {}
    }

    public APIGetHistoryResult(JSONObject json) throws JSONException {
        super(json);
    }

    private ArrayList<TransactionItem> mInProcess;
    private ArrayList<TransactionItem> mTransactions;

    /**
     * Relies on the exception from getJSONArray when the key is missing. Any failure, including
     * one in the middle of the loop, discards the partial list and leaves it to be retried.
     */
    public ArrayList<TransactionItem> getInProcessTransactions() {
        if (mInProcess == null) {
            try {
                JSONArray jTransactions = getJSON().getJSONArray(Consts.InProcess);
                mInProcess = new ArrayList<>(jTransactions.length());
                for (int i = 0; i < jTransactions.length(); i++) {
                    mInProcess.add(new TransactionItem(jTransactions.getJSONObject(i)));
                }
            } catch (Exception e) {
                mInProcess = null;
            }
        }
        return mInProcess;
    }

    /**
     * Checks for presence and JSON null first, so an absent or null Transactions key returns null
     * without throwing. Nothing is cached in that case, so the check repeats on every call.
     */
    public ArrayList<TransactionItem> getTransactions() {
        if (mTransactions == null) {
            if(getJSON().has(Consts.Transactions) && !getJSON().isNull(Consts.Transactions)) {
                try {
                    JSONArray jTransactions = getJSON().getJSONArray(Consts.Transactions);
                    mTransactions = new ArrayList<>(jTransactions.length());
                    for (int i = 0; i < jTransactions.length(); i++) {
                        mTransactions.add(new TransactionItem(jTransactions.getJSONObject(i)));
                    }
                } catch (Exception e) {
                    mTransactions = null;
                }
            }
        }
        return mTransactions;
    }
}
