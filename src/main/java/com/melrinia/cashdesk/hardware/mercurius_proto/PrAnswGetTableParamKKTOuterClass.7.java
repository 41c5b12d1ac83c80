package com.melrinia.cashdesk.hardware.mercurius_proto;

import androidx.core.graphics.b_2;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.SingleFieldBuilderV3;

/**
 * Holder for the PrAnswGetTableParamKKT message and the field accessor table that reflection-based
 * access uses for it.
 */
public final class PrAnswGetTableParamKKTOuterClass {
  private static final GeneratedMessageV3.FieldAccessorTable
    internal_static_PrAnswGetTableParamKKT_fieldAccessorTable;

  /**
   * Immutable answer message. Its string fields hold either a String or a ByteString, and the
   * getters convert between the two on demand.
   */
  public static final class PrAnswGetTableParamKKT extends
      GeneratedMessageV3 implements
      PrAnswGetTableParamKKTOrBuilder {
    /**
     * Declared volatile because getters on the message may swap the stored String for a
     * ByteString, or back, after construction. Other threads must see a whole reference.
     */
    private volatile Object kKTSerialNumber_;
    private volatile Object model_;
    private volatile Object cpl_;
    private volatile Object kKTNumber_;
    private volatile Object fFDVersionFN_;
    private volatile Object organizationName_;
    private volatile Object organizationINN_;
    private volatile Object addressSettle_;
    private volatile Object placeSettle_;
    private volatile Object taxVariant_;
    private volatile Object signOfAgent_;
    private volatile Object automaticNumber_;
    private volatile Object oFDOrganizationName_;
    private volatile Object oFDINN_;
    private volatile Object oFDURL_;
    private volatile Object senderEmail_;
    /**
     * Presence bits for fields past the range covered by bitField0_. Each field uses its own bit,
     * so one int is not enough for all the optional fields.
     */
    private int bitField1_;
    private boolean automaticMode_;
    private boolean calcOnlineSign_;
    private boolean bSOSing_;
    private int bitField0_;
    private boolean dataEncryption_;
    private GeneralStructures.PrDateTime_T dateTime_;
    private int documentNumber_;
    private GeneralStructures.PrDateTime_T kKTDate_;
    private GeneralStructures.PrDateTime_T firmwareDate_;
    private GeneralStructures.PrError_T err_;

    /**
     * Mutable builder. Each set or merge call sets the field's presence bit in bitField0_ or
     * bitField1_, and calls onChanged so a parent builder learns of the edit.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<PrAnswGetTableParamKKT.Builder> implements
        PrAnswGetTableParamKKTOrBuilder {
      private boolean automaticMode_ ;

      private boolean bSOSing_ ;

      private int bitField0_;

      private int bitField1_;

      private boolean calcOnlineSign_ ;

      private boolean dataEncryption_ ;

      /**
       * Once a sub-builder exists, it owns the dateTime value and dateTime_ is no longer the
       * source of truth. Setters and mergers therefore branch on whether the builder is null.
       */
      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          dateTimeBuilder_;

      private GeneralStructures.PrDateTime_T dateTime_;

      private int documentNumber_ ;

      private SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> 
          errBuilder_;

      private GeneralStructures.PrError_T err_;

      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          firmwareDateBuilder_;

      private GeneralStructures.PrDateTime_T firmwareDate_;

      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> 
          kKTDateBuilder_;

      private GeneralStructures.PrDateTime_T kKTDate_;

      /**
       * String fields start as the empty string, so getters never return null even when the field
       * was never set.
       */
      private Object kKTSerialNumber_ = "";

      private Object model_ = "";

      private Object cpl_ = "";

      private Object kKTNumber_ = "";

      private Object fFDVersionFN_ = "";

      private Object organizationName_ = "";

      private Object organizationINN_ = "";

      private Object addressSettle_ = "";

      private Object placeSettle_ = "";

      private Object taxVariant_ = "";

      private Object signOfAgent_ = "";

      private Object automaticNumber_ = "";

      private Object oFDOrganizationName_ = "";

      private Object oFDINN_ = "";

      private Object oFDURL_ = "";

      private Object senderEmail_ = "";

      // String getters cache the decoded value only when the bytes are valid UTF-8.
      @Override
      public String getKKTNumber() {
        // The field holds either a decoded String or the raw ByteString.
        Object ref = kKTNumber_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          // Invalid UTF-8 is not cached. The original bytes are kept so getKKTNumberBytes still
          // returns them unchanged, and each later call decodes again, with replacement
          // characters.
          if (bs.isValidUtf8()) {
            kKTNumber_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getKKTNumberBytes() {
        Object ref = kKTNumber_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          // The encoded form replaces the String, so repeated byte access does not re-encode. A
          // later getKKTNumber decodes it again.
          kKTNumber_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getKKTSerialNumber() {
        Object ref = kKTSerialNumber_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            kKTSerialNumber_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getKKTSerialNumberBytes() {
        Object ref = kKTSerialNumber_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          kKTSerialNumber_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getModel() {
        Object ref = model_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            model_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getModelBytes() {
        Object ref = model_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          model_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getOFDINN() {
        Object ref = oFDINN_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oFDINN_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getOFDINNBytes() {
        Object ref = oFDINN_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          oFDINN_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getOFDOrganizationName() {
        Object ref = oFDOrganizationName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oFDOrganizationName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getOFDOrganizationNameBytes() {
        Object ref = oFDOrganizationName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          oFDOrganizationName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getOFDURL() {
        Object ref = oFDURL_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            oFDURL_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getOFDURLBytes() {
        Object ref = oFDURL_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          oFDURL_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getOrganizationINN() {
        Object ref = organizationINN_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            organizationINN_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getOrganizationINNBytes() {
        Object ref = organizationINN_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          organizationINN_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getOrganizationName() {
        Object ref = organizationName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            organizationName_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getOrganizationNameBytes() {
        Object ref = organizationName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          organizationName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getPlaceSettle() {
        Object ref = placeSettle_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            placeSettle_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getPlaceSettleBytes() {
        Object ref = placeSettle_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          placeSettle_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getSenderEmail() {
        Object ref = senderEmail_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            senderEmail_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getSenderEmailBytes() {
        Object ref = senderEmail_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          senderEmail_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getSignOfAgent() {
        Object ref = signOfAgent_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            signOfAgent_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getSignOfAgentBytes() {
        Object ref = signOfAgent_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          signOfAgent_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public String getTaxVariant() {
        Object ref = taxVariant_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            taxVariant_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString
          getTaxVariantBytes() {
        Object ref = taxVariant_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          taxVariant_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Accessor lookup is initialised lazily against the message and builder classes on first
        // use, then reused.
        return PrAnswGetTableParamKKTOuterClass.internal_static_PrAnswGetTableParamKKT_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PrAnswGetTableParamKKT.class, PrAnswGetTableParamKKT.Builder.class);
      }

      /**
       * A build succeeds only when every required field has its presence bit. An unset required
       * field fails here even if its default value would be acceptable.
       */
      @Override
      public final boolean isInitialized() {
        if (!hasRequestID()) {
          return false;
        }
        if (!hasErr()) {
          return false;
        }
        if (!hasKKTSerialNumber()) {
          return false;
        }
        if (!hasModel()) {
          return false;
        }
        if (!hasFirmwareVersion()) {
          return false;
        }
        if (!hasFirmwareDate()) {
          return false;
        }
        if (!hasKKTDate()) {
          return false;
        }
        if (!hasFNSerialNumber()) {
          return false;
        }
        if (!hasCpl()) {
          return false;
        }
        if (!hasMaxGoodsSum()) {
          return false;
        }
        if (!hasMaxCheckSum()) {
          return false;
        }
        if (!hasMaxGoodsQty()) {
          return false;
        }
        if (!hasFiscal()) {
          return false;
        }
        // Required nested messages must themselves be complete. Checking presence alone would let
        // a partly filled err, firmwareDate or kKTDate through.
        if (!getErr().isInitialized()) {
          return false;
        }
        if (!getFirmwareDate().isInitialized()) {
          return false;
        }
        if (!getKKTDate().isInitialized()) {
          return false;
        }
        // dateTime is optional. It is validated only when present, so leaving it out never makes
        // the message incomplete.
        if (hasDateTime()) {
          if (!getDateTime().isInitialized()) {
            return false;
          }
        }
        return true;
      }

      /**
       * Unlike setDateTime, this combines value with what is already there rather than replacing
       * it.
       */
      public Builder mergeDateTime(GeneralStructures.PrDateTime_T value) {
        if (dateTimeBuilder_ == null) {
          // Merge into an already set, non-default value; otherwise replace it.
          if (((bitField0_ & 0x00100000) != 0) &&
            dateTime_ != null &&
            dateTime_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            dateTime_ =
              b_2.i(dateTime_, value);
          } else {
            dateTime_ = value;
          }
          onChanged();
        } else {
          // With an active sub-builder, the merge has to go through it, or its contents would
          // overwrite dateTime_ on build.
          dateTimeBuilder_.mergeFrom(value);
        }
        // The bit is set on both paths. After any merge the field counts as present, even if value
        // was empty.
        bitField0_ |= 0x00100000;
        return this;
      }

      /**
       * Same merge rules as mergeDateTime, applied to err under presence bit 0x00000002.
       */
      public Builder mergeErr(GeneralStructures.PrError_T value) {
        if (errBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0) &&
            err_ != null &&
            err_ != GeneralStructures.PrError_T.getDefaultInstance()) {
            err_ =
              b_2.j(err_, value);
          } else {
            err_ = value;
          }
          onChanged();
        } else {
          errBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * Same merge rules, applied to firmwareDate under bit 0x00000020.
       */
      public Builder mergeFirmwareDate(GeneralStructures.PrDateTime_T value) {
        if (firmwareDateBuilder_ == null) {
          if (((bitField0_ & 0x00000020) != 0) &&
            firmwareDate_ != null &&
            firmwareDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            firmwareDate_ =
              b_2.i(firmwareDate_, value);
          } else {
            firmwareDate_ = value;
          }
          onChanged();
        } else {
          firmwareDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * Same merge rules, applied to kKTDate under bit 0x00000040.
       */
      public Builder mergeKKTDate(GeneralStructures.PrDateTime_T value) {
        if (kKTDateBuilder_ == null) {
          if (((bitField0_ & 0x00000040) != 0) &&
            kKTDate_ != null &&
            kKTDate_ != GeneralStructures.PrDateTime_T.getDefaultInstance()) {
            kKTDate_ =
              b_2.i(kKTDate_, value);
          } else {
            kKTDate_ = value;
          }
          onChanged();
        } else {
          kKTDateBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      public Builder setAddressSettle(
          String value) {
        // The null check runs before the presence bit is touched. A rejected call therefore leaves
        // the builder unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        addressSettle_ = value;
        onChanged();
        return this;
      }

      /**
       * Stores the bytes as given, without checking UTF-8. getAddressSettle decodes them later.
       */
      public Builder setAddressSettleBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00800000;
        addressSettle_ = value;
        onChanged();
        return this;
      }

      /**
       * Setting false still marks the field present. Presence is tracked apart from the value.
       */
      public Builder setAutomaticMode(boolean value) {
        // Boolean and automaticNumber fields live in bitField1_. Bit values overlap those of
        // bitField0_ and refer to different fields.
        bitField1_ |= 0x00000010;
        automaticMode_ = value;
        onChanged();
        return this;
      }

      public Builder setAutomaticNumber(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000020;
        automaticNumber_ = value;
        onChanged();
        return this;
      }

      /**
       * The same bit as setAutomaticNumber. The String and byte setters overwrite each other, and
       * the last call wins.
       */
      public Builder setAutomaticNumberBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField1_ |= 0x00000020;
        automaticNumber_ = value;
        onChanged();
        return this;
      }

      public Builder setBSOSing(boolean value) {
        bitField1_ |= 0x00000002;
        bSOSing_ = value;
        onChanged();
        return this;
      }

      public Builder setCalcOnlineSign(boolean value) {
        bitField1_ |= 0x00000004;
        calcOnlineSign_ = value;
        onChanged();
        return this;
      }

      public Builder setCpl(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        cpl_ = value;
        onChanged();
        return this;
      }

      /**
       * cpl is required by isInitialized. Calling either this or setCpl satisfies that check.
       */
      public Builder setCplBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        cpl_ = value;
        onChanged();
        return this;
      }

      public Builder setDataEncryption(boolean value) {
        bitField0_ |= 0x08000000;
        dataEncryption_ = value;
        onChanged();
        return this;
      }

      /**
       * Replaces any earlier dateTime completely. Use mergeDateTime to combine values.
       */
      public Builder setDateTime(GeneralStructures.PrDateTime_T value) {
        if (dateTimeBuilder_ == null) {
          // Null is rejected only on the direct path. When a sub-builder is active, setMessage
          // receives the value as it is.
          if (value == null) {
            throw new NullPointerException();
          }
          dateTime_ = value;
          onChanged();
        } else {
          dateTimeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00100000;
        return this;
      }

      /**
       * Zero is stored as an explicit value. The presence bit distinguishes it from an unset
       * documentNumber.
       */
      public Builder setDocumentNumber(int value) {
        bitField0_ |= 0x00020000;
        documentNumber_ = value;
        onChanged();
        return this;
      }

      /**
       * err is required, so a built message must have this or mergeErr called. The value must also
       * pass its own isInitialized.
       */
      public Builder setErr(GeneralStructures.PrError_T value) {
        if (errBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          err_ = value;
          onChanged();
        } else {
          errBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * Null throws before any state changes.
       */
      public Builder setFFDVersionFN(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        fFDVersionFN_ = value;
        onChanged();
        return this;
      }
    }
  }
}
