package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class PrAnswGetTableParamKKTOuterClass {
  /**
   * Index 0 assumes this message is the first type declared in the file descriptor. Adding a
   * message type before it in the schema would bind this descriptor to the wrong type.
   */
  private static final Descriptors.Descriptor
    internal_static_PrAnswGetTableParamKKT_descriptor =
      (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);

  public static final class PrAnswGetTableParamKKT extends GeneratedMessageV3
      implements PrAnswGetTableParamKKTOrBuilder {
    /**
     * This is the shared, unmodifiable empty message. Builders take string defaults from it when a
     * field is cleared.
     */
    private static final PrAnswGetTableParamKKT DEFAULT_INSTANCE = new PrAnswGetTableParamKKT();
    /**
     * In protobuf, each string field holds either a String or a ByteString. It is converted lazily
     * on first access, which is why the field is volatile and typed Object.
     */
    private volatile Object kKTSerialNumber_;
    private volatile Object firmwareVersion_;
    private volatile Object fNSerialNumber_;
    private volatile Object cpl_;
    private volatile Object kKTNumber_;
    private volatile Object fFDVersionFN_;
    private volatile Object fFDVersionKKT_;
    private volatile Object fFDVersionTotal_;
    private volatile Object addressSettle_;
    private volatile Object automaticNumber_;
    private volatile Object fNSWebSite_;
    /**
     * Presence bits are split over two ints because there are more optional fields than fit in
     * one. bitField1_ uses masks 0x00000001 through 0x00000800. Moving a field between the two
     * words means changing its has, clear and builder code together.
     */
    private int bitField1_;
    private int oFDPort_;
    private boolean automaticMode_;
    private boolean printerAutomatic_;
    private boolean calcOnlineSign_;
    private boolean bSOSing_;
    /**
     * bitField0_ holds presence bits 0x00000001 through 0x80000000, so all 32 bits are in use. Any
     * new presence bit must go into bitField1_.
     */
    private int bitField0_;
    private boolean signOfLottery_;
    private boolean signOfGambling_;
    private boolean saleExcisableGoods_;
    private boolean serviceSign_;
    private boolean dataEncryption_;
    private boolean offlineMode_;
    private GeneralStructures.PrDateTime_T dateTime_;
    private int kKTReason_;
    private int reason_;
    private int documentNumber_;
    private boolean fiscal_;
    private long maxGoodsQty_;
    private long maxCheckSum_;
    private long maxGoodsSum_;
    private GeneralStructures.PrDateTime_T kKTDate_;
    private GeneralStructures.PrDateTime_T firmwareDate_;
    private GeneralStructures.PrError_T err_;
    private int requestID_;

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }

    /**
     * Malformed or truncated bytes raise InvalidProtocolBufferException rather than returning a
     * partial message.
     */
    public static PrAnswGetTableParamKKT parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * IO failures from the stream are passed through as IOException. Parse errors are reported as
     * well.
     */
    public static PrAnswGetTableParamKKT parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrAnswGetTableParamKKT parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrAnswGetTableParamKKT parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PrAnswGetTableParamKKT parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrAnswGetTableParamKKT getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PrAnswGetTableParamKKT> parser() {
      return PARSER;
    }

    /**
     * This returns false both when the device reported false and when the field was absent. Call
     * hasAutomaticMode() to tell the two apart.
     */
    @Override
    public boolean getAutomaticMode() {
      return automaticMode_;
    }

    @Override
    public boolean getBSOSing() {
      return bSOSing_;
    }

    @Override
    public boolean getCalcOnlineSign() {
      return calcOnlineSign_;
    }

    @Override
    public boolean getDataEncryption() {
      return dataEncryption_;
    }

    /**
     * This returns 0 when the field is unset. Check hasDocumentNumber() before treating 0 as a
     * real document number.
     */
    @Override
    public int getDocumentNumber() {
      return documentNumber_;
    }

    @Override
    public boolean getFiscal() {
      return fiscal_;
    }

    @Override
    public int getKKTReason() {
      return kKTReason_;
    }

    @Override
    public long getMaxCheckSum() {
      return maxCheckSum_;
    }

    @Override
    public long getMaxGoodsQty() {
      return maxGoodsQty_;
    }

    @Override
    public long getMaxGoodsSum() {
      return maxGoodsSum_;
    }

    @Override
    public int getOFDPort() {
      return oFDPort_;
    }

    @Override
    public boolean getOfflineMode() {
      return offlineMode_;
    }

    @Override
    public Parser<PrAnswGetTableParamKKT> getParserForType() {
      return PARSER;
    }

    @Override
    public boolean getPrinterAutomatic() {
      return printerAutomatic_;
    }

    @Override
    public int getReason() {
      return reason_;
    }

    @Override
    public int getRequestID() {
      return requestID_;
    }

    @Override
    public boolean getSaleExcisableGoods() {
      return saleExcisableGoods_;
    }

    @Override
    public boolean getServiceSign() {
      return serviceSign_;
    }

    @Override
    public boolean getSignOfGambling() {
      return signOfGambling_;
    }

    @Override
    public boolean getSignOfLottery() {
      return signOfLottery_;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Fields not known to this schema are kept here, so re-serializing the message does not drop
      // them.
      return this.unknownFields;
    }

    @Override
    public boolean hasAddressSettle() {
      // Presence is tracked separately from the value. A getter returns the default ("" , 0 or
      // false) when the field is unset, so only this check tells "sent as empty" apart from "not
      // sent".
      return ((bitField0_ & 0x00800000) != 0);
    }

    @Override
    public boolean hasAutomaticMode() {
      return ((bitField1_ & 0x00000010) != 0);
    }

    @Override
    public boolean hasAutomaticNumber() {
      return ((bitField1_ & 0x00000020) != 0);
    }

    @Override
    public boolean hasBSOSing() {
      return ((bitField1_ & 0x00000002) != 0);
    }

    @Override
    public boolean hasCalcOnlineSign() {
      return ((bitField1_ & 0x00000004) != 0);
    }

    @Override
    public boolean hasCpl() {
      return ((bitField0_ & 0x00000100) != 0);
    }

    @Override
    public boolean hasDataEncryption() {
      return ((bitField0_ & 0x08000000) != 0);
    }

    @Override
    public boolean hasDateTime() {
      return ((bitField0_ & 0x00100000) != 0);
    }

    @Override
    public boolean hasDocumentNumber() {
      return ((bitField0_ & 0x00020000) != 0);
    }

    @Override
    public boolean hasErr() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    @Override
    public boolean hasFFDVersionFN() {
      return ((bitField0_ & 0x00004000) != 0);
    }

    @Override
    public boolean hasFFDVersionKKT() {
      return ((bitField0_ & 0x00008000) != 0);
    }

    @Override
    public boolean hasFFDVersionTotal() {
      return ((bitField0_ & 0x00010000) != 0);
    }

    @Override
    public boolean hasFNSWebSite() {
      return ((bitField1_ & 0x00000400) != 0);
    }

    @Override
    public boolean hasFNSerialNumber() {
      return ((bitField0_ & 0x00000080) != 0);
    }

    @Override
    public boolean hasFirmwareDate() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    @Override
    public boolean hasFirmwareVersion() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    @Override
    public boolean hasFiscal() {
      return ((bitField0_ & 0x00001000) != 0);
    }

    @Override
    public boolean hasKKTDate() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    @Override
    public boolean hasKKTNumber() {
      return ((bitField0_ & 0x00002000) != 0);
    }

    @Override
    public boolean hasKKTReason() {
      return ((bitField0_ & 0x00080000) != 0);
    }

    @Override
    public boolean hasKKTSerialNumber() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    @Override
    public boolean hasMaxCheckSum() {
      return ((bitField0_ & 0x00000400) != 0);
    }

    @Override
    public boolean hasMaxGoodsQty() {
      return ((bitField0_ & 0x00000800) != 0);
    }

    @Override
    public boolean hasMaxGoodsSum() {
      return ((bitField0_ & 0x00000200) != 0);
    }

    @Override
    public boolean hasModel() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    @Override
    public boolean hasOFDINN() {
      return ((bitField1_ & 0x00000080) != 0);
    }

    @Override
    public boolean hasOFDOrganizationName() {
      return ((bitField1_ & 0x00000040) != 0);
    }

    @Override
    public boolean hasOFDPort() {
      return ((bitField1_ & 0x00000200) != 0);
    }

    @Override
    public boolean hasOFDURL() {
      return ((bitField1_ & 0x00000100) != 0);
    }

    @Override
    public boolean hasOfflineMode() {
      return ((bitField0_ & 0x04000000) != 0);
    }

    @Override
    public boolean hasOrganizationINN() {
      return ((bitField0_ & 0x00400000) != 0);
    }

    @Override
    public boolean hasOrganizationName() {
      return ((bitField0_ & 0x00200000) != 0);
    }

    @Override
    public boolean hasPlaceSettle() {
      return ((bitField0_ & 0x01000000) != 0);
    }

    @Override
    public boolean hasPrinterAutomatic() {
      return ((bitField1_ & 0x00000008) != 0);
    }

    @Override
    public boolean hasReason() {
      return ((bitField0_ & 0x00040000) != 0);
    }

    @Override
    public boolean hasRequestID() {
      // requestID uses bit 0x00000001 of bitField0_. This is separate from err, which uses
      // 0x00000002.
      return ((bitField0_ & 0x00000001) != 0);
    }

    @Override
    public boolean hasSaleExcisableGoods() {
      return ((bitField0_ & 0x20000000) != 0);
    }

    @Override
    public boolean hasSenderEmail() {
      return ((bitField1_ & 0x00000800) != 0);
    }

    @Override
    public boolean hasServiceSign() {
      return ((bitField0_ & 0x10000000) != 0);
    }

    @Override
    public boolean hasSignOfAgent() {
      return ((bitField1_ & 0x00000001) != 0);
    }

    @Override
    public boolean hasSignOfGambling() {
      return ((bitField0_ & 0x40000000) != 0);
    }

    @Override
    public boolean hasSignOfLottery() {
      // 0x80000000 is the sign bit of bitField0_, so the mask yields a negative int when set. The
      // test must stay "!= 0"; a "> 0" test would report this field as absent.
      return ((bitField0_ & 0x80000000) != 0);
    }

    @Override
    public boolean hasTaxVariant() {
      return ((bitField0_ & 0x02000000) != 0);
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
        implements PrAnswGetTableParamKKTOrBuilder {
      private boolean automaticMode_;
      private boolean bSOSing_;
      private int bitField0_;
      private int bitField1_;
      private boolean calcOnlineSign_;
      private boolean dataEncryption_;
      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> dateTimeBuilder_;
      private GeneralStructures.PrDateTime_T dateTime_;
      private int documentNumber_;
      private SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder> errBuilder_;
      private GeneralStructures.PrError_T err_;
      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> firmwareDateBuilder_;
      private GeneralStructures.PrDateTime_T firmwareDate_;
      private boolean fiscal_;
      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> kKTDateBuilder_;
      private GeneralStructures.PrDateTime_T kKTDate_;
      private int kKTReason_;
      private long maxCheckSum_;
      private long maxGoodsQty_;
      private long maxGoodsSum_;
      private int oFDPort_;
      private boolean offlineMode_;
      private boolean printerAutomatic_;
      private int reason_;
      private int requestID_;
      private boolean saleExcisableGoods_;
      private boolean serviceSign_;
      private boolean signOfGambling_;
      private boolean signOfLottery_;
      /**
       * Builder string fields start as "". This matches what the message getters return for an
       * unset field, so a fresh builder and a cleared one read the same.
       */
      private Object kKTSerialNumber_ = "";
      private Object model_ = "";
      private Object firmwareVersion_ = "";
      private Object fNSerialNumber_ = "";
      private Object cpl_ = "";
      private Object kKTNumber_ = "";
      private Object fFDVersionFN_ = "";
      private Object fFDVersionKKT_ = "";
      private Object fFDVersionTotal_ = "";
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
      private Object fNSWebSite_ = "";
      private Object senderEmail_ = "";

      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getDateTimeFieldBuilder() {
        if (dateTimeBuilder_ == null) {
          // The new nested builder is seeded with the current value. After that, dateTime_ is set
          // to null so the builder is the only holder of the value. Reading dateTime_ directly
          // once the builder exists would see null.
          dateTimeBuilder_ = new SingleFieldBuilderV3<>(getDateTime(), getParentForChildren(), isClean());
          dateTime_ = null;
        }
        return dateTimeBuilder_;
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return PrAnswGetTableParamKKTOuterClass.internal_static_PrAnswGetTableParamKKT_descriptor;
      }

      private SingleFieldBuilderV3<
          GeneralStructures.PrError_T, GeneralStructures.PrError_T.Builder, GeneralStructures.PrError_TOrBuilder>
          getErrFieldBuilder() {
        if (errBuilder_ == null) {
          // As with the other nested builders, err_ is nulled here. From then on errBuilder_ is
          // the only place the value is held.
          errBuilder_ = new SingleFieldBuilderV3<>(getErr(), getParentForChildren(), isClean());
          err_ = null;
        }
        return errBuilder_;
      }

      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getFirmwareDateFieldBuilder() {
        if (firmwareDateBuilder_ == null) {
          // Once this builder exists, firmwareDate_ stays null. Reads and writes must go through
          // firmwareDateBuilder_.
          firmwareDateBuilder_ = new SingleFieldBuilderV3<>(getFirmwareDate(), getParentForChildren(), isClean());
          firmwareDate_ = null;
        }
        return firmwareDateBuilder_;
      }

      private SingleFieldBuilderV3<
          GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder>
          getKKTDateFieldBuilder() {
        if (kKTDateBuilder_ == null) {
          // Once this builder exists, kKTDate_ stays null. Reads and writes must go through
          // kKTDateBuilder_.
          kKTDateBuilder_ = new SingleFieldBuilderV3<>(getKKTDate(), getParentForChildren(), isClean());
          kKTDate_ = null;
        }
        return kKTDateBuilder_;
      }

      // Creates the nested message builders up front when the runtime asks for it.
      private void maybeForceBuilderInitialization() {
        // The four nested builders are created here in one place. This keeps their state
        // consistent with the lazy path used by the getters.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          getErrFieldBuilder();
          getFirmwareDateFieldBuilder();
          getKKTDateFieldBuilder();
          getDateTimeFieldBuilder();
        }
      }

      public Builder clearAddressSettle() {
        // Clearing the presence bit alone would still leave the old string readable through the
        // getter. That is why the value is reset on the next line too.
        bitField0_ &= ~0x00800000;
        // The value is reset to the default instance's value rather than a literal. This keeps it
        // identical to what an unset field reads as.
        addressSettle_ = getDefaultInstance().getAddressSettle();
        onChanged();
        return this;
      }

      public Builder clearAutomaticMode() {
        // Boolean fields are reset to false together with their bit. Without the reset, a later
        // has-check would be false while the getter still returned the old true.
        bitField1_ &= ~0x00000010;
        automaticMode_ = false;
        onChanged();
        return this;
      }

      public Builder clearAutomaticNumber() {
        bitField1_ &= ~0x00000020;
        automaticNumber_ = getDefaultInstance().getAutomaticNumber();
        onChanged();
        return this;
      }

      public Builder clearBSOSing() {
        bitField1_ &= ~0x00000002;
        bSOSing_ = false;
        onChanged();
        return this;
      }

      public Builder clearCalcOnlineSign() {
        bitField1_ &= ~0x00000004;
        calcOnlineSign_ = false;
        onChanged();
        return this;
      }

      public Builder clearCpl() {
        bitField0_ &= ~0x00000100;
        cpl_ = getDefaultInstance().getCpl();
        onChanged();
        return this;
      }

      public Builder clearDataEncryption() {
        bitField0_ &= ~0x08000000;
        dataEncryption_ = false;
        onChanged();
        return this;
      }

      public Builder clearDateTime() {
        // Without a nested builder, the plain field is dropped and the parent is notified
        // directly. With a builder, clear() resets it and it notifies the parent itself, so
        // onChanged() is not repeated.
        if (dateTimeBuilder_ == null) {
          dateTime_ = null;
          onChanged();
        } else {
          dateTimeBuilder_.clear();
        }
        // The presence bit is cleared in both branches. Once cleared, hasDateTime() on the built
        // message reports false even though a nested builder may still exist.
        bitField0_ &= ~0x00100000;
        return this;
      }

      public Builder clearDocumentNumber() {
        bitField0_ &= ~0x00020000;
        // 0 is also a value the device could legitimately send. Callers must rely on
        // hasDocumentNumber(), not on the value, after a clear.
        documentNumber_ = 0;
        onChanged();
        return this;
      }

      public Builder clearErr() {
        // This follows the same two-path rule as clearDateTime(): drop the field if no builder
        // exists, otherwise clear the builder.
        if (errBuilder_ == null) {
          err_ = null;
          onChanged();
        } else {
          errBuilder_.clear();
        }
        // The bit must be cleared after either path, or hasErr() would keep reporting an error
        // that was removed.
        bitField0_ &= ~0x00000002;
        return this;
      }

      public Builder clearFFDVersionFN() {
        bitField0_ &= ~0x00004000;
        fFDVersionFN_ = getDefaultInstance().getFFDVersionFN();
        onChanged();
        return this;
      }

      public Builder clearFFDVersionKKT() {
        bitField0_ &= ~0x00008000;
        fFDVersionKKT_ = getDefaultInstance().getFFDVersionKKT();
        onChanged();
        return this;
      }

      public Builder clearFFDVersionTotal() {
        bitField0_ &= ~0x00010000;
        fFDVersionTotal_ = getDefaultInstance().getFFDVersionTotal();
        onChanged();
        return this;
      }

      public Builder clearFNSWebSite() {
        bitField1_ &= ~0x00000400;
        fNSWebSite_ = getDefaultInstance().getFNSWebSite();
        onChanged();
        return this;
      }

      public Builder clearFNSerialNumber() {
        bitField0_ &= ~0x00000080;
        fNSerialNumber_ = getDefaultInstance().getFNSerialNumber();
        onChanged();
        return this;
      }

      public Builder clearFirmwareDate() {
        // If firmwareDateBuilder_ was created, firmwareDate_ is already null. Only the builder's
        // clear() actually removes the value.
        if (firmwareDateBuilder_ == null) {
          firmwareDate_ = null;
          onChanged();
        } else {
          firmwareDateBuilder_.clear();
        }
        bitField0_ &= ~0x00000020;
        return this;
      }

      public Builder clearFirmwareVersion() {
        bitField0_ &= ~0x00000010;
        firmwareVersion_ = getDefaultInstance().getFirmwareVersion();
        onChanged();
        return this;
      }

      public Builder clearFiscal() {
        bitField0_ &= ~0x00001000;
        fiscal_ = false;
        onChanged();
        return this;
      }

      public Builder clearKKTDate() {
        // If kKTDateBuilder_ was created, kKTDate_ is already null. Only the builder's clear()
        // actually removes the value.
        if (kKTDateBuilder_ == null) {
          kKTDate_ = null;
          onChanged();
        } else {
          kKTDateBuilder_.clear();
        }
        bitField0_ &= ~0x00000040;
        return this;
      }

      public Builder clearKKTNumber() {
        bitField0_ &= ~0x00002000;
        kKTNumber_ = getDefaultInstance().getKKTNumber();
        onChanged();
        return this;
      }

      public Builder clearKKTReason() {
        bitField0_ &= ~0x00080000;
        kKTReason_ = 0;
        onChanged();
        return this;
      }

      public Builder clearKKTSerialNumber() {
        bitField0_ &= ~0x00000004;
        kKTSerialNumber_ = getDefaultInstance().getKKTSerialNumber();
        onChanged();
        return this;
      }

      public Builder clearMaxCheckSum() {
        bitField0_ &= ~0x00000400;
        // The numeric value is reset to 0L. Because the presence bit is also cleared, a built
        // message tells "cleared" apart from "device reported 0" through hasMaxCheckSum().
        maxCheckSum_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearMaxGoodsQty() {
        bitField0_ &= ~0x00000800;
        // As with maxCheckSum, resetting to 0L alone would be ambiguous. The cleared bit is what
        // marks the field as absent.
        maxGoodsQty_ = 0L;
        onChanged();
        return this;
      }
    }
  }
}
