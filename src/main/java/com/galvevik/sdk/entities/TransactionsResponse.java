/*
 * API reply listing transactions, with finished ones under Transactions and pending ones under
 * InProcess. Each list is parsed lazily into a cached list of TransactionItem.
 * TransactionResponse.fromTransactions reads both lists to pick a single transaction.
 */
package com.galvevik.sdk.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionsResponse extends ApiResponse {

    public ArrayList<TransactionItem> transactions;
    public ArrayList<TransactionItem> inProcess;

    public final ArrayList<TransactionItem> getTransactions() {
        if (this.transactions == null) {
            JSONObject json = this.json;
            // An absent or JSON-null Transactions field returns null before parsing, and the check
            // runs again on each call.
            if (!json.has("Transactions") || json.isNull("Transactions"))
                return null;
            try {
                JSONArray jsonTransactions = json.getJSONArray("Transactions");
                this.transactions = new ArrayList(jsonTransactions.length());
                for (int i = 0; i < jsonTransactions.length(); ++i)
                    this.transactions.add(new TransactionItem(jsonTransactions.getJSONObject(i)));
            } catch (Exception e) {
                // A non-object element drops the whole list to null.
                this.transactions = null;
            }
        }
        return this.transactions;
    }

    public final ArrayList<TransactionItem> getInProcess() {
        if (this.inProcess == null) {
            try {
                // There is no presence check here; a missing InProcess throws inside the try and
                // also gives null.
                JSONArray jsonInProcess = this.json.getJSONArray("InProcess");
                int c = jsonInProcess.length();
                this.inProcess = new ArrayList(c);
                for (int i = 0; i < c; ++i)
                    this.inProcess.add(new TransactionItem(jsonInProcess.getJSONObject(i)));
            } catch (Exception e) {
                this.inProcess = null;
            }
        }
        return this.inProcess;
    }

    public TransactionsResponse(JSONObject json) throws JSONException {
        super(json);
    }
}
