package com.melrinia.cashdesk.hardware.mercurius_proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrGoodCodeData2OuterClass {

  private static com.google.protobuf.Descriptors.FileDescriptor
    descriptor;

  static {
    String[] descriptorData = {
      "\n\u0015PrGoodCodeData2.proto\u001a\u0010PrGoodCode.proto\"\u0089\u0002\n\u000fPrGood" +
      "CodeData2\u0012\u0010\n\bMarkFull\u0018\u0001 \u0002(\f\u0012\u0010\n\bMarkC" +
      "ode\u0018\u0002 \u0002(\t\u0012\u0014\n\fMarkCodeType\u0018\u0003 \u0002(\r\u0012\u001d" +
      "\n\bProdCode\u0018\u0004 \u0003(\u000b2\u000b.PrGoodCode\u0012\u0012\n\nFNCheckRe" +
      "s\u0018\u0005 \u0002(\r\u0012\u0013\n\u000bMarkReqCode\u0018\u0006 \u0002(\r\u0012\u0012" +
      "\n\nMarkReqRes\u0018\u0007 \u0002(\r\u0012\u0014\n\fMarkCheckRes\u0018\b \u0002(\r" +
      "\u0012\u000e\n\u0006Status\u0018\t \u0002(\r\u0012\u0016\n\u000eProcessingMo" +
      "de\u0018\n \u0002(\r\u0012\u000f\n\u0007FractUp\u0018\u000b \u0001(\r\u0012\u0011\n\t" +
      "FractDown\u0018\f \u0001(\rB-\n+com.melrinia.cashdesk.hard" +
      "ware.mercurius_proto"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
      descriptorData,
      new Descriptors.FileDescriptor[]{PrGoodCodeOuterClass.getDescriptor()});
    PrGoodCodeOuterClass.getDescriptor();
  }

  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_PrGoodCodeData2_descriptor = (com.google.protobuf.Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
  private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internal_static_PrGoodCodeData2_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
      internal_static_PrGoodCodeData2_descriptor,
      new String[] {
        "MarkFull",
        "MarkCode",
        "MarkCodeType",
        "ProdCode",
        "FNCheckRes",
        "MarkReqCode",
        "MarkReqRes",
        "MarkCheckRes",
        "Status",
        "ProcessingMode",
        "FractUp",
        "FractDown"
      });

  private PrGoodCodeData2OuterClass() {
  }

  public static void registerAllExtensions(
    ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
    ExtensionRegistry registry) {
    registerAllExtensions(
      (ExtensionRegistryLite) registry);
  }

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }

  public interface PrGoodCodeData2OrBuilder
    extends MessageOrBuilder {

    /**
     * <code>required bytes MarkFull = 1;</code>
     */
    boolean hasMarkFull();

    /**
     * <code>required bytes MarkFull = 1;</code>
     */
    ByteString getMarkFull();

    /**
     * <code>required string MarkCode = 2;</code>
     */
    boolean hasMarkCode();

    /**
     * <code>required string MarkCode = 2;</code>
     */
    String getMarkCode();

    /**
     * <code>required string MarkCode = 2;</code>
     */
    ByteString
    getMarkCodeBytes();

    /**
     * <code>required uint32 MarkCodeType = 3;</code>
     */
    boolean hasMarkCodeType();

    /**
     * <code>required uint32 MarkCodeType = 3;</code>
     */
    int getMarkCodeType();

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    List<PrGoodCodeOuterClass.PrGoodCode>
    getProdCodeList();

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    PrGoodCodeOuterClass.PrGoodCode getProdCode(int index);

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    int getProdCodeCount();

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    List<? extends PrGoodCodeOuterClass.PrGoodCodeOrBuilder>
    getProdCodeOrBuilderList();

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    PrGoodCodeOuterClass.PrGoodCodeOrBuilder getProdCodeOrBuilder(
      int index);

    /**
     * <code>required uint32 FNCheckRes = 5;</code>
     */
    boolean hasFNCheckRes();

    /**
     * <code>required uint32 FNCheckRes = 5;</code>
     */
    int getFNCheckRes();

    /**
     * <code>required uint32 MarkReqCode = 6;</code>
     */
    boolean hasMarkReqCode();

    /**
     * <code>required uint32 MarkReqCode = 6;</code>
     */
    int getMarkReqCode();

    /**
     * <code>required uint32 MarkReqRes = 7;</code>
     */
    boolean hasMarkReqRes();

    /**
     * <code>required uint32 MarkReqRes = 7;</code>
     */
    int getMarkReqRes();

    /**
     * <code>required uint32 MarkCheckRes = 8;</code>
     */
    boolean hasMarkCheckRes();

    /**
     * <code>required uint32 MarkCheckRes = 8;</code>
     */
    int getMarkCheckRes();

    /**
     * <code>required uint32 Status = 9;</code>
     */
    boolean hasStatus();

    /**
     * <code>required uint32 Status = 9;</code>
     */
    int getStatus();

    /**
     * <code>required uint32 ProcessingMode = 10;</code>
     */
    boolean hasProcessingMode();

    /**
     * <code>required uint32 ProcessingMode = 10;</code>
     */
    int getProcessingMode();

    /**
     * <code>optional uint32 FractUp = 11;</code>
     */
    boolean hasFractUp();

    /**
     * <code>optional uint32 FractUp = 11;</code>
     */
    int getFractUp();

    /**
     * <code>optional uint32 FractDown = 12;</code>
     */
    boolean hasFractDown();

    /**
     * <code>optional uint32 FractDown = 12;</code>
     */
    int getFractDown();
  }

  /**
   * Protobuf type {@code PrGoodCodeData2}
   */
  public static final class PrGoodCodeData2 extends
    GeneratedMessageV3 implements
    PrGoodCodeData2OrBuilder {
    public static final int MARKFULL_FIELD_NUMBER = 1;
    public static final int MARKCODE_FIELD_NUMBER = 2;
    public static final int MARKCODETYPE_FIELD_NUMBER = 3;
    public static final int FNCHECKRES_FIELD_NUMBER = 5;
    public static final int PROCESSINGMODE_FIELD_NUMBER = 10;
    public static final int PRODCODE_FIELD_NUMBER = 4;
    public static final int MARKREQCODE_FIELD_NUMBER = 6;
    public static final int MARKREQRES_FIELD_NUMBER = 7;
    public static final int MARKCHECKRES_FIELD_NUMBER = 8;
    public static final int STATUS_FIELD_NUMBER = 9;
    public static final int FRACTUP_FIELD_NUMBER = 11;
    public static final int FRACTDOWN_FIELD_NUMBER = 12;
    private static final long serialVersionUID = 0L;
    private static final PrGoodCodeData2 DEFAULT_INSTANCE;
    @Deprecated
    public static final Parser<PrGoodCodeData2>
      PARSER = new AbstractParser<PrGoodCodeData2>() {
      @Override
      public PrGoodCodeData2 parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new PrGoodCodeData2(input, extensionRegistry);
      }
    };

    static {
      DEFAULT_INSTANCE = new PrGoodCodeData2();
    }

    private int bitField0_;
    private ByteString markFull_;
    private volatile Object markCode_;
    private int markCodeType_;
    private List<PrGoodCodeOuterClass.PrGoodCode> prodCode_;
    private int fNCheckRes_;
    private int markReqCode_;
    private int markReqRes_;
    private int markCheckRes_;
    private int status_;
    private int processingMode_;
    private int fractUp_;
    private int fractDown_;
    private byte memoizedIsInitialized = -1;

    // Use PrGoodCodeData2.newBuilder() to construct.
    private PrGoodCodeData2(
      GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    private PrGoodCodeData2() {
      markFull_ = ByteString.EMPTY;
      markCode_ = "";
      markCodeType_ = 0;
      prodCode_ = Collections.emptyList();
      fNCheckRes_ = 0;
      markReqCode_ = 0;
      markReqRes_ = 0;
      markCheckRes_ = 0;
      status_ = 0;
      processingMode_ = 0;
      fractUp_ = 0;
      fractDown_ = 0;
    }

    public Object newInstance(
      GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new PrGoodCodeData2();
    }

    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }

    private PrGoodCodeData2(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              bitField0_ |= 0x00000001;
              markFull_ = input.readBytes();
              break;
            }
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              markCode_ = bs;
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              markCodeType_ = input.readUInt32();
              break;
            }
            case 34: {
              if ((mutable_bitField0_ & 0x00000008) == 0) {
                prodCode_ = new ArrayList<PrGoodCodeOuterClass.PrGoodCode>();
                mutable_bitField0_ |= 0x00000008;
              }
              prodCode_.add(
                input.readMessage(PrGoodCodeOuterClass.PrGoodCode.PARSER, extensionRegistry));
              break;
            }
            case 40: {
              bitField0_ |= 0x00000008;
              fNCheckRes_ = input.readUInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              markReqCode_ = input.readUInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000020;
              markReqRes_ = input.readUInt32();
              break;
            }
            case 64: {
              bitField0_ |= 0x00000040;
              markCheckRes_ = input.readUInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000080;
              status_ = input.readUInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000100;
              processingMode_ = input.readUInt32();
              break;
            }
            case 88: {
              bitField0_ |= 0x00000200;
              fractUp_ = input.readUInt32();
              break;
            }
            case 96: {
              bitField0_ |= 0x00000400;
              fractDown_ = input.readUInt32();
              break;
            }
            default: {
              if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000008) != 0)) {
          prodCode_ = Collections.unmodifiableList(prodCode_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return PrGoodCodeData2OuterClass.internal_static_PrGoodCodeData2_descriptor;
    }

    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return PrGoodCodeData2OuterClass.internal_static_PrGoodCodeData2_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
          PrGoodCodeData2.class, PrGoodCodeData2.Builder.class);
    }

    /**
     * <code>required bytes MarkFull = 1;</code>
     */
    public boolean hasMarkFull() {
      return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>required bytes MarkFull = 1;</code>
     */
    public ByteString getMarkFull() {
      return markFull_;
    }

    /**
     * <code>required string MarkCode = 2;</code>
     */
    public boolean hasMarkCode() {
      return ((bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>required string MarkCode = 2;</code>
     */
    public String getMarkCode() {
      Object ref = markCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
          (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          markCode_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string MarkCode = 2;</code>
     */
    public ByteString
    getMarkCodeBytes() {
      Object ref = markCode_;
      if (ref instanceof String) {
        ByteString b =
          ByteString.copyFromUtf8(
            (String) ref);
        markCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * <code>required uint32 MarkCodeType = 3;</code>
     */
    public boolean hasMarkCodeType() {
      return ((bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>required uint32 MarkCodeType = 3;</code>
     */
    public int getMarkCodeType() {
      return markCodeType_;
    }

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    public List<PrGoodCodeOuterClass.PrGoodCode> getProdCodeList() {
      return prodCode_;
    }

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    public List<? extends PrGoodCodeOuterClass.PrGoodCodeOrBuilder>
    getProdCodeOrBuilderList() {
      return prodCode_;
    }

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    public int getProdCodeCount() {
      return prodCode_.size();
    }

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    public PrGoodCodeOuterClass.PrGoodCode getProdCode(int index) {
      return prodCode_.get(index);
    }

    /**
     * <code>repeated .PrGoodCode ProdCode = 4;</code>
     */
    public PrGoodCodeOuterClass.PrGoodCodeOrBuilder getProdCodeOrBuilder(
      int index) {
      return prodCode_.get(index);
    }

    /**
     * <code>required uint32 FNCheckRes = 5;</code>
     */
    public boolean hasFNCheckRes() {
      return ((bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>required uint32 FNCheckRes = 5;</code>
     */
    public int getFNCheckRes() {
      return fNCheckRes_;
    }

    /**
     * <code>required uint32 MarkReqCode = 6;</code>
     */
    public boolean hasMarkReqCode() {
      return ((bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>required uint32 MarkReqCode = 6;</code>
     */
    public int getMarkReqCode() {
      return markReqCode_;
    }

    /**
     * <code>required uint32 MarkReqRes = 7;</code>
     */
    public boolean hasMarkReqRes() {
      return ((bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>required uint32 MarkReqRes = 7;</code>
     */
    public int getMarkReqRes() {
      return markReqRes_;
    }

    /**
     * <code>required uint32 MarkCheckRes = 8;</code>
     */
    public boolean hasMarkCheckRes() {
      return ((bitField0_ & 0x00000040) != 0);
    }

    /**
     * <code>required uint32 MarkCheckRes = 8;</code>
     */
    public int getMarkCheckRes() {
      return markCheckRes_;
    }

    /**
     * <code>required uint32 Status = 9;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000080) != 0);
    }

    /**
     * <code>required uint32 Status = 9;</code>
     */
    public int getStatus() {
      return status_;
    }

    /**
     * <code>required uint32 ProcessingMode = 10;</code>
     */
    public boolean hasProcessingMode() {
      return ((bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>required uint32 ProcessingMode = 10;</code>
     */
    public int getProcessingMode() {
      return processingMode_;
    }

    /**
     * <code>optional uint32 FractUp = 11;</code>
     */
    public boolean hasFractUp() {
      return ((bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>optional uint32 FractUp = 11;</code>
     */
    public int getFractUp() {
      return fractUp_;
    }

    /**
     * <code>optional uint32 FractDown = 12;</code>
     */
    public boolean hasFractDown() {
      return ((bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>optional uint32 FractDown = 12;</code>
     */
    public int getFractDown() {
      return fractDown_;
    }

    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasMarkFull()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkCodeType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFNCheckRes()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkReqCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkReqRes()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMarkCheckRes()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasProcessingMode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getProdCodeCount(); i++) {
        if (!getProdCode(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
      throws IOException {
      if (((bitField0_ & 0x00000001) != 0)) {
        output.writeBytes(1, markFull_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        GeneratedMessageV3.writeString(output, 2, markCode_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        output.writeUInt32(3, markCodeType_);
      }
      for (int i = 0; i < prodCode_.size(); i++) {
        output.writeMessage(4, prodCode_.get(i));
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        output.writeUInt32(5, fNCheckRes_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        output.writeUInt32(6, markReqCode_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        output.writeUInt32(7, markReqRes_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        output.writeUInt32(8, markCheckRes_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        output.writeUInt32(9, status_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        output.writeUInt32(10, processingMode_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        output.writeUInt32(11, fractUp_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        output.writeUInt32(12, fractDown_);
      }
      unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, markFull_);
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        size += GeneratedMessageV3.computeStringSize(2, markCode_);
      }
      if (((bitField0_ & 0x00000004) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(3, markCodeType_);
      }
      for (int i = 0; i < prodCode_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, prodCode_.get(i));
      }
      if (((bitField0_ & 0x00000008) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(5, fNCheckRes_);
      }
      if (((bitField0_ & 0x00000010) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(6, markReqCode_);
      }
      if (((bitField0_ & 0x00000020) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(7, markReqRes_);
      }
      if (((bitField0_ & 0x00000040) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, markCheckRes_);
      }
      if (((bitField0_ & 0x00000080) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(9, status_);
      }
      if (((bitField0_ & 0x00000100) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(10, processingMode_);
      }
      if (((bitField0_ & 0x00000200) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(11, fractUp_);
      }
      if (((bitField0_ & 0x00000400) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(12, fractDown_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    public boolean equals(final Object obj) {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof PrGoodCodeData2)) {
        return super.equals(obj);
      }
      PrGoodCodeData2 other = (PrGoodCodeData2) obj;

      if (hasMarkFull() != other.hasMarkFull()) return false;
      if (hasMarkFull()) {
        if (!getMarkFull()
          .equals(other.getMarkFull())) return false;
      }
      if (hasMarkCode() != other.hasMarkCode()) return false;
      if (hasMarkCode()) {
        if (!getMarkCode()
          .equals(other.getMarkCode())) return false;
      }
      if (hasMarkCodeType() != other.hasMarkCodeType()) return false;
      if (hasMarkCodeType()) {
        if (getMarkCodeType()
          != other.getMarkCodeType()) return false;
      }
      if (!getProdCodeList()
        .equals(other.getProdCodeList())) return false;
      if (hasFNCheckRes() != other.hasFNCheckRes()) return false;
      if (hasFNCheckRes()) {
        if (getFNCheckRes()
          != other.getFNCheckRes()) return false;
      }
      if (hasMarkReqCode() != other.hasMarkReqCode()) return false;
      if (hasMarkReqCode()) {
        if (getMarkReqCode()
          != other.getMarkReqCode()) return false;
      }
      if (hasMarkReqRes() != other.hasMarkReqRes()) return false;
      if (hasMarkReqRes()) {
        if (getMarkReqRes()
          != other.getMarkReqRes()) return false;
      }
      if (hasMarkCheckRes() != other.hasMarkCheckRes()) return false;
      if (hasMarkCheckRes()) {
        if (getMarkCheckRes()
          != other.getMarkCheckRes()) return false;
      }
      if (hasStatus() != other.hasStatus()) return false;
      if (hasStatus()) {
        if (getStatus()
          != other.getStatus()) return false;
      }
      if (hasProcessingMode() != other.hasProcessingMode()) return false;
      if (hasProcessingMode()) {
        if (getProcessingMode()
          != other.getProcessingMode()) return false;
      }
      if (hasFractUp() != other.hasFractUp()) return false;
      if (hasFractUp()) {
        if (getFractUp()
          != other.getFractUp()) return false;
      }
      if (hasFractDown() != other.hasFractDown()) return false;
      if (hasFractDown()) {
        if (getFractDown()
          != other.getFractDown()) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasMarkFull()) {
        hash = (37 * hash) + MARKFULL_FIELD_NUMBER;
        hash = (53 * hash) + getMarkFull().hashCode();
      }
      if (hasMarkCode()) {
        hash = (37 * hash) + MARKCODE_FIELD_NUMBER;
        hash = (53 * hash) + getMarkCode().hashCode();
      }
      if (hasMarkCodeType()) {
        hash = (37 * hash) + MARKCODETYPE_FIELD_NUMBER;
        hash = (53 * hash) + getMarkCodeType();
      }
      if (getProdCodeCount() > 0) {
        hash = (37 * hash) + PRODCODE_FIELD_NUMBER;
        hash = (53 * hash) + getProdCodeList().hashCode();
      }
      if (hasFNCheckRes()) {
        hash = (37 * hash) + FNCHECKRES_FIELD_NUMBER;
        hash = (53 * hash) + getFNCheckRes();
      }
      if (hasMarkReqCode()) {
        hash = (37 * hash) + MARKREQCODE_FIELD_NUMBER;
        hash = (53 * hash) + getMarkReqCode();
      }
      if (hasMarkReqRes()) {
        hash = (37 * hash) + MARKREQRES_FIELD_NUMBER;
        hash = (53 * hash) + getMarkReqRes();
      }
      if (hasMarkCheckRes()) {
        hash = (37 * hash) + MARKCHECKRES_FIELD_NUMBER;
        hash = (53 * hash) + getMarkCheckRes();
      }
      if (hasStatus()) {
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getStatus();
      }
      if (hasProcessingMode()) {
        hash = (37 * hash) + PROCESSINGMODE_FIELD_NUMBER;
        hash = (53 * hash) + getProcessingMode();
      }
      if (hasFractUp()) {
        hash = (37 * hash) + FRACTUP_FIELD_NUMBER;
        hash = (53 * hash) + getFractUp();
      }
      if (hasFractDown()) {
        hash = (37 * hash) + FRACTDOWN_FIELD_NUMBER;
        hash = (53 * hash) + getFractDown();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static PrGoodCodeData2 parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrGoodCodeData2 parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrGoodCodeData2 parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrGoodCodeData2 parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrGoodCodeData2 parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static PrGoodCodeData2 parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrGoodCodeData2 parseFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static PrGoodCodeData2 parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrGoodCodeData2 parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
    }

    public static PrGoodCodeData2 parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrGoodCodeData2 parseFrom(
      CodedInputStream input)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
    }

    public static PrGoodCodeData2 parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
      return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PrGoodCodeData2 prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
    }

    public Builder newBuilderForType(
      BuilderParent parent) {
      return new Builder(parent);
    }

    public static PrGoodCodeData2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<PrGoodCodeData2> parser() {
      return PARSER;
    }

    public Parser<PrGoodCodeData2> getParserForType() {
      return PARSER;
    }

    public PrGoodCodeData2 getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code PrGoodCodeData2}
     */
    public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      PrGoodCodeData2OrBuilder {
      private int bitField0_;
      private ByteString markFull_ = ByteString.EMPTY;
      private Object markCode_ = "";
      private int markCodeType_;
      private List<PrGoodCodeOuterClass.PrGoodCode> prodCode_ =
        Collections.emptyList();
      private RepeatedFieldBuilderV3<
        PrGoodCodeOuterClass.PrGoodCode, PrGoodCodeOuterClass.PrGoodCode.Builder, PrGoodCodeOuterClass.PrGoodCodeOrBuilder> prodCodeBuilder_;
      private int fNCheckRes_;
      private int markReqCode_;
      private int markReqRes_;
      private int markCheckRes_;
      private int status_;
      private int processingMode_;
      private int fractUp_;
      private int fractDown_;

      // Construct using PrGoodCodeData2.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
        BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return PrGoodCodeData2OuterClass.internal_static_PrGoodCodeData2_descriptor;
      }

      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return PrGoodCodeData2OuterClass.internal_static_PrGoodCodeData2_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
            PrGoodCodeData2.class, PrGoodCodeData2.Builder.class);
      }

      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
          getProdCodeFieldBuilder();
        }
      }

      public Builder clear() {
        super.clear();
        markFull_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        markCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        markCodeType_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        if (prodCodeBuilder_ == null) {
          prodCode_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
        } else {
          prodCodeBuilder_.clear();
        }
        fNCheckRes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        markReqCode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        markReqRes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        markCheckRes_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        status_ = 0;
        bitField0_ = (bitField0_ & ~0x00000100);
        processingMode_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        fractUp_ = 0;
        bitField0_ = (bitField0_ & ~0x00000400);
        fractDown_ = 0;
        bitField0_ = (bitField0_ & ~0x00000800);
        return this;
      }

      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return PrGoodCodeData2OuterClass.internal_static_PrGoodCodeData2_descriptor;
      }

      public PrGoodCodeData2 getDefaultInstanceForType() {
        return PrGoodCodeData2.getDefaultInstance();
      }

      public PrGoodCodeData2 build() {
        PrGoodCodeData2 result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      public PrGoodCodeData2 buildPartial() {
        PrGoodCodeData2 result = new PrGoodCodeData2(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) != 0)) {
          to_bitField0_ |= 0x00000001;
        }
        result.markFull_ = markFull_;
        if (((from_bitField0_ & 0x00000002) != 0)) {
          to_bitField0_ |= 0x00000002;
        }
        result.markCode_ = markCode_;
        if (((from_bitField0_ & 0x00000004) != 0)) {
          result.markCodeType_ = markCodeType_;
          to_bitField0_ |= 0x00000004;
        }
        if (prodCodeBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            prodCode_ = Collections.unmodifiableList(prodCode_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.prodCode_ = prodCode_;
        } else {
          result.prodCode_ = prodCodeBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000010) != 0)) {
          result.fNCheckRes_ = fNCheckRes_;
          to_bitField0_ |= 0x00000008;
        }
        if (((from_bitField0_ & 0x00000020) != 0)) {
          result.markReqCode_ = markReqCode_;
          to_bitField0_ |= 0x00000010;
        }
        if (((from_bitField0_ & 0x00000040) != 0)) {
          result.markReqRes_ = markReqRes_;
          to_bitField0_ |= 0x00000020;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.markCheckRes_ = markCheckRes_;
          to_bitField0_ |= 0x00000040;
        }
        if (((from_bitField0_ & 0x00000100) != 0)) {
          result.status_ = status_;
          to_bitField0_ |= 0x00000080;
        }
        if (((from_bitField0_ & 0x00000200) != 0)) {
          result.processingMode_ = processingMode_;
          to_bitField0_ |= 0x00000100;
        }
        if (((from_bitField0_ & 0x00000400) != 0)) {
          result.fractUp_ = fractUp_;
          to_bitField0_ |= 0x00000200;
        }
        if (((from_bitField0_ & 0x00000800) != 0)) {
          result.fractDown_ = fractDown_;
          to_bitField0_ |= 0x00000400;
        }
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return (Builder) super.clone();
      }

      public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return (Builder) super.setField(field, value);
      }

      public Builder clearField(
        Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }

      public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }

      public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index,
        Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof PrGoodCodeData2) {
          return mergeFrom((PrGoodCodeData2) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(PrGoodCodeData2 other) {
        if (other == PrGoodCodeData2.getDefaultInstance()) return this;
        if (other.hasMarkFull()) {
          setMarkFull(other.getMarkFull());
        }
        if (other.hasMarkCode()) {
          bitField0_ |= 0x00000002;
          markCode_ = other.markCode_;
          onChanged();
        }
        if (other.hasMarkCodeType()) {
          setMarkCodeType(other.getMarkCodeType());
        }
        if (prodCodeBuilder_ == null) {
          if (!other.prodCode_.isEmpty()) {
            if (prodCode_.isEmpty()) {
              prodCode_ = other.prodCode_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureProdCodeIsMutable();
              prodCode_.addAll(other.prodCode_);
            }
            onChanged();
          }
        } else {
          if (!other.prodCode_.isEmpty()) {
            if (prodCodeBuilder_.isEmpty()) {
              prodCodeBuilder_.dispose();
              prodCodeBuilder_ = null;
              prodCode_ = other.prodCode_;
              bitField0_ = (bitField0_ & ~0x00000008);
              prodCodeBuilder_ =
                GeneratedMessageV3.alwaysUseFieldBuilders ?
                  getProdCodeFieldBuilder() : null;
            } else {
              prodCodeBuilder_.addAllMessages(other.prodCode_);
            }
          }
        }
        if (other.hasFNCheckRes()) {
          setFNCheckRes(other.getFNCheckRes());
        }
        if (other.hasMarkReqCode()) {
          setMarkReqCode(other.getMarkReqCode());
        }
        if (other.hasMarkReqRes()) {
          setMarkReqRes(other.getMarkReqRes());
        }
        if (other.hasMarkCheckRes()) {
          setMarkCheckRes(other.getMarkCheckRes());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasProcessingMode()) {
          setProcessingMode(other.getProcessingMode());
        }
        if (other.hasFractUp()) {
          setFractUp(other.getFractUp());
        }
        if (other.hasFractDown()) {
          setFractDown(other.getFractDown());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        if (!hasMarkFull()) {
          return false;
        }
        if (!hasMarkCode()) {
          return false;
        }
        if (!hasMarkCodeType()) {
          return false;
        }
        if (!hasFNCheckRes()) {
          return false;
        }
        if (!hasMarkReqCode()) {
          return false;
        }
        if (!hasMarkReqRes()) {
          return false;
        }
        if (!hasMarkCheckRes()) {
          return false;
        }
        if (!hasStatus()) {
          return false;
        }
        if (!hasProcessingMode()) {
          return false;
        }
        for (int i = 0; i < getProdCodeCount(); i++) {
          if (!getProdCode(i).isInitialized()) {
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        PrGoodCodeData2 parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (PrGoodCodeData2) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public boolean hasMarkFull() {
        return ((bitField0_ & 0x00000001) != 0);
      }

      public ByteString getMarkFull() {
        return markFull_;
      }

      public Builder setMarkFull(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        markFull_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkFull() {
        bitField0_ = (bitField0_ & ~0x00000001);
        markFull_ = getDefaultInstance().getMarkFull();
        onChanged();
        return this;
      }

      public boolean hasMarkCode() {
        return ((bitField0_ & 0x00000002) != 0);
      }

      public String getMarkCode() {
        Object ref = markCode_;
        if (!(ref instanceof String)) {
          ByteString bs =
            (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            markCode_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      public Builder setMarkCode(
        String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        markCode_ = value;
        onChanged();
        return this;
      }

      public ByteString
      getMarkCodeBytes() {
        Object ref = markCode_;
        if (ref instanceof String) {
          ByteString b =
            ByteString.copyFromUtf8(
              (String) ref);
          markCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setMarkCodeBytes(
        ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        markCode_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        markCode_ = getDefaultInstance().getMarkCode();
        onChanged();
        return this;
      }

      public boolean hasMarkCodeType() {
        return ((bitField0_ & 0x00000004) != 0);
      }

      public int getMarkCodeType() {
        return markCodeType_;
      }

      public Builder setMarkCodeType(int value) {
        bitField0_ |= 0x00000004;
        markCodeType_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkCodeType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        markCodeType_ = 0;
        onChanged();
        return this;
      }

      private void ensureProdCodeIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          prodCode_ = new ArrayList<PrGoodCodeOuterClass.PrGoodCode>(prodCode_);
          bitField0_ |= 0x00000008;
        }
      }

      public List<PrGoodCodeOuterClass.PrGoodCode> getProdCodeList() {
        if (prodCodeBuilder_ == null) {
          return Collections.unmodifiableList(prodCode_);
        } else {
          return prodCodeBuilder_.getMessageList();
        }
      }

      public int getProdCodeCount() {
        if (prodCodeBuilder_ == null) {
          return prodCode_.size();
        } else {
          return prodCodeBuilder_.getCount();
        }
      }

      public PrGoodCodeOuterClass.PrGoodCode getProdCode(int index) {
        if (prodCodeBuilder_ == null) {
          return prodCode_.get(index);
        } else {
          return prodCodeBuilder_.getMessage(index);
        }
      }

      public Builder setProdCode(
        int index, PrGoodCodeOuterClass.PrGoodCode value) {
        if (prodCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProdCodeIsMutable();
          prodCode_.set(index, value);
          onChanged();
        } else {
          prodCodeBuilder_.setMessage(index, value);
        }
        return this;
      }

      public Builder setProdCode(
        int index, PrGoodCodeOuterClass.PrGoodCode.Builder builderForValue) {
        if (prodCodeBuilder_ == null) {
          ensureProdCodeIsMutable();
          prodCode_.set(index, builderForValue.build());
          onChanged();
        } else {
          prodCodeBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addProdCode(PrGoodCodeOuterClass.PrGoodCode value) {
        if (prodCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProdCodeIsMutable();
          prodCode_.add(value);
          onChanged();
        } else {
          prodCodeBuilder_.addMessage(value);
        }
        return this;
      }

      public Builder addProdCode(
        int index, PrGoodCodeOuterClass.PrGoodCode value) {
        if (prodCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureProdCodeIsMutable();
          prodCode_.add(index, value);
          onChanged();
        } else {
          prodCodeBuilder_.addMessage(index, value);
        }
        return this;
      }

      public Builder addProdCode(
        PrGoodCodeOuterClass.PrGoodCode.Builder builderForValue) {
        if (prodCodeBuilder_ == null) {
          ensureProdCodeIsMutable();
          prodCode_.add(builderForValue.build());
          onChanged();
        } else {
          prodCodeBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }

      public Builder addProdCode(
        int index, PrGoodCodeOuterClass.PrGoodCode.Builder builderForValue) {
        if (prodCodeBuilder_ == null) {
          ensureProdCodeIsMutable();
          prodCode_.add(index, builderForValue.build());
          onChanged();
        } else {
          prodCodeBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }

      public Builder addAllProdCode(
        Iterable<? extends PrGoodCodeOuterClass.PrGoodCode> values) {
        if (prodCodeBuilder_ == null) {
          ensureProdCodeIsMutable();
          AbstractMessageLite.Builder.addAll(
            values, prodCode_);
          onChanged();
        } else {
          prodCodeBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder clearProdCode() {
        if (prodCodeBuilder_ == null) {
          prodCode_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          prodCodeBuilder_.clear();
        }
        return this;
      }

      public Builder removeProdCode(int index) {
        if (prodCodeBuilder_ == null) {
          ensureProdCodeIsMutable();
          prodCode_.remove(index);
          onChanged();
        } else {
          prodCodeBuilder_.remove(index);
        }
        return this;
      }

      public PrGoodCodeOuterClass.PrGoodCode.Builder getProdCodeBuilder(
        int index) {
        return getProdCodeFieldBuilder().getBuilder(index);
      }

      public PrGoodCodeOuterClass.PrGoodCodeOrBuilder getProdCodeOrBuilder(
        int index) {
        if (prodCodeBuilder_ == null) {
          return prodCode_.get(index);
        } else {
          return prodCodeBuilder_.getMessageOrBuilder(index);
        }
      }

      public List<? extends PrGoodCodeOuterClass.PrGoodCodeOrBuilder>
      getProdCodeOrBuilderList() {
        if (prodCodeBuilder_ != null) {
          return prodCodeBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(prodCode_);
        }
      }

      public PrGoodCodeOuterClass.PrGoodCode.Builder addProdCodeBuilder() {
        return getProdCodeFieldBuilder().addBuilder(
          PrGoodCodeOuterClass.PrGoodCode.getDefaultInstance());
      }

      public PrGoodCodeOuterClass.PrGoodCode.Builder addProdCodeBuilder(
        int index) {
        return getProdCodeFieldBuilder().addBuilder(
          index, PrGoodCodeOuterClass.PrGoodCode.getDefaultInstance());
      }

      public List<PrGoodCodeOuterClass.PrGoodCode.Builder>
      getProdCodeBuilderList() {
        return getProdCodeFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<
        PrGoodCodeOuterClass.PrGoodCode, PrGoodCodeOuterClass.PrGoodCode.Builder, PrGoodCodeOuterClass.PrGoodCodeOrBuilder>
      getProdCodeFieldBuilder() {
        if (prodCodeBuilder_ == null) {
          prodCodeBuilder_ = new RepeatedFieldBuilderV3<
            PrGoodCodeOuterClass.PrGoodCode, PrGoodCodeOuterClass.PrGoodCode.Builder, PrGoodCodeOuterClass.PrGoodCodeOrBuilder>(
            prodCode_,
            ((bitField0_ & 0x00000008) != 0),
            getParentForChildren(),
            isClean());
          prodCode_ = null;
        }
        return prodCodeBuilder_;
      }

      public boolean hasFNCheckRes() {
        return ((bitField0_ & 0x00000010) != 0);
      }

      public int getFNCheckRes() {
        return fNCheckRes_;
      }

      public Builder setFNCheckRes(int value) {
        bitField0_ |= 0x00000010;
        fNCheckRes_ = value;
        onChanged();
        return this;
      }

      public Builder clearFNCheckRes() {
        bitField0_ = (bitField0_ & ~0x00000010);
        fNCheckRes_ = 0;
        onChanged();
        return this;
      }

      public boolean hasMarkReqCode() {
        return ((bitField0_ & 0x00000020) != 0);
      }

      public int getMarkReqCode() {
        return markReqCode_;
      }

      public Builder setMarkReqCode(int value) {
        bitField0_ |= 0x00000020;
        markReqCode_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkReqCode() {
        bitField0_ = (bitField0_ & ~0x00000020);
        markReqCode_ = 0;
        onChanged();
        return this;
      }

      public boolean hasMarkReqRes() {
        return ((bitField0_ & 0x00000040) != 0);
      }

      public int getMarkReqRes() {
        return markReqRes_;
      }

      public Builder setMarkReqRes(int value) {
        bitField0_ |= 0x00000040;
        markReqRes_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkReqRes() {
        bitField0_ = (bitField0_ & ~0x00000040);
        markReqRes_ = 0;
        onChanged();
        return this;
      }

      public boolean hasMarkCheckRes() {
        return ((bitField0_ & 0x00000080) != 0);
      }

      public int getMarkCheckRes() {
        return markCheckRes_;
      }

      public Builder setMarkCheckRes(int value) {
        bitField0_ |= 0x00000080;
        markCheckRes_ = value;
        onChanged();
        return this;
      }

      public Builder clearMarkCheckRes() {
        bitField0_ = (bitField0_ & ~0x00000080);
        markCheckRes_ = 0;
        onChanged();
        return this;
      }

      public boolean hasStatus() {
        return ((bitField0_ & 0x00000100) != 0);
      }

      public int getStatus() {
        return status_;
      }

      public Builder setStatus(int value) {
        bitField0_ |= 0x00000100;
        status_ = value;
        onChanged();
        return this;
      }

      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000100);
        status_ = 0;
        onChanged();
        return this;
      }

      public boolean hasProcessingMode() {
        return ((bitField0_ & 0x00000200) != 0);
      }

      public int getProcessingMode() {
        return processingMode_;
      }

      public Builder setProcessingMode(int value) {
        bitField0_ |= 0x00000200;
        processingMode_ = value;
        onChanged();
        return this;
      }

      public Builder clearProcessingMode() {
        bitField0_ = (bitField0_ & ~0x00000200);
        processingMode_ = 0;
        onChanged();
        return this;
      }

      public boolean hasFractUp() {
        return ((bitField0_ & 0x00000400) != 0);
      }

      public int getFractUp() {
        return fractUp_;
      }

      public Builder setFractUp(int value) {
        bitField0_ |= 0x00000400;
        fractUp_ = value;
        onChanged();
        return this;
      }

      public Builder clearFractUp() {
        bitField0_ = (bitField0_ & ~0x00000400);
        fractUp_ = 0;
        onChanged();
        return this;
      }

      public boolean hasFractDown() {
        return ((bitField0_ & 0x00000800) != 0);
      }

      public int getFractDown() {
        return fractDown_;
      }

      public Builder setFractDown(int value) {
        bitField0_ |= 0x00000800;
        fractDown_ = value;
        onChanged();
        return this;
      }

      public Builder clearFractDown() {
        bitField0_ = (bitField0_ & ~0x00000800);
        fractDown_ = 0;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
