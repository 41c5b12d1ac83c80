package com.melrinia.cashdesk.hardware.mercurius_proto;

/**
 * Outer holder class for the PrAnswGetTableParamKKT message and its Builder, in the usual protobuf
 * GeneratedMessageV3 layout.
 */
public final class PrAnswGetTableParamKKTOuterClass {

  /**
   * Immutable answer message carrying the table parameters of the KKT. Text fields, flags, limits,
   * two date-time values and the request ID are kept as separate fields. Their presence is tracked
   * in two int bit masks.
   */
  public  static final class PrAnswGetTableParamKKT extends
      com.google.protobuf.GeneratedMessageV3 implements
      PrAnswGetTableParamKKTOrBuilder {
    /**
     * Each text field holds either a String or a ByteString. The other form is produced on demand,
     * which is why the field is typed Object and marked volatile.
     */
    private volatile Object kKTSerialNumber_;
    private volatile Object model_;
    private volatile Object firmwareVersion_;
    private volatile Object fNSerialNumber_;
    private volatile Object kKTNumber_;
    private volatile Object fFDVersionFN_;
    private volatile Object fFDVersionKKT_;
    private volatile Object fFDVersionTotal_;
    private volatile Object organizationName_;
    private volatile Object organizationINN_;
    private volatile Object placeSettle_;
    private volatile Object taxVariant_;
    private volatile Object signOfAgent_;
    private volatile Object oFDOrganizationName_;
    private volatile Object oFDINN_;
    private volatile Object oFDURL_;
    private volatile Object fNSWebSite_;
    private volatile Object senderEmail_;
    /**
     * Second presence mask, used once the 32 bits of bitField0_ are not enough. It holds
     * signOfAgent, printerAutomatic and the OFD, FNS and sender e-mail fields.
     */
    private int bitField1_;
    private int oFDPort_;
    private boolean printerAutomatic_;
    /**
     * Main presence mask. Each setter ORs in one fixed bit per field, and the mapping must match
     * the Builder's masks bit for bit.
     */
    private int bitField0_;
    private boolean signOfLottery_;
    private boolean signOfGambling_;
    private boolean saleExcisableGoods_;
    private boolean serviceSign_;
    private boolean offlineMode_;
    private int kKTReason_;
    private int reason_;
    private boolean fiscal_;
    private long maxGoodsQty_;
    private long maxCheckSum_;
    private long maxGoodsSum_;
    /**
     * Nested message fields stay null until set.
     */
    private GeneralStructures.PrDateTime_T kKTDate_;
    private GeneralStructures.PrDateTime_T firmwareDate_;
    private int requestID_;

    /**
     * Mutable builder for PrAnswGetTableParamKKT. Setters record presence by ORing a fixed bit
     * into bitField0_ or bitField1_, then call onChanged() so that any parent builder is notified
     * of the change.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        PrAnswGetTableParamKKTOrBuilder {

      // Presence bits of the fields set through this builder
      private int bitField0_;
      /**
       * Bits set here so far: 0x001 signOfAgent, 0x008 printerAutomatic, 0x040
       * oFDOrganizationName, 0x080 oFDINN, 0x100 oFDURL, 0x200 oFDPort, 0x400 fNSWebSite and 0x800
       * senderEmail.
       */
      private int bitField1_;
      /**
       * Once created, this nested builder owns the firmwareDate value, and setFirmwareDate
       * forwards to it instead of writing firmwareDate_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> firmwareDateBuilder_;
      private GeneralStructures.PrDateTime_T firmwareDate_;
      private boolean fiscal_;
      /**
       * Once created, this nested builder owns the kKTDate value, and setKKTDate forwards to it
       * instead of writing kKTDate_.
       */
      private com.google.protobuf.SingleFieldBuilderV3<GeneralStructures.PrDateTime_T, GeneralStructures.PrDateTime_T.Builder, GeneralStructures.PrDateTime_TOrBuilder> kKTDateBuilder_;
      private GeneralStructures.PrDateTime_T kKTDate_;
      private int kKTReason_;
      private long maxCheckSum_;
      private long maxGoodsQty_;
      private long maxGoodsSum_;
      private int oFDPort_;
      private boolean offlineMode_;
      private int reason_;
      private int requestID_;
      /**
       * Text fields start as the empty String, so a getter has a non-null value even when the
       * field was never set.
       */
      private Object kKTSerialNumber_ = "";
      private Object model_ = "";
      private Object firmwareVersion_ = "";
      private Object fNSerialNumber_ = "";
      private Object kKTNumber_ = "";
      private Object fFDVersionFN_ = "";
      private Object fFDVersionKKT_ = "";
      private Object fFDVersionTotal_ = "";
      private Object organizationName_ = "";
      private Object organizationINN_ = "";
      private Object placeSettle_ = "";
      private Object taxVariant_ = "";
      private Object oFDOrganizationName_ = "";
      private Object oFDINN_ = "";
      private Object oFDURL_ = "";
      private Object fNSWebSite_ = "";
      private Object senderEmail_ = "";

      /**
       * Stores the raw ByteString as it is, with no conversion. Rejects null and marks bit 0x4000
       * of bitField0_, the same bit that the String setter uses.
       */
      public PrAnswGetTableParamKKT.Builder setFFDVersionFNBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00004000;
        fFDVersionFN_ = value;
        onChanged();
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x8000, so whichever is called last wins.
       */
      public PrAnswGetTableParamKKT.Builder setFFDVersionKKT(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        fFDVersionKKT_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setFFDVersionKKTBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00008000;
        fFDVersionKKT_ = value;
        onChanged();
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x10000.
       */
      public PrAnswGetTableParamKKT.Builder setFFDVersionTotal(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        fFDVersionTotal_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setFFDVersionTotalBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00010000;
        fFDVersionTotal_ = value;
        onChanged();
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x80.
       */
      public PrAnswGetTableParamKKT.Builder setFNSerialNumber(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        fNSerialNumber_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setFNSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000080;
        fNSerialNumber_ = value;
        onChanged();
        return this;
      }

      /**
       * The null check runs only on the direct-field path. When firmwareDateBuilder_ exists, the
       * value is handed to setMessage, which performs its own notification, so onChanged() is
       * called only on the direct path. The presence bit 0x20 is set on both paths.
       */
      public PrAnswGetTableParamKKT.Builder setFirmwareDate(GeneralStructures.PrDateTime_T value) {
        if (firmwareDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          firmwareDate_ = value;
          onChanged();
        } else {
          firmwareDateBuilder_.setMessage(value);
        }
        // This bit is set after the store, so a NullPointerException thrown above leaves the
        // presence mask unchanged.
        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x10.
       */
      public PrAnswGetTableParamKKT.Builder setFirmwareVersion(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        firmwareVersion_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setFirmwareVersionBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        firmwareVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Primitive setters need no null check. Setting false still marks the field as present
       * through bit 0x1000.
       */
      public PrAnswGetTableParamKKT.Builder setFiscal(boolean value) {
        bitField0_ |= 0x00001000;
        fiscal_ = value;
        onChanged();
        return this;
      }

      /**
       * The same two paths as setFirmwareDate apply here, with presence bit 0x40.
       */
      public PrAnswGetTableParamKKT.Builder setKKTDate(GeneralStructures.PrDateTime_T value) {
        if (kKTDateBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          kKTDate_ = value;
          onChanged();
        } else {
          kKTDateBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000040;
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x2000.
       */
      public PrAnswGetTableParamKKT.Builder setKKTNumber(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        kKTNumber_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setKKTNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00002000;
        kKTNumber_ = value;
        onChanged();
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x4.
       */
      public PrAnswGetTableParamKKT.Builder setKKTSerialNumber(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        kKTSerialNumber_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setKKTSerialNumberBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        kKTSerialNumber_ = value;
        onChanged();
        return this;
      }

      /**
       * The three limit setters use separate bits: maxGoodsSum 0x200, maxCheckSum 0x400 and
       * maxGoodsQty 0x800. These bits are not in field order, so check the mask when adding a
       * field.
       */
      public PrAnswGetTableParamKKT.Builder setMaxCheckSum(long value) {
        bitField0_ |= 0x00000400;
        maxCheckSum_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setMaxGoodsQty(long value) {
        bitField0_ |= 0x00000800;
        maxGoodsQty_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setMaxGoodsSum(long value) {
        bitField0_ |= 0x00000200;
        maxGoodsSum_ = value;
        onChanged();
        return this;
      }

      /**
       * The String and ByteString setters share bit 0x8.
       */
      public PrAnswGetTableParamKKT.Builder setModel(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }

      public PrAnswGetTableParamKKT.Builder setModelBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        model_ = value;
        onChanged();
        return this;
      }

      /**
       * requestID uses the lowest bit, 0x1. A value of 0 still counts as set.
       */
      public PrAnswGetTableParamKKT.Builder setRequestID(int value) {
        bitField0_ |= 0x00000001;
        requestID_ = value;
        onChanged();
        return this;
      }

      /**
       * This field's presence lives in bitField1_, not bitField0_, so code that checks presence
       * must read the second mask.
       */
      private Object signOfAgent_ = "";
      public PrAnswGetTableParamKKT.Builder setSignOfAgent(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  // Bit 0x1 of bitField1_ is distinct from the requestID bit 0x1 of bitField0_, even though the
  // two masks use the same number.
  bitField1_ |= 0x00000001;
        signOfAgent_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setSignOfAgentBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000001;
        signOfAgent_ = value;
       onChanged();
        return this;
      }
      /**
       * reason uses bit 0x40000 and kKTReason uses bit 0x80000, both in bitField0_.
       */
      public PrAnswGetTableParamKKT.Builder setReason(int value) {
      bitField0_ |= 0x00040000;
        reason_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setKKTReason(int value) {
      bitField0_ |= 0x00080000;
        kKTReason_ = value;
       onChanged();
        return this;
      }
      /**
       * organizationName uses bit 0x200000, organizationINN uses 0x400000 and placeSettle uses
       * 0x1000000.
       */
      public PrAnswGetTableParamKKT.Builder setOrganizationName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        organizationName_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOrganizationNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00200000;
        organizationName_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOrganizationINN(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        organizationINN_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOrganizationINNBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00400000;
        organizationINN_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setPlaceSettle(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        placeSettle_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setPlaceSettleBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x01000000;
        placeSettle_ = value;
       onChanged();
        return this;
      }
      /**
       * taxVariant uses bit 0x2000000 and offlineMode uses 0x4000000.
       */
      public PrAnswGetTableParamKKT.Builder setTaxVariant(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        taxVariant_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setTaxVariantBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x02000000;
        taxVariant_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOfflineMode(boolean value) {
      bitField0_ |= 0x04000000;
        offlineMode_ = value;
       onChanged();
        return this;
      }
      /**
       * This flag takes bit 0x80000000, the sign bit of the int mask. The mask turns negative
       * after this call, so compare masked results against zero with != rather than >.
       */
      private boolean signOfLottery_ ;
      public PrAnswGetTableParamKKT.Builder setSignOfLottery(boolean value) {
      bitField0_ |= 0x80000000;
        signOfLottery_ = value;
       onChanged();
        return this;
      }
      private boolean signOfGambling_ ;
      /**
       * The boolean flags fill the top bits downward: gambling 0x40000000, excisable goods
       * 0x20000000, service sign 0x10000000.
       */
      public PrAnswGetTableParamKKT.Builder setSignOfGambling(boolean value) {
      bitField0_ |= 0x40000000;
        signOfGambling_ = value;
       onChanged();
        return this;
      }
      private boolean saleExcisableGoods_ ;
      public PrAnswGetTableParamKKT.Builder setSaleExcisableGoods(boolean value) {
      bitField0_ |= 0x20000000;
        saleExcisableGoods_ = value;
       onChanged();
        return this;
      }
      private boolean serviceSign_ ;
      public PrAnswGetTableParamKKT.Builder setServiceSign(boolean value) {
      bitField0_ |= 0x10000000;
        serviceSign_ = value;
       onChanged();
        return this;
      }
      /**
       * The OFD fields use bits 0x40, 0x80 and 0x100 of bitField1_, and the OFD port uses 0x200.
       */
      public PrAnswGetTableParamKKT.Builder setOFDOrganizationName(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        oFDOrganizationName_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOFDOrganizationNameBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000040;
        oFDOrganizationName_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOFDINN(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        oFDINN_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOFDINNBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000080;
        oFDINN_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOFDURL(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000100;
        oFDURL_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setOFDURLBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000100;
        oFDURL_ = value;
       onChanged();
        return this;
      }
      /**
       * The port is stored as a plain int. No range check is made here, so negative or oversized
       * values are kept as given.
       */
      public PrAnswGetTableParamKKT.Builder setOFDPort(int value) {
      bitField1_ |= 0x00000200;
        oFDPort_ = value;
       onChanged();
        return this;
      }
      /**
       * fNSWebSite uses bit 0x400 and senderEmail uses 0x800, both in bitField1_.
       */
      public PrAnswGetTableParamKKT.Builder setFNSWebSite(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000400;
        fNSWebSite_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setFNSWebSiteBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000400;
        fNSWebSite_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setSenderEmail(String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000800;
        senderEmail_ = value;
       onChanged();
        return this;
      }
      public PrAnswGetTableParamKKT.Builder setSenderEmailBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField1_ |= 0x00000800;
        senderEmail_ = value;
       onChanged();
        return this;
      }
      /**
       * printerAutomatic uses bit 0x8 of bitField1_. It is declared next to its setter rather than
       * with the other fields.
       */
      private boolean printerAutomatic_ ;
      public PrAnswGetTableParamKKT.Builder setPrinterAutomatic(boolean value) {
      bitField1_ |= 0x00000008;
        printerAutomatic_ = value;
       onChanged();
        return this;
      }

      /**
       * Builders are obtained through the message's factory methods.
       * maybeForceBuilderInitialization lets the protobuf runtime create nested field builders
       * eagerly when it is configured to.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }

      /**
       * The message declares no repeated fields of its own here, so this only forwards to the
       * reflective base implementation.
       */
      @Override
      public PrAnswGetTableParamKKT.Builder addRepeatedField(com.google.protobuf.Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * buildPartial always returns a message. build then rejects a result that fails
       * isInitialized() by throwing an UninitializedMessageException, and no partially filled
       * message is returned.
       */
      @Override
      public PrAnswGetTableParamKKT build() {
        PrAnswGetTableParamKKT result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
    }
  }

}
