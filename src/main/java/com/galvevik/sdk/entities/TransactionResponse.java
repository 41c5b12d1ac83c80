/*
 * API reply for a single transaction, with its Transaction object exposed lazily as a
 * TransactionItem. fromTransactions converts a TransactionsResponse into this shape by building
 * new JSON with Result holding Transaction and Error. It takes either the one finished transaction
 * or the one in-process transaction that has an ExternalPayment, and that item's own Result code
 * and message become the reply's Error. A failed list reply keeps its own error code and message.
 */
package com.galvevik.sdk.entities;

import com.galvevik.sdk.PaymentController;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionResponse extends ApiResponse {

    public TransactionItem transaction;

    public final TransactionItem getTransaction() {
        try {
            if (this.transaction == null) {
                TransactionItem transaction;
                // A missing Transaction makes getJSONObject throw, so null is returned, nothing is
                // cached and the lookup repeats on the next call.
                this.transaction = transaction = new TransactionItem(this.json.getJSONObject("Transaction"));
                return transaction;
            }
            return this.transaction;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null for a null input or when building the JSON throws.
     */
    public static TransactionResponse fromTransactions(TransactionsResponse response) {
        if(response==null) return null;
        try {
            JSONObject json = new JSONObject();
            JSONObject result = new JSONObject();
            JSONObject error = new JSONObject();
            if(response.isSuccess()){
                TransactionItem transaction = null;
                {
                    // first take the single item of the Transactions array
                    {
                        // Exactly one finished item is needed; zero or several fall through to the
                        // InProcess check.
                        if (response.getTransactions() != null && response.getTransactions().size() == 1) {
                            transaction = response.getTransactions().get(0);
                        }
                    }
                    // otherwise take the single item of the InProcess array, if it has an external payment
                    if(transaction == null){
                        if (response.getInProcess() != null && response.getInProcess().size() == 1) {
                            transaction = response.getInProcess().get(0);
                            TransactionItem.ExternalPayment externalPayment = null;
                            try {
                                externalPayment = new TransactionItem.ExternalPayment(transaction.json.getJSONObject("ExternalPayment"));
                            } catch (Exception ignored) {}
                            // An in-process item without an ExternalPayment object is not taken,
                            // which leaves transaction null.
                            if(externalPayment==null)
                                transaction = null;
                        }
                    }
                }
                if(transaction!=null){
                    // The item must have its own Result object, or getJSONObject throws and the
                    // method returns null; a missing Code becomes 0, which counts as success.
                    JSONObject protocolResult = transaction.json.getJSONObject("Result");
                    error.put("Code",protocolResult.has("Code") ? protocolResult.getInt("Code") : 0);
                    if(protocolResult.has("Message"))error.put("Message",protocolResult.getString("Message"));
                    result.put("Transaction",transaction.json);
                }else{
                    // In org.json, putting null removes the key, so getTransaction on the new
                    // reply returns null while isSuccess is true.
                    result.put("Transaction",null);
                    error.put("Code",0); // dummy Success
                    error.put("Message","");
                }
            }else {
                // A failed list reply, including code -1 from a missing Error, carries its code
                // and message over unchanged.
                error.put("Code",response.getErrorCode());
                error.put("Message",response.getErrorMessage());
            }
            result.put("Error",error);
            // Wrapped under Result because the ApiResponse constructor reads that key.
            json.put("Result",result);
            return new TransactionResponse(json);
        }catch (Exception e){
            PaymentController controller = PaymentController.instance;
            e.printStackTrace();
        }
        return null;
    }

    public TransactionResponse(JSONObject json) throws JSONException {
        super(json);
        // Starts empty so that getTransaction builds the item from json on first use.
        this.transaction = null;
    }

    public TransactionResponse(JSONObject json, int i) throws JSONException {
        super(json);
    }
}
