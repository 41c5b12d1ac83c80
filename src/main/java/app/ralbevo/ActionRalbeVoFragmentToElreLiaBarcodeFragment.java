/*
 * Holds the arguments for the navigation action from RalbeVoFragment to the barcode screen. The
 * constructor fills the two required ids, other keys stay absent unless put into the public map,
 * and getArguments copies the map into a Bundle with null or SALE defaults. equals, hashCode and
 * toString read the same map through the getters.
 */
package app.ralbevo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionRalbeVoFragmentToElreLiaBarcodeFragment
    implements NavDirections
{

    @Override
    public int getActionId()
    {
        return R.id.action_ralbeVoFragment_to_elreLiaBarcodeFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments()
    {
        // Each call builds a new Bundle from the map's current contents.
        Bundle bundle = new Bundle();
        // No else branch: the two constructor ids are written only when their keys exist, which
        // the constructor ensures even for null values.
        if(arguments.containsKey("previous_fragment_id"))
            bundle.putString("previous_fragment_id", (String)arguments.get("previous_fragment_id"));
        if(arguments.containsKey("document_id"))
            bundle.putString("document_id", (String)arguments.get("document_id"));
        // Optional strings are written as null when absent, so their keys always appear in the
        // bundle.
        if(arguments.containsKey("receipt_id"))
            bundle.putString("receipt_id", (String)arguments.get("receipt_id"));
        else
            bundle.putString("receipt_id", null);
        if(arguments.containsKey("document_item_id"))
            bundle.putString("document_item_id", (String)arguments.get("document_item_id"));
        else
            bundle.putString("document_item_id", null);
        if(arguments.containsKey("selected_boxes"))
            bundle.putString("selected_boxes", (String)arguments.get("selected_boxes"));
        else
            bundle.putString("selected_boxes", null);
        if(arguments.containsKey("receiptType"))
        {
            ReceiptType receipttype = (ReceiptType)arguments.get("receiptType");
            // The declared class, not the value, picks the put method, and a stored null goes
            // through putParcelable.
            if(!Parcelable.class.isAssignableFrom(ReceiptType.class) && receipttype != null)
            {
                if(!Serializable.class.isAssignableFrom(ReceiptType.class))
                    throw new UnsupportedOperationException((new StringBuilder()).append(ReceiptType.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                bundle.putSerializable("receiptType", (Serializable)Serializable.class.cast(receipttype));
            } else
            {
                bundle.putParcelable("receiptType", (Parcelable)Parcelable.class.cast(receipttype));
            }
        } else
        {
            // An absent receipt type is written as SALE, while getReceiptType would still return
            // null for the same instance.
            bundle.putSerializable("receiptType", ReceiptType.SALE);
        }
        return bundle;
    }

    @Nullable
    public String getDocumentId()
    {
        return (String)arguments.get("document_id");
    }

    @Nullable
    public String getDocumentItemId()
    {
        return (String)arguments.get("document_item_id");
    }

    @Nullable
    public String getPreviousFragmentId()
    {
        return (String)arguments.get("previous_fragment_id");
    }

    @Nullable
    public String getReceiptId()
    {
        return (String)arguments.get("receipt_id");
    }

    @NonNull
    public ReceiptType getReceiptType()
    {
        return (ReceiptType)arguments.get("receiptType");
    }

    @Nullable
    public String getSelectedBoxes()
    {
        return (String)arguments.get("selected_boxes");
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj != null && getClass() == obj.getClass())
        {
            obj = (ActionRalbeVoFragmentToElreLiaBarcodeFragment)obj;
            // Presence, then value, for each key; an absent key and a key holding null compare
            // unequal even though their getters both return null.
            if(arguments.containsKey("previous_fragment_id") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("previous_fragment_id"))
                return false;
            if(getPreviousFragmentId() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getPreviousFragmentId() != null : !getPreviousFragmentId().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getPreviousFragmentId()))
                return false;
            if(arguments.containsKey("document_id") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("document_id"))
                return false;
            if(getDocumentId() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getDocumentId() != null : !getDocumentId().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getDocumentId()))
                return false;
            if(arguments.containsKey("receipt_id") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("receipt_id"))
                return false;
            if(getReceiptId() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getReceiptId() != null : !getReceiptId().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getReceiptId()))
                return false;
            if(arguments.containsKey("document_item_id") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("document_item_id"))
                return false;
            if(getDocumentItemId() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getDocumentItemId() != null : !getDocumentItemId().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getDocumentItemId()))
                return false;
            if(arguments.containsKey("selected_boxes") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("selected_boxes"))
                return false;
            if(getSelectedBoxes() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getSelectedBoxes() != null : !getSelectedBoxes().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getSelectedBoxes()))
                return false;
            if(arguments.containsKey("receiptType") != ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).arguments.containsKey("receiptType"))
                return false;
            // Final pair: its result is the answer once every earlier pair matched.
            return getReceiptType() == null ? ((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getReceiptType() == null : getReceiptType().equals(((ActionRalbeVoFragmentToElreLiaBarcodeFragment) (obj)).getReceiptType());
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        // The starting 1 is always replaced by the receipt type branch below.
        int k = 1;
        int i;
        int j;
        int l;
        int itemHash;
        int boxesHash;
        // Null strings hash to 0, so a missing key and a stored null hash alike.
        if(getPreviousFragmentId() != null)
            i = getPreviousFragmentId().hashCode();
        else
            i = 0;
        if(getDocumentId() != null)
            j = getDocumentId().hashCode();
        else
            j = 0;
        if(getReceiptId() != null)
            l = getReceiptId().hashCode();
        else
            l = 0;
        if(getDocumentItemId() != null)
            itemHash = getDocumentItemId().hashCode();
        else
            itemHash = 0;
        if(getSelectedBoxes() != null)
            boxesHash = getSelectedBoxes().hashCode();
        else
            boxesHash = 0;
        if(getReceiptType() == null)
            k = 0;
        else
            k = getReceiptType().hashCode();
        // Multiply-by-31 chain seeded with 31 plus the first hash and ended with the action id.
        // With all strings and the receipt type null, each term is 0, so the result is 31 to the
        // seventh power, 27512614111, plus the action id, which wraps in int arithmetic.
        return (((((((i + 31) * 31 + j) * 31 + l) * 31 + itemHash) * 31 + boxesHash) * 31 + k) * 31) + R.id.action_ralbeVoFragment_to_elreLiaBarcodeFragment;
    }

    @Override
    public String toString()
    {
        // Uses the getters, so absent keys print as null.
        return (new StringBuilder()).append("ActionRalbeVoFragmentToElreLiaBarcodeFragment(actionId=").append(R.id.action_ralbeVoFragment_to_elreLiaBarcodeFragment).append("){previousFragmentId=").append(getPreviousFragmentId()).append(", documentId=").append(getDocumentId()).append(", receiptId=").append(getReceiptId()).append(", documentItemId=").append(getDocumentItemId()).append(", selectedBoxes=").append(getSelectedBoxes()).append(", receiptType=").append(getReceiptType()).append("}").toString();
    }

    /**
     * Raw map keyed by the bundle key names; getters cast its values, so a value of the wrong type
     * throws ClassCastException when read.
     */
    public final HashMap arguments;

    /**
     * Both ids are put even when null, so after construction their keys are present and
     * getArguments writes them.
     */
    public ActionRalbeVoFragmentToElreLiaBarcodeFragment(String previousFragmentId, String documentId)
    {
        arguments = new HashMap();
        arguments.put("previous_fragment_id", previousFragmentId);
        arguments.put("document_id", documentId);
    }
}
