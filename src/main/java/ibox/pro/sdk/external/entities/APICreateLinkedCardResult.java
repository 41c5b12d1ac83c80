/*
 * Represents the outcome of linking a card, read either from a server reply or from an external
 * application's operation result. FromExtApp builds JSON in the same shape as a server reply, so
 * both paths go through the same constructor and getCreatedCards. Created cards are parsed lazily
 * and cached.
 */
package ibox.pro.sdk.external.entities;

import ibox.pro.sdk.external.PaymentController;
import ibox.pro.sdk.external.hardware.reader.IExternalAppReaderHandler;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APICreateLinkedCardResult extends APIPaymentActionResult {
    public static class Consts {
        private final static String LinkedCards = "LinkedCards";

        private Consts() {}
    }

    /**
     * Returns null for a null input, or when building the JSON throws; the stack trace is printed
     * only in debug mode.
     */
    public static APICreateLinkedCardResult FromExtApp(IExternalAppReaderHandler.PaymentOperationResult operationResult) {
        if(operationResult != null) {
            try {
                //Create root 'Result' element
                JSONObject jResult = new JSONObject();

                //Fill result object
                JSONObject jResultObject = new JSONObject();
                JSONObject jResultError = new JSONObject();
                if(operationResult.isSuccess()) {
                    if(StringUtils.isNotEmpty(operationResult.getResultTranID())) {
                        // A limit of 2 splits only at the first ';'. For example,
                        // "42;4111****1111" gives ID "42" and PANMasked "4111****1111". An ID
                        // without ';' yields one element, so no card is added, but the code is
                        // still set to 0 below.
                        String[] aResultID = operationResult.getResultTranID().split(";", 2);
                        if(aResultID.length == 2) {
                            JSONArray jLinkedCards = new JSONArray();
                            JSONObject jCard = new JSONObject();
                            jCard.put("ID", aResultID[0]);
                            jCard.put("PANMasked", aResultID[1]);
                            jLinkedCards.put(jCard);
                            jResultObject.put(Consts.LinkedCards, jLinkedCards);
                        }

                        // Reached only when the transaction ID is non-empty. A success with an
                        // empty ID leaves the Error object with no Code.
                        jResultError.put("Code", 0);
                        jResultError.put("Message", "");
                    }
                } else {
                    // Every failure is reported under the fixed code 21500, carrying the external
                    // app's message.
                    jResultError.put("Code", 21500);
                    jResultError.put("Message", operationResult.getErrorMsg());
                }
                jResultObject.put("Error", jResultError);
                jResult.put("Result", jResultObject);

                return new APICreateLinkedCardResult(jResult);
            } catch(Exception e) {
                if (PaymentController.DEBUG) e.printStackTrace();
            }
        }
        return null;
    }

    private ArrayList<LinkedCard> mLinkedCards;

    public APICreateLinkedCardResult(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Cached after the first successful parse. A missing LinkedCards array or a bad element resets
     * the field to null, so later calls retry.
     */
    public ArrayList<LinkedCard> getCreatedCards() {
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

}
