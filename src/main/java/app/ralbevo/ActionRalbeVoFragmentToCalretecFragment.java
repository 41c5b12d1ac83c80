/*
 * Carries the arguments for the navigation action from RalbeVoFragment to the calretec screen.
 * Values live in the arguments map under string keys, getArguments turns them into a Bundle with
 * defaults for missing keys, and the getters read the map directly. equals, hashCode and toString
 * are built from the same getters, so all three see null for an absent key, while equals also
 * compares which keys are present.
 */
package app.ralbevo;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.activity.main.ui.orders.edit.calretec.model.CalretecDataWrapper;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to the calretec screen. The map starts empty and no setters are shown, so
 * getArguments supplies defaults: null strings and data, false flags and SALE.
 */
public final class ActionRalbeVoFragmentToCalretecFragment
    implements NavDirections
{

    @Nullable
    public CalretecDataWrapper getCalretecData()
    {
        // Reads the map without a default, so this is null both when the key is absent and when
        // null was stored.
        return (CalretecDataWrapper)arguments.get("calretecData");
    }

    @Nullable
    public String getEvneVexId()
    {
        return (String)arguments.get("evneVexId");
    }

    @Override
    public int getActionId()
    {
        // Resource id of the navigation action; hashCode and toString also use it.
        return R.id.action_ralbeVoFragment_to_calretecFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments()
    {
        // A fresh Bundle is built on every call, so changing the returned Bundle does not change
        // the map.
        Bundle bundle = new Bundle();
        if(arguments.containsKey("calretecData"))
        {
            CalretecDataWrapper wrapper = (CalretecDataWrapper)arguments.get("calretecData");
            // The test is on the declared class, not on the value, so the same branch is taken on
            // every call; a stored null goes to the Parcelable branch.
            if(!Parcelable.class.isAssignableFrom(CalretecDataWrapper.class) && wrapper != null)
            {
                // Reached only when the class is neither Parcelable nor Serializable and the
                // stored value is non-null.
                if(!Serializable.class.isAssignableFrom(CalretecDataWrapper.class))
                    throw new UnsupportedOperationException((new StringBuilder()).append(CalretecDataWrapper.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                bundle.putSerializable("calretecData", (Serializable)Serializable.class.cast(wrapper));
            } else
            {
                bundle.putParcelable("calretecData", (Parcelable)Parcelable.class.cast(wrapper));
            }
        } else
        {
            // An absent key is still written to the bundle, mapped to null.
            bundle.putSerializable("calretecData", null);
        }
        // Each key is written whether or not it was stored, so the destination always finds it;
        // absent strings become null.
        if(arguments.containsKey("evneVexId"))
            bundle.putString("evneVexId", (String)arguments.get("evneVexId"));
        else
            bundle.putString("evneVexId", null);
        if(arguments.containsKey("organizationId"))
            bundle.putString("organizationId", (String)arguments.get("organizationId"));
        else
            bundle.putString("organizationId", null);
        // Boolean flags default to false in the bundle. The is* getters below also read a
        // missing flag as false.
        if(arguments.containsKey("navCalretec"))
            bundle.putBoolean("navCalretec", ((Boolean)arguments.get("navCalretec")).booleanValue());
        else
            bundle.putBoolean("navCalretec", false);
        if(arguments.containsKey("navReceipts"))
            bundle.putBoolean("navReceipts", ((Boolean)arguments.get("navReceipts")).booleanValue());
        else
            bundle.putBoolean("navReceipts", false);
        if(arguments.containsKey("navBeerKegOpening"))
            bundle.putBoolean("navBeerKegOpening", ((Boolean)arguments.get("navBeerKegOpening")).booleanValue());
        else
            bundle.putBoolean("navBeerKegOpening", false);
        if(arguments.containsKey("receiptType"))
        {
            ReceiptType receipttype = (ReceiptType)arguments.get("receiptType");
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
            // An absent receipt type is written as SALE through putSerializable.
            bundle.putSerializable("receiptType", ReceiptType.SALE);
        }
        if(arguments.containsKey("receipt"))
            bundle.putString("receipt", (String)arguments.get("receipt"));
        else
            bundle.putString("receipt", null);
        if(arguments.containsKey("document_item_id"))
            bundle.putString("document_item_id", (String)arguments.get("document_item_id"));
        else
            bundle.putString("document_item_id", null);
        return bundle;
    }

    @Nullable
    public String getDocumentItemId()
    {
        return (String)arguments.get("document_item_id");
    }

    @Nullable
    public String getOrganizationId()
    {
        return (String)arguments.get("organizationId");
    }

    @Nullable
    public String getReceipt()
    {
        return (String)arguments.get("receipt");
    }

    @NonNull
    public ReceiptType getReceiptType()
    {
        // Returns the stored value as it is; SALE is applied only in getArguments.
        return (ReceiptType)arguments.get("receiptType");
    }

    /**
     * Returns false if the key was never stored, matching the default in getArguments. hashCode
     * and toString call this too.
     */
    public boolean isNavBeerKegOpening()
    {
        return Boolean.TRUE.equals(arguments.get("navBeerKegOpening"));
    }

    public boolean isNavCalretec()
    {
        // Boolean.TRUE.equals gives false for a missing key or a stored null instead of failing on
        // unboxing.
        return Boolean.TRUE.equals(arguments.get("navCalretec"));
    }

    public boolean isNavReceipts()
    {
        return Boolean.TRUE.equals(arguments.get("navReceipts"));
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Compares getClass rather than using instanceof, so only instances of exactly this class
        // can be equal.
        if(obj != null && getClass() == obj.getClass())
        {
            obj = (ActionRalbeVoFragmentToCalretecFragment)obj;
            // Key presence is compared before value: an instance holding calretecData mapped to
            // null differs from one without the key, though both getters return null.
            if(arguments.containsKey("calretecData") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("calretecData"))
                return false;
            // Null-safe value check: two nulls match, otherwise CalretecDataWrapper.equals
            // decides.
            if(getCalretecData() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getCalretecData() != null : !getCalretecData().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getCalretecData()))
                return false;
            if(arguments.containsKey("evneVexId") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("evneVexId"))
                return false;
            if(getEvneVexId() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getEvneVexId() != null : !getEvneVexId().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getEvneVexId()))
                return false;
            if(arguments.containsKey("organizationId") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("organizationId"))
                return false;
            if(getOrganizationId() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getOrganizationId() != null : !getOrganizationId().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getOrganizationId()))
                return false;
            if(arguments.containsKey("navCalretec") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("navCalretec"))
                return false;
            // Flags compare through the is* getters, so a stored false and a stored null count as
            // the same value once presence matches.
            if(isNavCalretec() != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).isNavCalretec())
                return false;
            if(arguments.containsKey("navReceipts") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("navReceipts"))
                return false;
            if(isNavReceipts() != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).isNavReceipts())
                return false;
            if(arguments.containsKey("navBeerKegOpening") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("navBeerKegOpening"))
                return false;
            if(isNavBeerKegOpening() != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).isNavBeerKegOpening())
                return false;
            if(arguments.containsKey("receiptType") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("receiptType"))
                return false;
            if(getReceiptType() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getReceiptType() != null : !getReceiptType().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getReceiptType()))
                return false;
            if(arguments.containsKey("receipt") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("receipt"))
                return false;
            if(getReceipt() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getReceipt() != null : !getReceipt().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getReceipt()))
                return false;
            if(arguments.containsKey("document_item_id") != ((ActionRalbeVoFragmentToCalretecFragment) (obj)).arguments.containsKey("document_item_id"))
                return false;
            // Reached only when every earlier presence and value pair matched, so the document
            // item id decides the result.
            return getDocumentItemId() == null ? ((ActionRalbeVoFragmentToCalretecFragment) (obj)).getDocumentItemId() == null : getDocumentItemId().equals(((ActionRalbeVoFragmentToCalretecFragment) (obj)).getDocumentItemId());
        } else
        {
            return false;
        }
    }

    /**
     * hashCode calls the boolean getters, which read an unset nav flag as false, as the
     * no-argument construction here leaves it.
     */
    @Override
    public int hashCode()
    {
        int navBeerKegFlag;
        int i;
        int j;
        int k;
        int l;
        int organizationHash;
        int navCalretecFlag;
        int navReceiptsFlag;
        int itemHash;
        // Null values hash to 0, as does a missing key, so presence does not affect the hash and
        // objects equal under equals still hash alike.
        if(getCalretecData() != null)
            k = getCalretecData().hashCode();
        else
            k = 0;
        if(getEvneVexId() != null)
            l = getEvneVexId().hashCode();
        else
            l = 0;
        if(getOrganizationId() != null)
            organizationHash = getOrganizationId().hashCode();
        else
            organizationHash = 0;
        if(isNavCalretec())
            navCalretecFlag = 1;
        else
            navCalretecFlag = 0;
        if(isNavReceipts())
            navReceiptsFlag = 1;
        else
            navReceiptsFlag = 0;
        if(isNavBeerKegOpening())
            navBeerKegFlag = 1;
        else
            navBeerKegFlag = 0;
        // An absent receipt type hashes as 0 here, not as SALE.
        if(getReceiptType() == null)
            i = 0;
        else
            i = getReceiptType().hashCode();
        if(getReceipt() == null)
            j = 0;
        else
            j = getReceipt().hashCode();
        if(getDocumentItemId() != null)
            itemHash = getDocumentItemId().hashCode();
        else
            itemHash = 0;
        // Multiply-by-31 chain seeded with 31 plus the first hash and closed with the action id.
        // With every value null or false each term is 0, giving 31 to the tenth power,
        // 819628286980801, plus the action id, which wraps around in int arithmetic.
        return (((((((((k + 31) * 31 + l) * 31 + organizationHash) * 31 + navCalretecFlag) * 31 + navReceiptsFlag) * 31 + navBeerKegFlag) * 31 + i) * 31 + j) * 31 + itemHash) * 31 + R.id.action_ralbeVoFragment_to_calretecFragment;
    }

    @Override
    public String toString()
    {
        // Built from the getters, so an absent key prints the same as a stored null and an unset
        // flag prints false.
        return (new StringBuilder()).append("ActionRalbeVoFragmentToCalretecFragment(actionId=").append(R.id.action_ralbeVoFragment_to_calretecFragment).append("){calretecData=").append(getCalretecData()).append(", evneVexId=").append(getEvneVexId()).append(", organizationId=").append(getOrganizationId()).append(", navCalretec=").append(isNavCalretec()).append(", navReceipts=").append(isNavReceipts()).append(", navBeerKegOpening=").append(isNavBeerKegOpening()).append(", receiptType=").append(getReceiptType()).append(", receipt=").append(getReceipt()).append(", documentItemId=").append(getDocumentItemId()).append("}").toString();
    }

    /**
     * Keys are the names used in the Bundle; the raw map holds mixed value types, and each
     * getter's cast throws ClassCastException if a key holds the wrong type.
     */
    public final HashMap arguments = new HashMap();
}
