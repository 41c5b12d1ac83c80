/*
 * Parses the LinkedCards array of a read-linked-cards response into LinkedCard entries on first
 * request and caches the list.
 */
package ibox.pro.sdk.external.entities;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APIReadLinkedCardsResult extends APIResult {

    public static class Consts {
        private final static String LinkedCards = "LinkedCards";

        private Consts() {}
    }

    private ArrayList<LinkedCard> mLinkedCards;

    public APIReadLinkedCardsResult(JSONObject json) throws JSONException {
        super(json);
    }

    /**
     * Returns null when the array is missing or any element fails. No partial list is kept, and
     * the parse is retried on the next call.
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
}
