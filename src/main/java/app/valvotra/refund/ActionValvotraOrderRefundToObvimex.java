/*
 * Carries the arguments for the navigation action from the order refund screen to the obvimex
 * screen, keeping them boxed in a string-keyed map until the navigation library asks for a Bundle.
 * The constructor stores id and receiptType, the two setters add the retail flag and the valvotra
 * order id, and getArguments copies the map into a Bundle, writing null or false for optional keys
 * that were never set. The typed getters read the same map, and equals, hashCode and toString are
 * built from those getters plus the fixed action id from R.
 */
package app.valvotra.refund;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.melrinia.cashdesk.android.activity.R;
import com.melrinia.cashdesk.android.core.kkm.receipt.ReceiptType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action to obvimex; id and receiptType are set by the constructor, the other
 * arguments have defaults in the bundle.
 */
public final class ActionValvotraOrderRefundToObvimex implements NavDirections {

    /**
     * Holds each argument under its bundle key; whether a key is present matters to equals, so an
     * unset flag and a flag set to false are told apart there.
     */
    public final HashMap<String, Object>
            argumentsMap = new HashMap<>();

    /**
     * id is stored before receiptType is checked; a null receiptType throws
     * IllegalArgumentException, so every instance that is constructed holds both keys.
     */
    public ActionValvotraOrderRefundToObvimex(long id, @NonNull ReceiptType receiptType) {
        this.argumentsMap.put("id", id);
        if(receiptType == null) {
            throw new IllegalArgumentException("Argument \"receiptType\" is marked as non-null but was passed a null value.");
        }
        this.argumentsMap.put("receiptType", receiptType);
    }

    @NonNull
    public ActionValvotraOrderRefundToObvimex setIsRetailProcess(boolean isRetailProcess) {
        // Returns this so the call can be chained after the constructor, for example new
        // ActionValvotraOrderRefundToObvimex(7L, type).setIsRetailProcess(true).
        this.argumentsMap.put("isRetailProcess", isRetailProcess);
        return this;
    }

    @NonNull
    public ActionValvotraOrderRefundToObvimex setValvotraOrderId(@Nullable String valvotraOrderId) {
        // A null value is stored as a present key, which getArguments writes as a null string, the
        // same bundle entry as leaving it unset.
        this.argumentsMap.put("valvotraOrderId", valvotraOrderId);
        return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Builds a fresh Bundle on each call from the current map, so setters called after an
        // earlier call show up in the next one.
        Bundle bundle = new Bundle();
        HashMap<String, Object> arguments = this.argumentsMap;

        if(arguments.containsKey("id")) {
            // The stored Long is unboxed into a primitive long entry.
            Serializable it = (Serializable)this.argumentsMap.get("id");
            ((Bundle)bundle).putLong("id", ((Long)it).longValue());
        }

        // When orderId is absent the key is still written with a null value, so the receiving side
        // always finds the key.
        if(arguments.containsKey("orderId")) {
            String it;
            Serializable serializable = it = (String)this.argumentsMap.get("orderId");
            ((Bundle)bundle).putString("orderId", (String)serializable);
        } else {
            ((Bundle)bundle).putString("orderId", (String)null);
        }

        if(arguments.containsKey("valvotraOrderId")) {
            String it;
            Serializable serializable = it = (String)this.argumentsMap.get("valvotraOrderId");
            ((Bundle)bundle).putString("valvotraOrderId", (String)serializable);
        } else {
            ((Bundle)bundle).putString("valvotraOrderId", (String)null);
        }

        // Missing flags default to false in the bundle, as they do in the boolean getters.
        if(arguments.containsKey("isRetailProcess")) {
            Serializable it;
            Serializable serializable = it = (Serializable)this.argumentsMap.get("isRetailProcess");
            ((Bundle)bundle).putBoolean("isRetailProcess", ((Boolean)serializable).booleanValue());
        } else {
            ((Bundle)bundle).putBoolean("isRetailProcess", false);
        }

        if(arguments.containsKey("postponed")) {
            Serializable it;
            Serializable serializable = it = (Serializable)this.argumentsMap.get("postponed");
            ((Bundle)bundle).putBoolean("postponed", ((Boolean)serializable).booleanValue());
        } else {
            ((Bundle)bundle).putBoolean("postponed", false);
        }

        if(arguments.containsKey("successHoReCaPayment")) {
            Serializable it;
            Serializable serializable = it = (Serializable)this.argumentsMap.get("successHoReCaPayment");
            ((Bundle)bundle).putBoolean("successHoReCaPayment", ((Boolean)serializable).booleanValue());
        } else {
            ((Bundle)bundle).putBoolean("successHoReCaPayment", false);
        }

        // receiptType is written only when present; the constructor always stores it.
        if(arguments.containsKey("receiptType")) {
            Serializable it = (Serializable)this.argumentsMap.get("receiptType");
            // Picks the Bundle method by the declared type: putParcelable if ReceiptType
            // implements Parcelable or the value is null, otherwise putSerializable if ReceiptType
            // is Serializable.
            if(Parcelable.class.isAssignableFrom(ReceiptType.class) || it == null) {
                ((Bundle)bundle).putParcelable("receiptType", (Parcelable)Parcelable.class.cast(it));
            } else if(Serializable.class.isAssignableFrom(ReceiptType.class)) {
                ((Bundle)bundle).putSerializable("receiptType", (Serializable)Serializable.class.cast(it));
            } else {
                // Reached only when the value is non-null and ReceiptType is neither Parcelable
                // nor Serializable.
                throw new UnsupportedOperationException(ReceiptType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return (Bundle)bundle;
    }

    public long getId() {
        // Unboxes the stored Long; the constructor always stores id, so the key is present.
        return ((Long)this.argumentsMap.get("id")).longValue();
    }

    @Nullable
    public String getOrderId() {
        // Returns null both when the key is absent and when null was stored.
        return (String)this.argumentsMap.get("orderId");
    }

    @Nullable
    public String getValvotraOrderId() {
        return (String)this.argumentsMap.get("valvotraOrderId");
    }

    public boolean isRetailProcess() {
        // Boolean.TRUE.equals avoids unboxing, so an absent key or a null value gives false
        // instead of a NullPointerException.
        return Boolean.TRUE.equals(this.argumentsMap.get("isRetailProcess"));
    }

    public boolean isPostponed() {
        return Boolean.TRUE.equals(this.argumentsMap.get("postponed"));
    }

    public boolean isSuccessHoReCaPayment() {
        return Boolean.TRUE.equals(this.argumentsMap.get("successHoReCaPayment"));
    }

    @NonNull
    public ReceiptType getReceiptType() {
        return (ReceiptType)this.argumentsMap.get("receiptType");
    }

    /**
     * Compares key presence first and then the getter value for each argument; for example, one
     * instance given setIsRetailProcess(false) and another never given the flag both report false,
     * yet they are not equal because only one map holds the key.
     */
    public boolean equals( Object object) {
        ActionValvotraOrderRefundToObvimex that;

        if(this == object) {
            return true;
        } else if(object != null&&getClass() == object.getClass()) {
            that = (ActionValvotraOrderRefundToObvimex) object;
            if(this.argumentsMap.containsKey("id") != that.argumentsMap.containsKey("id") ) {
                return false;
            } else if(this.getId() != that.getId()) {
                return false;
            } else if(this.argumentsMap.containsKey("orderId") != that.argumentsMap.containsKey("orderId")) {
                return false;
            } else if((this.getOrderId() != null)?(!this.getOrderId().equals(that.getOrderId())):(that.getOrderId() != null)) {
                return false;
            } else if(this.argumentsMap.containsKey("valvotraOrderId") != that.argumentsMap.containsKey("valvotraOrderId")) {
                return false;
            } else if((this.getValvotraOrderId() != null)?(!this.getValvotraOrderId().equals(that.getValvotraOrderId())):(that.getValvotraOrderId() != null)) {
                return false;
            } else if(this.argumentsMap.containsKey("isRetailProcess") != that.argumentsMap.containsKey("isRetailProcess")) {
                return false;
            } else if(this.isRetailProcess() != that.isRetailProcess()) {
                return false;
            } else if(this.argumentsMap.containsKey("postponed") != that.argumentsMap.containsKey("postponed")) {
                return false;
            } else if(this.isPostponed() != that.isPostponed()) {
                return false;
            } else if(this.argumentsMap.containsKey("successHoReCaPayment") != that.argumentsMap.containsKey("successHoReCaPayment")) {
                return false;
            } else if(this.isSuccessHoReCaPayment() != that.isSuccessHoReCaPayment()) {
                return false;
            } else if(this.argumentsMap.containsKey("receiptType") != that.argumentsMap.containsKey("receiptType")) {
                return false;
            } else if((this.getReceiptType() != null)?(!this.getReceiptType().equals(that.getReceiptType())):(that.getReceiptType() != null)) {
                return false;
            } else return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into 32 bits by XORing its high half into the low half: id 5 gives
        // 5, and id 4294967297 (high word 1, low word 1) gives 0.
        result = 31 * result + (int)(this.getId() ^ this.getId() >>> 32);
        result = 31 * result + ((this.getOrderId() != null)?this.getOrderId().hashCode():0);
        result = 31 * result + ((this.getValvotraOrderId() != null)?this.getValvotraOrderId().hashCode():0);
        result = 31 * result + (this.isRetailProcess()?1:0);
        result = 31 * result + (this.isPostponed()?1:0);
        result = 31 * result + (this.isSuccessHoReCaPayment()?1:0);
        result = 31 * result + ((this.getReceiptType() != null)?this.getReceiptType().hashCode():0);
        // The action id is a constant, so it shifts every hash of this class by the same amount
        // and never separates two instances.
        result = 31 * result + R.id.action_valvotraOrderRefundFragment_to_obvimexFragment;
        return result;
    }

    public String toString() {
        // Built from the getters, so absent optional values print as null or false.
        return "ActionValvotraOrderRefundFragmentToObvimexFragment(actionId=" + R.id.action_valvotraOrderRefundFragment_to_obvimexFragment +"){" +"id=" + this.getId() +", orderId=" + this.getOrderId() +", valvotraOrderId=" + this.getValvotraOrderId() +", isRetailProcess=" + this.isRetailProcess() +", postponed=" + this.isPostponed() +", successHoReCaPayment=" + this.isSuccessHoReCaPayment() +", receiptType=" + this.getReceiptType() +"}" ;
    }

    /**
     * The same R constant also feeds hashCode and toString.
     */
    @Override
    public int getActionId() {
        return R.id.action_valvotraOrderRefundFragment_to_obvimexFragment;
    }
}
