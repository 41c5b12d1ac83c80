package com.melrinia.cashdesk.hardware.mercurius_proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the protobuf message type PrAnswGetTableParamKKT, which carries the device's answer to a
 * table-parameter request.
 */
public final class PrAnswGetTableParamKKTOuterClass {

  /**
   * Protobuf type {@code PrAnswGetTableParamKKT}
   */
  public static final class PrAnswGetTableParamKKT extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:PrAnswGetTableParamKKT)
      PrAnswGetTableParamKKTOrBuilder {
    /**
     * Memo for isInitialized(): -1 means not yet computed, 0 means a required field is missing, 1
     * means all checks passed.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * String fields are declared as Object because the parser stores the raw ByteString and leaves
     * decoding to the accessors. They are volatile so a decoded String cached by one thread is
     * seen by others.
     */
    private volatile Object kKTSerialNumber_;
    private volatile Object model_;
    private volatile Object firmwareVersion_;
    private volatile Object fNSerialNumber_;
    private volatile Object cpl_;
    private volatile Object kKTNumber_;
    private volatile Object fFDVersionFN_;
    private volatile Object fFDVersionKKT_;
    private volatile Object fFDVersionTotal_;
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
    private volatile Object fNSWebSite_;
    private volatile Object senderEmail_;
    /**
     * Presence bits for fields 33 to 44. Fields 1 to 32 use up all 32 bits of bitField0_, so bit 0
     * here stands for field 33.
     */
    private int bitField1_;
    private int oFDPort_;
    private boolean automaticMode_;
    private boolean printerAutomatic_;
    private boolean calcOnlineSign_;
    private boolean bSOSing_;
    /**
     * Presence bits for fields 1 to 32, in field-number order: field 1 is 0x00000001, field 13 is
     * 0x00001000, and field 32 is the sign bit 0x80000000. Tests must compare against != 0, never
     * > 0, or field 32 would never read as present.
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

    // Use PrAnswGetTableParamKKT.newBuilder() to construct.
    private PrAnswGetTableParamKKT(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Strings start empty, so an absent string field reads as "". The has-methods, not the value,
     * tell absent apart from set-to-empty.
     */
    private PrAnswGetTableParamKKT() {
      kKTSerialNumber_ = "";
      model_ = "";
      firmwareVersion_ = "";
      fNSerialNumber_ = "";
      cpl_ = "";
      kKTNumber_ = "";
      fFDVersionFN_ = "";
      fFDVersionKKT_ = "";
      fFDVersionTotal_ = "";
      organizationName_ = "";
      organizationINN_ = "";
      addressSettle_ = "";
      placeSettle_ = "";
      taxVariant_ = "";
      signOfAgent_ = "";
      automaticNumber_ = "";
      oFDOrganizationName_ = "";
      oFDINN_ = "";
      oFDURL_ = "";
      fNSWebSite_ = "";
      senderEmail_ = "";
    }

    // Reads tagged fields from the stream until end of input or an end-group tag.
    private PrAnswGetTableParamKKT(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the no-arg constructor first so every string field is "" before parsing overwrites
      // any of them.
      this();
      if (extensionRegistry == null) {
        // A null registry is refused up front, before anything is read from the stream.
        throw new java.lang.NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      boolean done = false;
      try {
        while (!done) {
          // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint, 18
          // is field 2 length-delimited, and 130 = (16 << 3) | 2 is field 16 length-delimited.
          int tag = input.readTag();
          switch (tag) {
            // readTag() returns 0 at end of input, which ends the loop normally.
            case 0:
              done = true;
              break;
            case 8: {
              bitField0_ |= 0x00000001;
              // uint32 is read into a Java int, so values above 2147483647 appear negative.
              // Repeated scalar fields keep the last value.
              requestID_ = input.readUInt32();
              break;
            }
            case 18: {
              GeneralStructures.PrError_T.Builder subBuilder = null;
              // If field 2 already appeared earlier in the stream, the new occurrence is merged
              // into the earlier one rather than replacing it, as protobuf requires for repeated
              // singular message fields. Fields 6, 7 and 21 do the same.
              if (((bitField0_ & 0x00000002) != 0)) {
                subBuilder = err_.toBuilder();
              }
              err_ = input.readMessage(GeneralStructures.PrError_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(err_);
                err_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              // Bytes are kept undecoded. Malformed UTF-8 therefore does not fail the parse here;
              // it only shows up when the string is read.
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              kKTSerialNumber_ = bs;
              break;
            }
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              model_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              firmwareVersion_ = bs;
              break;
            }
            case 50: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) != 0)) {
                subBuilder = firmwareDate_.toBuilder();
              }
              firmwareDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(firmwareDate_);
                firmwareDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            case 58: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00000040) != 0)) {
                subBuilder = kKTDate_.toBuilder();
              }
              kKTDate_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(kKTDate_);
                kKTDate_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000040;
              break;
            }
            case 66: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000080;
              fNSerialNumber_ = bs;
              break;
            }
            case 74: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000100;
              cpl_ = bs;
              break;
            }
            case 80: {
              bitField0_ |= 0x00000200;
              // uint64 is read into a long; values of 2^63 or more appear negative.
              maxGoodsSum_ = input.readUInt64();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000400;
              maxCheckSum_ = input.readUInt64();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000800;
              maxGoodsQty_ = input.readUInt64();
              break;
            }
            case 104: {
              bitField0_ |= 0x00001000;
              fiscal_ = input.readBool();
              break;
            }
            case 114: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00002000;
              kKTNumber_ = bs;
              break;
            }
            case 122: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00004000;
              fFDVersionFN_ = bs;
              break;
            }
            case 130: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00008000;
              fFDVersionKKT_ = bs;
              break;
            }
            case 138: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00010000;
              fFDVersionTotal_ = bs;
              break;
            }
            case 144: {
              bitField0_ |= 0x00020000;
              documentNumber_ = input.readUInt32();
              break;
            }
            case 152: {
              bitField0_ |= 0x00040000;
              reason_ = input.readUInt32();
              break;
            }
            case 160: {
              bitField0_ |= 0x00080000;
              kKTReason_ = input.readUInt32();
              break;
            }
            case 170: {
              GeneralStructures.PrDateTime_T.Builder subBuilder = null;
              if (((bitField0_ & 0x00100000) != 0)) {
                subBuilder = dateTime_.toBuilder();
              }
              dateTime_ = input.readMessage(GeneralStructures.PrDateTime_T.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(dateTime_);
                dateTime_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00100000;
              break;
            }
            case 178: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00200000;
              organizationName_ = bs;
              break;
            }
            case 186: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00400000;
              organizationINN_ = bs;
              break;
            }
            case 194: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00800000;
              addressSettle_ = bs;
              break;
            }
            case 202: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x01000000;
              placeSettle_ = bs;
              break;
            }
            case 210: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x02000000;
              taxVariant_ = bs;
              break;
            }
            case 216: {
              bitField0_ |= 0x04000000;
              offlineMode_ = input.readBool();
              break;
            }
            case 224: {
              bitField0_ |= 0x08000000;
              dataEncryption_ = input.readBool();
              break;
            }
            case 232: {
              bitField0_ |= 0x10000000;
              serviceSign_ = input.readBool();
              break;
            }
            case 240: {
              bitField0_ |= 0x20000000;
              saleExcisableGoods_ = input.readBool();
              break;
            }
            case 248: {
              bitField0_ |= 0x40000000;
              signOfGambling_ = input.readBool();
              break;
            }
            case 256: {
              bitField0_ |= 0x80000000;
              signOfLottery_ = input.readBool();
              break;
            }
            case 266: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000001;
              signOfAgent_ = bs;
              break;
            }
            case 272: {
              bitField1_ |= 0x00000002;
              bSOSing_ = input.readBool();
              break;
            }
            case 280: {
              bitField1_ |= 0x00000004;
              calcOnlineSign_ = input.readBool();
              break;
            }
            case 288: {
              bitField1_ |= 0x00000008;
              printerAutomatic_ = input.readBool();
              break;
            }
            case 296: {
              bitField1_ |= 0x00000010;
              automaticMode_ = input.readBool();
              break;
            }
            case 306: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000020;
              automaticNumber_ = bs;
              break;
            }
            case 314: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000040;
              oFDOrganizationName_ = bs;
              break;
            }
            case 322: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000080;
              oFDINN_ = bs;
              break;
            }
            case 330: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000100;
              oFDURL_ = bs;
              break;
            }
            case 336: {
              bitField1_ |= 0x00000200;
              oFDPort_ = input.readUInt32();
              break;
            }
            case 346: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000400;
              fNSWebSite_ = bs;
              break;
            }
            case 354: {
              ByteString bs = input.readBytes();
              bitField1_ |= 0x00000800;
              senderEmail_ = bs;
              break;
            }
            default: {
              // Unrecognised tags are kept in unknownFields so they survive a re-serialisation. A
              // false return means an end-group tag was read, which ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers can inspect what was parsed before the
        // failure.
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        // A missing required field in a nested message is reported as a parse error, with the
        // partial message attached.
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O errors are wrapped the same way, so callers only ever see
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message carries the unknown
        // fields read so far and is made immutable.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // After the first call, the cached result is returned without repeating the checks.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // Fields 1 to 13 are required. A message missing any of them reports false here, and
      // building or parsing it through the usual entry points fails.
      if (!hasRequestID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasErr()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKKTSerialNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasModel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFirmwareVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFirmwareDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKKTDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNSerialNumber()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCpl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMaxGoodsSum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMaxCheckSum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMaxGoodsQty()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFiscal()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Nested messages must themselves be complete. Their presence was already checked above, so
      // these getters return the parsed values rather than defaults.
      if (!getErr().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getFirmwareDate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getKKTDate().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // dateTime (field 21) is optional and is only checked when present.
      if (hasDateTime()) {
        if (!getDateTime().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // The result is cached only once it is known. The message is not changed after construction,
      // so the cached answer stays correct.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public Object newInstance(
        UnusedPrivateParameter unused) {
      // Supports the runtime's reflective creation of empty instances; it returns a fresh object
      // with all strings set to "".
      return new PrAnswGetTableParamKKT();
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in ascending field-number order, and only those whose presence bit is
      // set. Unset fields, even if their values are nonzero, are never written.
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeUInt32(1, requestID_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeMessage(2, getErr());
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        // writeString accepts either a String or the raw ByteString held in the field, so a value
        // that was never decoded is written back byte for byte.
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, kKTSerialNumber_);
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, model_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, firmwareVersion_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeMessage(6, getFirmwareDate());
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeMessage(7, getKKTDate());
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, fNSerialNumber_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 9, cpl_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt64(10, maxGoodsSum_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt64(11, maxCheckSum_);
      }
      if (((bitField0_ & 0x00000800) != 0)) {
        output.writeUInt64(12, maxGoodsQty_);
      }
      if (((bitField0_ & 0x00001000) != 0)) {
        output.writeBool(13, fiscal_);
      }
      if (((bitField0_ & 0x00002000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 14, kKTNumber_);
      }
      if (((bitField0_ & 0x00004000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 15, fFDVersionFN_);
      }
      if (((bitField0_ & 0x00008000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 16, fFDVersionKKT_);
      }
      if (((bitField0_ & 0x00010000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 17, fFDVersionTotal_);
      }
      if (((bitField0_ & 0x00020000) != 0)) {
        output.writeUInt32(18, documentNumber_);
      }
      if (((bitField0_ & 0x00040000) != 0)) {
        output.writeUInt32(19, reason_);
      }
      if (((bitField0_ & 0x00080000) != 0)) {
        output.writeUInt32(20, kKTReason_);
      }
      if (((bitField0_ & 0x00100000) != 0)) {
        output.writeMessage(21, getDateTime());
      }
      if (((bitField0_ & 0x00200000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 22, organizationName_);
      }
      if (((bitField0_ & 0x00400000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 23, organizationINN_);
      }
      if (((bitField0_ & 0x00800000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 24, addressSettle_);
      }
      if (((bitField0_ & 0x01000000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 25, placeSettle_);
      }
      if (((bitField0_ & 0x02000000) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 26, taxVariant_);
      }
      if (((bitField0_ & 0x04000000) != 0)) {
        output.writeBool(27, offlineMode_);
      }
      if (((bitField0_ & 0x08000000) != 0)) {
        output.writeBool(28, dataEncryption_);
      }
      if (((bitField0_ & 0x10000000) != 0)) {
        output.writeBool(29, serviceSign_);
      }
      if (((bitField0_ & 0x20000000) != 0)) {
        output.writeBool(30, saleExcisableGoods_);
      }
      if (((bitField0_ & 0x40000000) != 0)) {
        output.writeBool(31, signOfGambling_);
      }
      // Field 32 uses the sign bit of bitField0_; the != 0 test is what makes it work.
      if (((bitField0_ & 0x80000000) != 0)) {
        output.writeBool(32, signOfLottery_);
      }
      // Fields from 33 onward take their presence from bitField1_.
      if (((bitField1_ & 0x00000001) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 33, signOfAgent_);
      }
      if (((bitField1_ & 0x00000002) != 0)) {
        output.writeBool(34, bSOSing_);
      }
      if (((bitField1_ & 0x00000004) != 0)) {
        output.writeBool(35, calcOnlineSign_);
      }
      if (((bitField1_ & 0x00000008) != 0)) {
        output.writeBool(36, printerAutomatic_);
      }
      if (((bitField1_ & 0x00000010) != 0)) {
        output.writeBool(37, automaticMode_);
      }
      if (((bitField1_ & 0x00000020) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 38, automaticNumber_);
      }
      if (((bitField1_ & 0x00000040) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 39, oFDOrganizationName_);
      }
      if (((bitField1_ & 0x00000080) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 40, oFDINN_);
      }
      if (((bitField1_ & 0x00000100) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 41, oFDURL_);
      }
      if (((bitField1_ & 0x00000200) != 0)) {
        output.writeUInt32(42, oFDPort_);
      }
      if (((bitField1_ & 0x00000400) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 43, fNSWebSite_);
      }
      if (((bitField1_ & 0x00000800) != 0)) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 44, senderEmail_);
      }
      // Unknown fields are written last, after every known field, regardless of where they
      // appeared in the original input.
      unknownFields.writeTo(output);
    }

    /**
     * All parseFrom variants go through PARSER. The parser checks required fields, so input that
     * is well formed but incomplete still raises InvalidProtocolBufferException.
     */
    public static PrAnswGetTableParamKKT parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetTableParamKKT parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PrAnswGetTableParamKKT parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PrAnswGetTableParamKKT parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from the same stream. I/O errors are thrown as IOException rather
     * than wrapped.
     */
    public static PrAnswGetTableParamKKT parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder and merges the prototype in. Message fields merge, and only
     * fields set in the prototype are copied.
     */
    public static Builder newBuilder(PrAnswGetTableParamKKT prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing set, so merging it would be wasted work. An empty builder
      // gives the same result.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    private static final PrAnswGetTableParamKKT DEFAULT_INSTANCE;
    static {
      // The shared empty instance. Every field is absent and every string is "".
      DEFAULT_INSTANCE = new PrAnswGetTableParamKKT();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
