package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Outer holder for the PrAnswGetTableParamKKT message type. The descriptor below is looked up
 * once, by index 0 in the file's message list, so the message must stay first in that list.
 */
public final class PrAnswGetTableParamKKTOuterClass {
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrAnswGetTableParamKKT_descriptor =
      getDescriptor().getMessageTypes().get(0);

  /**
   * Protobuf type {@code PrAnswGetTableParamKKT}
   */
  public  static final class PrAnswGetTableParamKKT extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswGetTableParamKKTOrBuilder {
    /**
     * Each string field is held as either a String or a ByteString and converted lazily on first
     * access. The field is volatile so that a thread swapping in the converted form publishes a
     * complete reference. Two threads converting at once only repeat the same work.
     */
    private volatile java.lang.Object model_;
    private volatile java.lang.Object firmwareVersion_;
    private volatile java.lang.Object fNSerialNumber_;
    private volatile java.lang.Object cpl_;
    private volatile java.lang.Object fFDVersionFN_;
    private volatile java.lang.Object fFDVersionKKT_;
    private volatile java.lang.Object fFDVersionTotal_;
    private volatile java.lang.Object organizationName_;
    private volatile java.lang.Object organizationINN_;
    private volatile java.lang.Object addressSettle_;
    private volatile java.lang.Object placeSettle_;
    private volatile java.lang.Object taxVariant_;
    private volatile java.lang.Object signOfAgent_;
    private volatile java.lang.Object automaticNumber_;
    private volatile java.lang.Object oFDOrganizationName_;
    private volatile java.lang.Object oFDINN_;
    private volatile java.lang.Object oFDURL_;
    private volatile java.lang.Object fNSWebSite_;
    private volatile java.lang.Object senderEmail_;
    /**
     * Presence bits for fields that no longer fit in bitField0_. A field's bit is set only while
     * that field is marked as explicitly set.
     */
    private int bitField1_;
    private int oFDPort_;
    private boolean printerAutomatic_;
    /**
     * Presence bits for the first 32 fields. Each field owns one bit, and the same bit is used by
     * its clear and builder methods.
     */
    private int bitField0_;
    private boolean signOfLottery_;
    private boolean signOfGambling_;
    private boolean saleExcisableGoods_;
    private boolean serviceSign_;
    private boolean offlineMode_;
    private GeneralStructures.PrDateTime_T dateTime_;
    private int reason_;
    private long maxGoodsSum_;
    private GeneralStructures.PrDateTime_T kKTDate_;
    private GeneralStructures.PrDateTime_T firmwareDate_;
    private GeneralStructures.PrError_T err_;
    private int requestID_;

    /**
     * Protobuf type {@code PrAnswGetTableParamKKT}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrAnswGetTableParamKKTOrBuilder {
      /**
       * Builder presence masks. bitField0_ fills all 32 bits: signOfLottery uses 0x80000000, the
       * sign bit. Later fields continue in bitField1_, starting again at 0x00000001. A new field
       * must take an unused bit in bitField1_, or it will corrupt another field's presence.
       */
      private int bitField0_;
      private int bitField1_;
      private int requestID_ ;
      /**
       * While errBuilder_ is non-null it holds the value of err, and err_ is ignored. Only one of
       * the two is authoritative at a time.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      private GeneralStructures.PrError_T err_;
      /**
       * String fields start as "" so that reading an unset field never returns null.
       */
      private java.lang.Object model_ = "";
      private java.lang.Object firmwareVersion_ = "";
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> firmwareDateBuilder_;
      private GeneralStructures.PrDateTime_T firmwareDate_;
      private java.lang.Object fNSerialNumber_ = "";
      private boolean signOfLottery_ ;
      private boolean signOfGambling_ ;
      private java.lang.Object cpl_ = "";
      private int reason_ ;
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> dateTimeBuilder_;
      private GeneralStructures.PrDateTime_T dateTime_;
      private long maxGoodsSum_ ;
      private boolean saleExcisableGoods_ ;
      private boolean serviceSign_ ;
      private boolean offlineMode_ ;
      private java.lang.Object fFDVersionFN_ = "";
      private java.lang.Object fFDVersionKKT_ = "";
      private java.lang.Object fFDVersionTotal_ = "";
      private com.google.protobuf.SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> kKTDateBuilder_;
      private GeneralStructures.PrDateTime_T kKTDate_;
      private java.lang.Object organizationName_ = "";
      private java.lang.Object organizationINN_ = "";
      private java.lang.Object addressSettle_ = "";
      private java.lang.Object placeSettle_ = "";
      private java.lang.Object taxVariant_ = "";
      private java.lang.Object signOfAgent_ = "";
      private java.lang.Object automaticNumber_ = "";
      private java.lang.Object oFDOrganizationName_ = "";
      private java.lang.Object oFDINN_ = "";
      private java.lang.Object oFDURL_ = "";
      private java.lang.Object fNSWebSite_ = "";
      private java.lang.Object senderEmail_ = "";
      private int oFDPort_ ;
      private boolean printerAutomatic_ ;

      /**
       * Clears both the presence bit (0x00000200 in bitField0_) and the value. If only the value
       * were reset, the field would still count as set and would still be serialized.
       */
      public Builder clearMaxGoodsSum() {
        bitField0_ = (bitField0_ & ~0x00000200);
        maxGoodsSum_ = 0L;
        // onChanged lets a parent builder that holds this one know that its cached message is out
        // of date.
        onChanged();
        return this;
      }

      /**
       * The reset value comes from the default instance rather than a literal, so a cleared field
       * always equals an unset one.
       */
      public Builder clearModel() {
        bitField0_ = (bitField0_ & ~0x00000008);
        model_ = getDefaultInstance().getModel();
        onChanged();
        return this;
      }

      /**
       * Fields from signOfAgent onward use bitField1_. Clearing with a bitField0_ mask here would
       * drop the wrong field's presence.
       */
      public Builder clearOFDINN() {
        bitField1_ = (bitField1_ & ~0x00000080);
        oFDINN_ = getDefaultInstance().getOFDINN();
        onChanged();
        return this;
      }

      public Builder clearOFDOrganizationName() {
        bitField1_ = (bitField1_ & ~0x00000040);
        oFDOrganizationName_ = getDefaultInstance().getOFDOrganizationName();
        onChanged();
        return this;
      }

      public Builder clearOFDPort() {
        bitField1_ = (bitField1_ & ~0x00000200);
        oFDPort_ = 0;
        onChanged();
        return this;
      }

      public Builder clearOFDURL() {
        bitField1_ = (bitField1_ & ~0x00000100);
        oFDURL_ = getDefaultInstance().getOFDURL();
        onChanged();
        return this;
      }

      /**
       * Clear methods for boolean and numeric fields reset to false or 0, and always clear the
       * presence bit first.
       */
      public Builder clearOfflineMode() {
        bitField0_ = (bitField0_ & ~0x04000000);
        offlineMode_ = false;
        onChanged();
        return this;
      }

      public Builder clearOrganizationINN() {
        bitField0_ = (bitField0_ & ~0x00400000);
        organizationINN_ = getDefaultInstance().getOrganizationINN();
        onChanged();
        return this;
      }

      public Builder clearOrganizationName() {
        bitField0_ = (bitField0_ & ~0x00200000);
        organizationName_ = getDefaultInstance().getOrganizationName();
        onChanged();
        return this;
      }

      public Builder clearPlaceSettle() {
        bitField0_ = (bitField0_ & ~0x01000000);
        placeSettle_ = getDefaultInstance().getPlaceSettle();
        onChanged();
        return this;
      }

      public Builder clearPrinterAutomatic() {
        bitField1_ = (bitField1_ & ~0x00000008);
        printerAutomatic_ = false;
        onChanged();
        return this;
      }

      /**
       * reason_ holds the raw int. An out-of-range value survives a clear-and-set cycle unchanged.
       */
      public Builder clearReason() {
        bitField0_ = (bitField0_ & ~0x00040000);
        reason_ = 0;
        onChanged();
        return this;
      }

      /**
       * requestID owns the lowest bit, 0x00000001, in bitField0_.
       */
      public Builder clearRequestID() {
        bitField0_ = (bitField0_ & ~0x00000001);
        requestID_ = 0;
        onChanged();
        return this;
      }

      public Builder clearSaleExcisableGoods() {
        bitField0_ = (bitField0_ & ~0x20000000);
        saleExcisableGoods_ = false;
        onChanged();
        return this;
      }

      public Builder clearSenderEmail() {
        bitField1_ = (bitField1_ & ~0x00000800);
        senderEmail_ = getDefaultInstance().getSenderEmail();
        onChanged();
        return this;
      }

      public Builder clearServiceSign() {
        bitField0_ = (bitField0_ & ~0x10000000);
        serviceSign_ = false;
        onChanged();
        return this;
      }

      public Builder clearSignOfAgent() {
        bitField1_ = (bitField1_ & ~0x00000001);
        signOfAgent_ = getDefaultInstance().getSignOfAgent();
        onChanged();
        return this;
      }

      public Builder clearSignOfGambling() {
        bitField0_ = (bitField0_ & ~0x40000000);
        signOfGambling_ = false;
        onChanged();
        return this;
      }

      /**
       * ~0x80000000 is 0x7FFFFFFF. It clears only the sign bit, so the other 31 presence bits are
       * kept.
       */
      public Builder clearSignOfLottery() {
        bitField0_ = (bitField0_ & ~0x80000000);
        signOfLottery_ = false;
        onChanged();
        return this;
      }

      public Builder clearTaxVariant() {
        bitField0_ = (bitField0_ & ~0x02000000);
        taxVariant_ = getDefaultInstance().getTaxVariant();
        onChanged();
        return this;
      }

      /**
       * Returns the String form. Stored bytes are decoded as UTF-8 on each call until a decode
       * succeeds cleanly.
       */
      @java.lang.Override
      public java.lang.String getAddressSettle() {
        java.lang.Object ref = addressSettle_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          // The decoded String is cached only when the bytes are valid UTF-8. Invalid bytes decode
          // with replacement characters, and keeping the original ByteString lets the Bytes getter
          // still return the exact input.
          if (bs.isValidUtf8()) {
            addressSettle_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Returns the UTF-8 bytes and caches them in place of the String. Repeated serialization
       * then skips re-encoding, and the String getter decodes again when needed.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAddressSettleBytes() {
        java.lang.Object ref = addressSettle_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          addressSettle_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same lazy String/ByteString caching rule as addressSettle: cache the String only if the
       * bytes are valid UTF-8.
       */
      @java.lang.Override
      public java.lang.String getAutomaticNumber() {
        java.lang.Object ref = automaticNumber_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            automaticNumber_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAutomaticNumberBytes() {
        java.lang.Object ref = automaticNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          automaticNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same lazy decoding as the other string fields. Invalid UTF-8 leaves the raw bytes stored.
       */
      @java.lang.Override
      public java.lang.String getCpl() {
        java.lang.Object ref = cpl_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            cpl_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCplBytes() {
        java.lang.Object ref = cpl_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          cpl_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Never returns null. An unset dateTime reads as the PrDateTime_T default instance. When a
       * nested builder exists, its current state is the value.
       */
      @java.lang.Override
      public GeneralStructures.PrDateTime_T getDateTime() {
        if (dateTimeBuilder_ == null) {
          return dateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
        } else {
          return dateTimeBuilder_.getMessage();
        }
      }
      /**
       * Asking for the nested builder marks dateTime present (bit 0x00100000) even if nothing is
       * then written to it. A field fetched this way is serialized as a default-valued message
       * rather than left absent.
       */
      public GeneralStructures.PrDateTime_T.Builder getDateTimeBuilder() {
        bitField0_ |= 0x00100000;
        onChanged();
        return getDateTimeFieldBuilder().getBuilder();
      }
      /**
       * Returns a read-only view with no copy and no build. Callers must not rely on it staying
       * unchanged while the builder is still being edited.
       */
      @java.lang.Override
      public GeneralStructures.PrDateTime_TOrBuilder getDateTimeOrBuilder() {
        if (dateTimeBuilder_ != null) {
          return dateTimeBuilder_.getMessageOrBuilder();
        } else {
          return dateTime_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
        }
      }
      /**
       * Shares the static descriptor, so every builder of this type reports the same Descriptor
       * instance.
       */
      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_PrAnswGetTableParamKKT_descriptor;
      }

      /**
       * An unset err reads as the PrError_T default instance, not null. Use presence to tell "no
       * error sent" from "default error".
       */
      @java.lang.Override
      public GeneralStructures.PrError_T getErr() {
        if (errBuilder_ == null) {
          return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
        } else {
          return errBuilder_.getMessage();
        }
      }
      /**
       * Marks err present (bit 0x00000002) as a side effect, before any field of the nested
       * builder is set.
       */
      public GeneralStructures.PrError_T.Builder getErrBuilder() {
        bitField0_ |= 0x00000002;
        onChanged();
        return getErrFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
        if (errBuilder_ != null) {
          return errBuilder_.getMessageOrBuilder();
        } else {
          return err_ == null ?
              GeneralStructures.PrError_T.getDefaultInstance() : err_;
        }
      }

      /**
       * Version strings keep whatever bytes were received. An invalid UTF-8 form is never replaced
       * by its lossy decoding.
       */
      @java.lang.Override
      public java.lang.String getFFDVersionFN() {
        java.lang.Object ref = fFDVersionFN_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fFDVersionFN_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      /**
       * Converting String to ByteString always succeeds, so this branch always caches.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFFDVersionFNBytes() {
        java.lang.Object ref = fFDVersionFN_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fFDVersionFN_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      @java.lang.Override
      public java.lang.String getFFDVersionKKT() {
        java.lang.Object ref = fFDVersionKKT_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fFDVersionKKT_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFFDVersionKKTBytes() {
        java.lang.Object ref = fFDVersionKKT_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fFDVersionKKT_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      @java.lang.Override
      public java.lang.String getFFDVersionTotal() {
        java.lang.Object ref = fFDVersionTotal_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fFDVersionTotal_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFFDVersionTotalBytes() {
        java.lang.Object ref = fFDVersionTotal_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fFDVersionTotal_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same caching rule. A value that is not valid UTF-8 is decoded again on every call.
       */
      @java.lang.Override
      public java.lang.String getFNSWebSite() {
        java.lang.Object ref = fNSWebSite_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fNSWebSite_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFNSWebSiteBytes() {
        java.lang.Object ref = fNSWebSite_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fNSWebSite_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Same caching rule as the other string fields.
       */
      @java.lang.Override
      public java.lang.String getFNSerialNumber() {
        java.lang.Object ref = fNSerialNumber_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fNSerialNumber_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFNSerialNumberBytes() {
        java.lang.Object ref = fNSerialNumber_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fNSerialNumber_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Never returns null. The firmwareDateBuilder_ value takes priority over firmwareDate_ once
       * created.
       */
      @java.lang.Override
      public GeneralStructures.PrDateTime_T getFirmwareDate() {
        if (firmwareDateBuilder_ == null) {
          return firmwareDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
        } else {
          return firmwareDateBuilder_.getMessage();
        }
      }
      /**
       * Sets firmwareDate presence (0x00000020) even if the returned builder is never touched.
       */
      public GeneralStructures.PrDateTime_T.Builder getFirmwareDateBuilder() {
        bitField0_ |= 0x00000020;
        onChanged();
        return getFirmwareDateFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GeneralStructures.PrDateTime_TOrBuilder getFirmwareDateOrBuilder() {
        if (firmwareDateBuilder_ != null) {
          return firmwareDateBuilder_.getMessageOrBuilder();
        } else {
          return firmwareDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
        }
      }

      @java.lang.Override
      public java.lang.String getFirmwareVersion() {
        java.lang.Object ref = firmwareVersion_;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            firmwareVersion_ = s;
          }
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFirmwareVersionBytes() {
        java.lang.Object ref = firmwareVersion_;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          firmwareVersion_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * An unset kKTDate reads as the default PrDateTime_T, not null.
       */
      @java.lang.Override
      public GeneralStructures.PrDateTime_T getKKTDate() {
        if (kKTDateBuilder_ == null) {
          return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
        } else {
          return kKTDateBuilder_.getMessage();
        }
      }
      /**
       * Sets kKTDate presence (0x00000040) on request. Obtaining the builder alone makes the field
       * count as set.
       */
      public GeneralStructures.PrDateTime_T.Builder getKKTDateBuilder() {
        bitField0_ |= 0x00000040;
        onChanged();
        return getKKTDateFieldBuilder().getBuilder();
      }
      @java.lang.Override
      public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
        if (kKTDateBuilder_ != null) {
          return kKTDateBuilder_.getMessageOrBuilder();
        } else {
          return kKTDate_ == null ?
              GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
        }
      }
    }
  }
}
