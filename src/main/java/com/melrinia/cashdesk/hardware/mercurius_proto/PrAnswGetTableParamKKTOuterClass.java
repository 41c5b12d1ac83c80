package com.melrinia.cashdesk.hardware.mercurius_proto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Internal;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.MessageOrBuilder;

public final class PrAnswGetTableParamKKTOuterClass {
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u001cPrAnswGetTableParamKKT.proto\u001a\u0017GeneralStructures.proto\"\u00f2\u0007\n\u0016PrAnswGetTableParamKKT\u0012\u0011\n\tRequestID\u0018\u0001 \u0002(\r\u0012\u0017\n\u0003Err\u0018\u0002 \u0002(\u000b2\n.PrError_T\u0012\u0017\n\u000fKKTSerialNumber\u0018\u0003 \u0002(\t\u0012\r\n\u0005Model\u0018\u0004 \u0002(\t\u0012\u0017\n\u000fFirmwareVersion\u0018\u0005 \u0002(\t\u0012#\n\fFirmwareDate\u0018\u0006 \u0002(\u000b2\r.PrDateTime_T\u0012\u001e\n\u0007KKTDate\u0018\u0007 \u0002(\u000b2\r.PrDateTime_T\u0012\u0016\n\u000eFNSerialNumber\u0018\b \u0002(\t\u0012\u000b\n\u0003Cpl\u0018\t \u0002(\t\u0012\u0013\n\u000bMaxGoodsSum\u0018\n \u0002(\u0004\u0012\u0013\n\u000bMaxCheckSum\u0018\u000b \u0002(\u0004\u0012\u0013\n\u000bMaxGoodsQty\u0018\f \u0002(\u0004\u0012\u000e\n\u0006Fiscal\u0018\r \u0002(\b\u0012\u0011\n\tKKTNumber\u0018\u000e \u0001(\t\u0012\u0014\n\fFFDVersionFN\u0018\u000f \u0001(\t\u0012\u0015\n\rFFDVersionKKT\u0018\u0010 \u0001(\t\u0012\u0017\n\u000fFFDVersionTotal\u0018\u0011 \u0001(\t\u0012\u0016\n\u000eDocumentNumber\u0018\u0012 \u0001(\r\u0012\u000e\n\u0006Reason\u0018\u0013 \u0001(\r\u0012\u0011\n\tKKTReason\u0018\u0014 \u0001(\r\u0012\u001f\n\bDateTime\u0018\u0015 \u0001(\u000b2\r.PrDateTime_T\u0012\u0018\n\u0010OrganizationName\u0018\u0016 \u0001(\t\u0012\u0017\n\u000fOrganizationINN\u0018\u0017 \u0001(\t\u0012\u0015\n\rAddressSettle\u0018\u0018 \u0001(\t\u0012\u0013\n\u000bPlaceSettle\u0018\u0019 \u0001(\t\u0012\u0012\n\nTaxVariant\u0018\u001a \u0001(\t\u0012\u0013\n\u000bOfflineMode\u0018\u001b \u0001(\b\u0012\u0016\n\u000eDataEncryption\u0018\u001c \u0001(\b\u0012\u0013\n\u000bServiceSign\u0018\u001d \u0001(\b\u0012\u001a\n\u0012SaleExcisableGoods\u0018\u001e \u0001(\b\u0012\u0016\n\u000eSignOfGambling\u0018\u001f \u0001(\b\u0012\u0015\n\rSignOfLottery\u0018  \u0001(\b\u0012\u0013\n\u000bSignOfAgent\u0018! \u0001(\t\u0012\u000f\n\u0007BSOSing\u0018\" \u0001(\b\u0012\u0016\n\u000eCalcOnlineSign\u0018# \u0001(\b\u0012\u0018\n\u0010PrinterAutomatic\u0018$ \u0001(\b\u0012\u0015\n\rAutomaticMode\u0018% \u0001(\b\u0012\u0017\n\u000fAutomaticNumber\u0018& \u0001(\t\u0012\u001b\n\u0013OFDOrganizationName\u0018' \u0001(\t\u0012\u000e\n\u0006OFDINN\u0018( \u0001(\t\u0012\u000e\n\u0006OFDURL\u0018) \u0001(\t\u0012\u000f\n\u0007OFDPort\u0018* \u0001(\r\u0012\u0012\n\nFNSWebSite\u0018+ \u0001(\t\u0012\u0013\n\u000bSenderEmail\u0018, \u0001(\tB-\n+com.bifit.cashdesk.hardware.mercurius_proto"},
            new com.google.protobuf.Descriptors.FileDescriptor[]{GeneralStructures.getDescriptor()});
    private static final com.google.protobuf.Descriptors.Descriptor
            internal_static_PrAnswGetTableParamKKT_descriptor = getDescriptor().getMessageTypes().get(0);
    private static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_PrAnswGetTableParamKKT_fieldAccessorTable;

    static {
        String[] fieldNames = {"RequestID", "Err", "KKTSerialNumber", "Model", "FirmwareVersion", "FirmwareDate", "KKTDate",
                "FNSerialNumber", "Cpl", "MaxGoodsSum", "MaxCheckSum", "MaxGoodsQty", "Fiscal", "KKTNumber",
                "FFDVersionFN", "FFDVersionKKT", "FFDVersionTotal", "DocumentNumber", "Reason", "KKTReason", "DateTime",
                "OrganizationName", "OrganizationINN", "AddressSettle", "PlaceSettle", "TaxVariant", "OfflineMode",
                "DataEncryption", "ServiceSign", "SaleExcisableGoods", "SignOfGambling", "SignOfLottery", "SignOfAgent",
                "BSOSing", "CalcOnlineSign", "PrinterAutomatic", "AutomaticMode", "AutomaticNumber",
                "OFDOrganizationName", "OFDINN", "OFDURL", "OFDPort", "FNSWebSite", "SenderEmail"};
        internal_static_PrAnswGetTableParamKKT_fieldAccessorTable =
                new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
                        internal_static_PrAnswGetTableParamKKT_descriptor, fieldNames);
        GeneralStructures.getDescriptor();
    }

    private PrAnswGetTableParamKKTOuterClass() {
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistry registry) {
        registerAllExtensions(
                (com.google.protobuf.ExtensionRegistryLite) registry);
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * Protobuf type {@code PrAnswGetTableParamKKT}
     */
    public static final class PrAnswGetTableParamKKT extends
            com.google.protobuf.GeneratedMessageV3 implements
            // @@protoc_insertion_point(message_implements:PrAnswGetTableParamKKT)
            PrAnswGetTableParamKKTOrBuilder {
        /**
         * <code>required uint32 RequestID = 1;</code>
         */
        public static final int REQUESTID_FIELD_NUMBER = 1;
        /**
         * <code>required .PrError_T Err = 2;</code>
         */
        public static final int ERR_FIELD_NUMBER = 2;
        /**
         * <code>required string KKTSerialNumber = 3;</code>
         */
        public static final int KKTSERIALNUMBER_FIELD_NUMBER = 3;
        /**
         * <code>required string Model = 4;</code>
         */
        public static final int MODEL_FIELD_NUMBER = 4;
        /**
         * <code>required string FirmwareVersion = 5;</code>
         */
        public static final int FIRMWAREVERSION_FIELD_NUMBER = 5;
        /**
         * <code>required .PrDateTime_T FirmwareDate = 6;</code>
         */
        public static final int FIRMWAREDATE_FIELD_NUMBER = 6;
        /**
         * <code>required .PrDateTime_T KKTDate = 7;</code>
         */
        public static final int KKTDATE_FIELD_NUMBER = 7;
        /**
         * <code>required string FNSerialNumber = 8;</code>
         */
        public static final int FNSERIALNUMBER_FIELD_NUMBER = 8;
        /**
         * <code>required string Cpl = 9;</code>
         */
        public static final int CPL_FIELD_NUMBER = 9;
        /**
         * <code>required uint64 MaxGoodsSum = 10;</code>
         */
        public static final int MAXGOODSSUM_FIELD_NUMBER = 10;
        /**
         * <code>required uint64 MaxCheckSum = 11;</code>
         */
        public static final int MAXCHECKSUM_FIELD_NUMBER = 11;
        /**
         * <code>required uint64 MaxGoodsQty = 12;</code>
         */
        public static final int MAXGOODSQTY_FIELD_NUMBER = 12;
        /**
         * <code>required bool Fiscal = 13;</code>
         */
        public static final int FISCAL_FIELD_NUMBER = 13;
        /**
         * <code>optional string KKTNumber = 14;</code>
         */
        public static final int KKTNUMBER_FIELD_NUMBER = 14;
        /**
         * <code>optional string FFDVersionFN = 15;</code>
         */
        public static final int FFDVERSIONFN_FIELD_NUMBER = 15;
        /**
         * <code>optional string FFDVersionKKT = 16;</code>
         */
        public static final int FFDVERSIONKKT_FIELD_NUMBER = 16;
        /**
         * <code>optional string FFDVersionTotal = 17;</code>
         */
        public static final int FFDVERSIONTOTAL_FIELD_NUMBER = 17;
        /**
         * <code>optional uint32 DocumentNumber = 18;</code>
         */
        public static final int DOCUMENTNUMBER_FIELD_NUMBER = 18;
        /**
         * <code>optional uint32 Reason = 19;</code>
         */
        public static final int REASON_FIELD_NUMBER = 19;
        /**
         * <code>optional uint32 KKTReason = 20;</code>
         */
        public static final int KKTREASON_FIELD_NUMBER = 20;
        /**
         * <code>optional .PrDateTime_T DateTime = 21;</code>
         */
        public static final int DATETIME_FIELD_NUMBER = 21;
        /**
         * <code>optional string OrganizationName = 22;</code>
         */
        public static final int ORGANIZATIONNAME_FIELD_NUMBER = 22;
        /**
         * <code>optional string OrganizationINN = 23;</code>
         */
        public static final int ORGANIZATIONINN_FIELD_NUMBER = 23;
        /**
         * <code>optional string AddressSettle = 24;</code>
         */
        public static final int ADDRESSSETTLE_FIELD_NUMBER = 24;
        /**
         * <code>optional string PlaceSettle = 25;</code>
         */
        public static final int PLACESETTLE_FIELD_NUMBER = 25;
        /**
         * <code>optional string TaxVariant = 26;</code>
         */
        public static final int TAXVARIANT_FIELD_NUMBER = 26;
        /**
         * <code>optional bool OfflineMode = 27;</code>
         */
        public static final int OFFLINEMODE_FIELD_NUMBER = 27;
        /**
         * <code>optional bool DataEncryption = 28;</code>
         */
        public static final int DATAENCRYPTION_FIELD_NUMBER = 28;
        /**
         * <code>optional bool ServiceSign = 29;</code>
         */
        public static final int SERVICESIGN_FIELD_NUMBER = 29;
        /**
         * <code>optional bool SaleExcisableGoods = 30;</code>
         */
        public static final int SALEEXCISABLEGOODS_FIELD_NUMBER = 30;
        /**
         * <code>optional bool SignOfGambling = 31;</code>
         */
        public static final int SIGNOFGAMBLING_FIELD_NUMBER = 31;
        /**
         * <code>optional bool SignOfLottery = 32;</code>
         */
        public static final int SIGNOFLOTTERY_FIELD_NUMBER = 32;
        /**
         * <code>optional string SignOfAgent = 33;</code>
         */
        public static final int SIGNOFAGENT_FIELD_NUMBER = 33;
        /**
         * <code>optional bool BSOSing = 34;</code>
         */
        public static final int BSOSING_FIELD_NUMBER = 34;
        /**
         * <code>optional bool CalcOnlineSign = 35;</code>
         */
        public static final int CALCONLINESIGN_FIELD_NUMBER = 35;
        /**
         * <code>optional bool PrinterAutomatic = 36;</code>
         */
        public static final int PRINTERAUTOMATIC_FIELD_NUMBER = 36;
        /**
         * <code>optional bool AutomaticMode = 37;</code>
         */
        public static final int AUTOMATICMODE_FIELD_NUMBER = 37;
        /**
         * <code>optional string AutomaticNumber = 38;</code>
         */
        public static final int AUTOMATICNUMBER_FIELD_NUMBER = 38;
        /**
         * <code>optional string OFDOrganizationName = 39;</code>
         */
        public static final int OFDORGANIZATIONNAME_FIELD_NUMBER = 39;
        /**
         * <code>optional string OFDINN = 40;</code>
         */
        public static final int OFDINN_FIELD_NUMBER = 40;
        /**
         * <code>optional string OFDURL = 41;</code>
         */
        public static final int OFDURL_FIELD_NUMBER = 41;
        /**
         * <code>optional uint32 OFDPort = 42;</code>
         */
        public static final int OFDPORT_FIELD_NUMBER = 42;
        /**
         * <code>optional string FNSWebSite = 43;</code>
         */
        public static final int FNSWEBSITE_FIELD_NUMBER = 43;
        /**
         * <code>optional string SenderEmail = 44;</code>
         */
        public static final int SENDEREMAIL_FIELD_NUMBER = 44;
        private static final long serialVersionUID = 0L;
        private static final PrAnswGetTableParamKKT DEFAULT_INSTANCE =
                new PrAnswGetTableParamKKT();
        private int bitField0_;
        private int bitField1_;
        private int requestID_;
        private GeneralStructures.PrError_T err_;
        private volatile Object kKTSerialNumber_;
        private volatile Object model_;
        private volatile Object firmwareVersion_;
        private GeneralStructures.PrDateTime_T firmwareDate_;
        private GeneralStructures.PrDateTime_T kKTDate_;
        private volatile Object fNSerialNumber_;
        private volatile Object cpl_;
        private long maxGoodsSum_;
        private long maxCheckSum_;
        private long maxGoodsQty_;
        private boolean fiscal_;
        private volatile Object kKTNumber_;
        private volatile Object fFDVersionFN_;
        private volatile Object fFDVersionKKT_;
        private volatile Object fFDVersionTotal_;
        private int documentNumber_;
        private int reason_;
        private int kKTReason_;
        private GeneralStructures.PrDateTime_T dateTime_;
        private volatile Object organizationName_;
        private volatile Object organizationINN_;
        private volatile Object addressSettle_;
        private volatile Object placeSettle_;
        private volatile Object taxVariant_;
        private boolean offlineMode_;
        private boolean dataEncryption_;
        private boolean serviceSign_;
        private boolean saleExcisableGoods_;
        private boolean signOfGambling_;
        private boolean signOfLottery_;
        private volatile Object signOfAgent_;
        private boolean bSOSing_;
        private boolean calcOnlineSign_;
        private boolean printerAutomatic_;
        private boolean automaticMode_;
        private volatile Object automaticNumber_;
        private volatile Object oFDOrganizationName_;
        private volatile Object oFDINN_;
        private volatile Object oFDURL_;
        private int oFDPort_;
        private volatile Object fNSWebSite_;
        private volatile Object senderEmail_;
        private byte memoizedIsInitialized = -1;
        @Deprecated
        public static final com.google.protobuf.Parser<PrAnswGetTableParamKKT> PARSER =
                new com.google.protobuf.AbstractParser<PrAnswGetTableParamKKT>() {
                    @Override
                    public PrAnswGetTableParamKKT parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new PrAnswGetTableParamKKT(input, extensionRegistry);
                    }
                };

        public static final Descriptors.Descriptor getDescriptor() {
            return PrAnswGetTableParamKKTOuterClass.internal_static_PrAnswGetTableParamKKT_descriptor;
        }

        public static PrAnswGetTableParamKKT parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PrAnswGetTableParamKKT parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
    /**
     * @return The err, or its default instance if it is not set.
     */
    @java.lang.Override
    public GeneralStructures.PrError_T getErr() {
      // A null field yields the shared default instance rather than null. Because of this, a
      // caller cannot tell a missing field from one set to its defaults by looking at the returned
      // value.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    @java.lang.Override
    public GeneralStructures.PrError_TOrBuilder getErrOrBuilder() {
      // Returns the same object as getErr, typed as the read-only view. The null fallback to the
      // default instance is the same as in getErr.
      return err_ == null ? GeneralStructures.PrError_T.getDefaultInstance() : err_;
    }

    @java.lang.Override
    public PrAnswGetTableParamKKT getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }
    /**
     * <pre>
     * Серийный номер ККТ
     * </pre>
     *
     * @return The kKTSerialNumber.
     */
    @java.lang.Override
    public java.lang.String getKKTSerialNumber() {
      // Read the field once into a local variable. Another thread may replace the field between
      // the type check and the cast, and the local keeps both steps working on the same object.
      java.lang.Object ref = kKTSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        // Decoding always produces a String, because bytes that are not valid UTF-8 are replaced.
        // The decoded String is cached only when the bytes were valid. Otherwise the original
        // bytes are kept, so getKKTSerialNumberBytes still returns exactly what was received, and
        // each later call decodes them again.
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          kKTSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Серийный номер ККТ
     * </pre>
     *
     * @return The bytes for kKTSerialNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKKTSerialNumberBytes() {
      // Converts a cached String back to UTF-8 bytes and keeps the bytes in the field. After this,
      // later calls to either getter pay for one conversion at most.
      java.lang.Object ref = kKTSerialNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        // The field now holds bytes, so the next getKKTSerialNumber call decodes them again and
        // switches the field back to the String form. Calling the two getters in turn therefore
        // converts the value on every call.
        kKTSerialNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Модель ККТ
     * </pre>
     *
     * @return The model.
     */
    @java.lang.Override
    public java.lang.String getModel() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes are decoded again on every call,
        // and the replaced characters appear in the returned String.
        if (bs.isValidUtf8()) {
          model_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Модель ККТ
     * </pre>
     *
     * @return The bytes for model.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getModelBytes() {
      java.lang.Object ref = model_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        model_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Версия программного обеспечения ККТ
     * </pre>
     *
     * @return The firmwareVersion.
     */
    @java.lang.Override
    public java.lang.String getFirmwareVersion() {
      java.lang.Object ref = firmwareVersion_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          firmwareVersion_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Версия программного обеспечения ККТ
     * </pre>
     *
     * @return The bytes for firmwareVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFirmwareVersionBytes() {
      java.lang.Object ref = firmwareVersion_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Дата версии ПО ККТ
     * </pre>
     *
     * @return The firmwareDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getFirmwareDate() {
      return firmwareDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
    }
    /**
     * <pre>
     * Дата версии ПО ККТ
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getFirmwareDateOrBuilder() {
      return firmwareDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : firmwareDate_;
    }
    /**
     * <pre>
     * Текущая дата ККТ
     * </pre>
     *
     * @return The kKTDate.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getKKTDate() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }
    /**
     * <pre>
     * Текущая дата ККТ
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder() {
      return kKTDate_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : kKTDate_;
    }
    /**
     * <pre>
     * Заводской номер фискального накопителя
     * </pre>
     *
     * @return The fNSerialNumber.
     */
    @java.lang.Override
    public java.lang.String getFNSerialNumber() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fNSerialNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Заводской номер фискального накопителя
     * </pre>
     *
     * @return The bytes for fNSerialNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFNSerialNumberBytes() {
      java.lang.Object ref = fNSerialNumber_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Информация о модулях
     * </pre>
     *
     * @return The cpl.
     */
    @java.lang.Override
    public java.lang.String getCpl() {
      java.lang.Object ref = cpl_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cpl_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Информация о модулях
     * </pre>
     *
     * @return The bytes for cpl.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCplBytes() {
      java.lang.Object ref = cpl_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Номер ККТ
     * </pre>
     *
     * @return The kKTNumber.
     */
    @java.lang.Override
    public java.lang.String getKKTNumber() {
      java.lang.Object ref = kKTNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          kKTNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер ККТ
     * </pre>
     *
     * @return The bytes for kKTNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getKKTNumberBytes() {
      java.lang.Object ref = kKTNumber_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        kKTNumber_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ФН
     * </pre>
     *
     * @return The fFDVersionFN.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionFN() {
      java.lang.Object ref = fFDVersionFN_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionFN_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ФН
     * </pre>
     *
     * @return The bytes for fFDVersionFN.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionFNBytes() {
      java.lang.Object ref = fFDVersionFN_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fFDVersionFN_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ККТ
     * </pre>
     *
     * @return The fFDVersionKKT.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionKKT() {
      java.lang.Object ref = fFDVersionKKT_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionKKT_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД ККТ
     * </pre>
     *
     * @return The bytes for fFDVersionKKT.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionKKTBytes() {
      java.lang.Object ref = fFDVersionKKT_;
      if (ref instanceof java.lang.String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        fFDVersionKKT_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД итоговая
     * </pre>
     *
     * @return The fFDVersionTotal.
     */
    @java.lang.Override
    public java.lang.String getFFDVersionTotal() {
      java.lang.Object ref = fFDVersionTotal_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fFDVersionTotal_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Номер версии ФФД итоговая
     * </pre>
     *
     * @return The bytes for fFDVersionTotal.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFFDVersionTotalBytes() {
      java.lang.Object ref = fFDVersionTotal_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Дата-время
     * </pre>
     *
     * @return The dateTime.
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_T getDateTime() {
      return dateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
    }
    /**
     * <pre>
     * Дата-время
     * </pre>
     */
    @java.lang.Override
    public GeneralStructures.PrDateTime_TOrBuilder getDateTimeOrBuilder() {
      return dateTime_ == null ? GeneralStructures.PrDateTime_T.getDefaultInstance() : dateTime_;
    }
    /**
     * <pre>
     * Адрес расчетов
     * </pre>
     *
     * @return The addressSettle.
     */
    @java.lang.Override
    public java.lang.String getAddressSettle() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          addressSettle_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Адрес расчетов
     * </pre>
     *
     * @return The bytes for addressSettle.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAddressSettleBytes() {
      java.lang.Object ref = addressSettle_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Заводской номер автомата
     * </pre>
     *
     * @return The automaticNumber.
     */
    @java.lang.Override
    public java.lang.String getAutomaticNumber() {
      java.lang.Object ref = automaticNumber_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          automaticNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Заводской номер автомата
     * </pre>
     *
     * @return The bytes for automaticNumber.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAutomaticNumberBytes() {
      java.lang.Object ref = automaticNumber_;
      if (ref instanceof java.lang.String) {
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
     * <pre>
     * Адрес сайта ФНС
     * </pre>
     *
     * @return The fNSWebSite.
     */
    @java.lang.Override
    public java.lang.String getFNSWebSite() {
      java.lang.Object ref = fNSWebSite_;
      if (ref instanceof java.lang.String) {
        return (java.lang.String) ref;
      } else {
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          fNSWebSite_ = s;
        }
        return s;
      }
    }
    /**
     * <pre>
     * Адрес сайта ФНС
     * </pre>
     *
     * @return The bytes for fNSWebSite.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFNSWebSiteBytes() {
      java.lang.Object ref = fNSWebSite_;
      if (ref instanceof java.lang.String) {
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
     * Compares field by field, and presence is part of equality. A field that was set to its
     * default value is not equal to the same field left unset. Unknown fields also have to match,
     * so two messages that carry different extra data on the wire compare as different even when
     * all known fields agree.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      // For any other type, the decision is left to the superclass instead of simply returning
      // false.
      if (!(obj instanceof PrAnswGetTableParamKKT)) {
        return super.equals(obj);
      }
      PrAnswGetTableParamKKT other = (PrAnswGetTableParamKKT) obj;

      // Presence is checked before the value. If both sides lack the field, the values are not
      // compared at all, so the default values that unset getters return can never make two
      // messages differ.
      if (hasRequestID() != other.hasRequestID()) return false;
      if (hasRequestID()) {
        if (getRequestID()
            != other.getRequestID()) return false;
      }
      if (hasErr() != other.hasErr()) return false;
      if (hasErr()) {
        // Message-typed fields are compared with equals, which compares their contents. They are
        // not compared by reference.
        if (!getErr()
            .equals(other.getErr())) return false;
      }
      if (hasKKTSerialNumber() != other.hasKKTSerialNumber()) return false;
      if (hasKKTSerialNumber()) {
        // Comparing through getKKTSerialNumber may decode bytes and cache the result on both
        // messages. Calling equals can therefore change the internal form of a field without
        // changing its value.
        if (!getKKTSerialNumber()
            .equals(other.getKKTSerialNumber())) return false;
      }
      if (hasModel() != other.hasModel()) return false;
      if (hasModel()) {
        if (!getModel()
            .equals(other.getModel())) return false;
      }
      if (hasFirmwareVersion() != other.hasFirmwareVersion()) return false;
      if (hasFirmwareVersion()) {
        if (!getFirmwareVersion()
            .equals(other.getFirmwareVersion())) return false;
      }
      if (hasFirmwareDate() != other.hasFirmwareDate()) return false;
      if (hasFirmwareDate()) {
        if (!getFirmwareDate()
            .equals(other.getFirmwareDate())) return false;
      }
      if (hasKKTDate() != other.hasKKTDate()) return false;
      if (hasKKTDate()) {
        if (!getKKTDate()
            .equals(other.getKKTDate())) return false;
      }
      if (hasFNSerialNumber() != other.hasFNSerialNumber()) return false;
      if (hasFNSerialNumber()) {
        if (!getFNSerialNumber()
            .equals(other.getFNSerialNumber())) return false;
      }
      if (hasCpl() != other.hasCpl()) return false;
      if (hasCpl()) {
        if (!getCpl()
            .equals(other.getCpl())) return false;
      }
      if (hasMaxGoodsSum() != other.hasMaxGoodsSum()) return false;
      if (hasMaxGoodsSum()) {
        // Scalar fields are compared with !=. If a field is a floating-point type, a NaN would
        // make a message unequal to itself unless the two are the very same object, which is
        // caught by the identity check at the top.
        if (getMaxGoodsSum()
            != other.getMaxGoodsSum()) return false;
      }
      if (hasMaxCheckSum() != other.hasMaxCheckSum()) return false;
      if (hasMaxCheckSum()) {
        if (getMaxCheckSum()
            != other.getMaxCheckSum()) return false;
      }
      if (hasMaxGoodsQty() != other.hasMaxGoodsQty()) return false;
      if (hasMaxGoodsQty()) {
        if (getMaxGoodsQty()
            != other.getMaxGoodsQty()) return false;
      }
      if (hasFiscal() != other.hasFiscal()) return false;
      if (hasFiscal()) {
        if (getFiscal()
            != other.getFiscal()) return false;
      }
      if (hasKKTNumber() != other.hasKKTNumber()) return false;
      if (hasKKTNumber()) {
        if (!getKKTNumber()
            .equals(other.getKKTNumber())) return false;
      }
      if (hasFFDVersionFN() != other.hasFFDVersionFN()) return false;
      if (hasFFDVersionFN()) {
        if (!getFFDVersionFN()
            .equals(other.getFFDVersionFN())) return false;
      }
      if (hasFFDVersionKKT() != other.hasFFDVersionKKT()) return false;
      if (hasFFDVersionKKT()) {
        if (!getFFDVersionKKT()
            .equals(other.getFFDVersionKKT())) return false;
      }
      if (hasFFDVersionTotal() != other.hasFFDVersionTotal()) return false;
      if (hasFFDVersionTotal()) {
        if (!getFFDVersionTotal()
            .equals(other.getFFDVersionTotal())) return false;
      }
      if (hasDocumentNumber() != other.hasDocumentNumber()) return false;
      if (hasDocumentNumber()) {
        if (getDocumentNumber()
            != other.getDocumentNumber()) return false;
      }
      if (hasReason() != other.hasReason()) return false;
      if (hasReason()) {
        if (getReason()
            != other.getReason()) return false;
      }
      if (hasKKTReason() != other.hasKKTReason()) return false;
      if (hasKKTReason()) {
        if (getKKTReason()
            != other.getKKTReason()) return false;
      }
      if (hasDateTime() != other.hasDateTime()) return false;
      if (hasDateTime()) {
        if (!getDateTime()
            .equals(other.getDateTime())) return false;
      }
      if (hasOrganizationName() != other.hasOrganizationName()) return false;
      if (hasOrganizationName()) {
        if (!getOrganizationName()
            .equals(other.getOrganizationName())) return false;
      }
      if (hasOrganizationINN() != other.hasOrganizationINN()) return false;
      if (hasOrganizationINN()) {
        if (!getOrganizationINN()
            .equals(other.getOrganizationINN())) return false;
      }
      if (hasAddressSettle() != other.hasAddressSettle()) return false;
      if (hasAddressSettle()) {
        if (!getAddressSettle()
            .equals(other.getAddressSettle())) return false;
      }
      if (hasPlaceSettle() != other.hasPlaceSettle()) return false;
      if (hasPlaceSettle()) {
        if (!getPlaceSettle()
            .equals(other.getPlaceSettle())) return false;
      }
      if (hasTaxVariant() != other.hasTaxVariant()) return false;
      if (hasTaxVariant()) {
        if (!getTaxVariant()
            .equals(other.getTaxVariant())) return false;
      }
      if (hasOfflineMode() != other.hasOfflineMode()) return false;
      if (hasOfflineMode()) {
        if (getOfflineMode()
            != other.getOfflineMode()) return false;
      }
      if (hasDataEncryption() != other.hasDataEncryption()) return false;
      if (hasDataEncryption()) {
        if (getDataEncryption()
            != other.getDataEncryption()) return false;
      }
      if (hasServiceSign() != other.hasServiceSign()) return false;
      if (hasServiceSign()) {
        if (getServiceSign()
            != other.getServiceSign()) return false;
      }
      if (hasSaleExcisableGoods() != other.hasSaleExcisableGoods()) return false;
      if (hasSaleExcisableGoods()) {
        if (getSaleExcisableGoods()
            != other.getSaleExcisableGoods()) return false;
      }
      if (hasSignOfGambling() != other.hasSignOfGambling()) return false;
      if (hasSignOfGambling()) {
        if (getSignOfGambling()
            != other.getSignOfGambling()) return false;
      }
      if (hasSignOfLottery() != other.hasSignOfLottery()) return false;
      if (hasSignOfLottery()) {
        if (getSignOfLottery()
            != other.getSignOfLottery()) return false;
      }
      if (hasSignOfAgent() != other.hasSignOfAgent()) return false;
      if (hasSignOfAgent()) {
        if (!getSignOfAgent()
            .equals(other.getSignOfAgent())) return false;
      }
      if (hasBSOSing() != other.hasBSOSing()) return false;
      if (hasBSOSing()) {
        if (getBSOSing()
            != other.getBSOSing()) return false;
      }
      if (hasCalcOnlineSign() != other.hasCalcOnlineSign()) return false;
      if (hasCalcOnlineSign()) {
        if (getCalcOnlineSign()
            != other.getCalcOnlineSign()) return false;
      }
      if (hasPrinterAutomatic() != other.hasPrinterAutomatic()) return false;
      if (hasPrinterAutomatic()) {
        if (getPrinterAutomatic()
            != other.getPrinterAutomatic()) return false;
      }
      if (hasAutomaticMode() != other.hasAutomaticMode()) return false;
      if (hasAutomaticMode()) {
        if (getAutomaticMode()
            != other.getAutomaticMode()) return false;
      }
      if (hasAutomaticNumber() != other.hasAutomaticNumber()) return false;
      if (hasAutomaticNumber()) {
        if (!getAutomaticNumber()
            .equals(other.getAutomaticNumber())) return false;
      }
      if (hasOFDOrganizationName() != other.hasOFDOrganizationName()) return false;
      if (hasOFDOrganizationName()) {
        if (!getOFDOrganizationName()
            .equals(other.getOFDOrganizationName())) return false;
      }
      if (hasOFDINN() != other.hasOFDINN()) return false;
      if (hasOFDINN()) {
        if (!getOFDINN()
            .equals(other.getOFDINN())) return false;
      }
      if (hasOFDURL() != other.hasOFDURL()) return false;
      if (hasOFDURL()) {
        if (!getOFDURL()
            .equals(other.getOFDURL())) return false;
      }
      if (hasOFDPort() != other.hasOFDPort()) return false;
      if (hasOFDPort()) {
        if (getOFDPort()
            != other.getOFDPort()) return false;
      }
      if (hasFNSWebSite() != other.hasFNSWebSite()) return false;
      if (hasFNSWebSite()) {
        if (!getFNSWebSite()
            .equals(other.getFNSWebSite())) return false;
      }
      if (hasSenderEmail() != other.hasSenderEmail()) return false;
      if (hasSenderEmail()) {
        if (!getSenderEmail()
            .equals(other.getSenderEmail())) return false;
      }
      // Checked last, after all known fields. Bytes that came from unrecognised tags still count
      // toward equality.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

        @Override
        public String getOFDINN() {
            Object ref = this.oFDINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            // Reaching this cast means the field holds a ByteString, because the field only ever
            // stores String or ByteString.
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDINN_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDINNBytes() {
            Object ref = this.oFDINN_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            // copyFromUtf8 encodes the whole String. An empty string gives an empty ByteString.
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDINN_ = bytes;
            return bytes;
        }

        @Override
        public String getOFDOrganizationName() {
            Object ref = this.oFDOrganizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDOrganizationName_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDOrganizationNameBytes() {
            Object ref = this.oFDOrganizationName_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDOrganizationName_ = bytes;
            return bytes;
        }

        @Override
        public String getOFDURL() {
            Object ref = this.oFDURL_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.oFDURL_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOFDURLBytes() {
            Object ref = this.oFDURL_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.oFDURL_ = bytes;
            return bytes;
        }

        @Override
        public String getOrganizationINN() {
            Object ref = this.organizationINN_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationINN_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOrganizationINNBytes() {
            Object ref = this.organizationINN_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.organizationINN_ = bytes;
            return bytes;
        }

        @Override
        public String getOrganizationName() {
            Object ref = this.organizationName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.organizationName_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getOrganizationNameBytes() {
            Object ref = this.organizationName_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.organizationName_ = bytes;
            return bytes;
        }

        @Override
        public String getPlaceSettle() {
            Object ref = this.placeSettle_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.placeSettle_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getPlaceSettleBytes() {
            Object ref = this.placeSettle_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.placeSettle_ = bytes;
            return bytes;
        }

        @Override
        public String getSenderEmail() {
            Object ref = this.senderEmail_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.senderEmail_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getSenderEmailBytes() {
            Object ref = this.senderEmail_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.senderEmail_ = bytes;
            return bytes;
        }

        /**
         * Returns the encoded byte length and caches it in memoizedSize, where -1 means not yet
         * computed. The result is only correct while the message does not change after the first
         * call, which protobuf messages already require.
         */
        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // The first present field starts the sum from zero. Every later field adds its own tag
            // and value size.
            if ((this.bitField0_ & 1) == 1) {
                size2 = 0 + CodedOutputStream.computeUInt32Size(1, this.requestID_);
            }
            if ((this.bitField0_ & 2) == 2) {
                // Nested messages are sized through their getters, which supply the default
                // instance when the field is unset. The presence bit still decides whether the
                // field is counted at all.
                size2 += CodedOutputStream.computeMessageSize(2, getErr());
            }
            if ((this.bitField0_ & 4) == 4) {
                // computeStringSize accepts either stored form, so sizing never forces a String to
                // be converted into a ByteString.
                size2 += GeneratedMessageV3.computeStringSize(3, this.kKTSerialNumber_);
            }
            if ((this.bitField0_ & 8) == 8) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.model_);
            }
            if ((this.bitField0_ & 16) == 16) {
                size2 += GeneratedMessageV3.computeStringSize(5, this.firmwareVersion_);
            }
            if ((this.bitField0_ & 32) == 32) {
                size2 += CodedOutputStream.computeMessageSize(6, getFirmwareDate());
            }
            if ((this.bitField0_ & 64) == 64) {
                size2 += CodedOutputStream.computeMessageSize(7, getKKTDate());
            }
            if ((this.bitField0_ & 128) == 128) {
                size2 += GeneratedMessageV3.computeStringSize(8, this.fNSerialNumber_);
            }
            if ((this.bitField0_ & 256) == 256) {
                size2 += GeneratedMessageV3.computeStringSize(9, this.cpl_);
            }
            if ((this.bitField0_ & 512) == 512) {
                // The longs are sized as unsigned varints. A negative value therefore takes the
                // full 10 bytes and does not fail.
                size2 += CodedOutputStream.computeUInt64Size(10, this.maxGoodsSum_);
            }
            if ((this.bitField0_ & 1024) == 1024) {
                size2 += CodedOutputStream.computeUInt64Size(11, this.maxCheckSum_);
            }
            if ((this.bitField0_ & 2048) == 2048) {
                size2 += CodedOutputStream.computeUInt64Size(12, this.maxGoodsQty_);
            }
            if ((this.bitField0_ & 4096) == 4096) {
                size2 += CodedOutputStream.computeBoolSize(13, this.fiscal_);
            }
            if ((this.bitField0_ & 8192) == 8192) {
                size2 += GeneratedMessageV3.computeStringSize(14, this.kKTNumber_);
            }
            if ((this.bitField0_ & 16384) == 16384) {
                size2 += GeneratedMessageV3.computeStringSize(15, this.fFDVersionFN_);
            }
            if ((this.bitField0_ & 32768) == 32768) {
                size2 += GeneratedMessageV3.computeStringSize(16, this.fFDVersionKKT_);
            }
            if ((this.bitField0_ & 65536) == 65536) {
                size2 += GeneratedMessageV3.computeStringSize(17, this.fFDVersionTotal_);
            }
            if ((this.bitField0_ & 131072) == 131072) {
                size2 += CodedOutputStream.computeUInt32Size(18, this.documentNumber_);
            }
            if ((this.bitField0_ & 262144) == 262144) {
                size2 += CodedOutputStream.computeUInt32Size(19, this.reason_);
            }
            if ((this.bitField0_ & 524288) == 524288) {
                size2 += CodedOutputStream.computeUInt32Size(20, this.kKTReason_);
            }
            if ((this.bitField0_ & 1048576) == 1048576) {
                size2 += CodedOutputStream.computeMessageSize(21, getDateTime());
            }
            if ((this.bitField0_ & 2097152) == 2097152) {
                size2 += GeneratedMessageV3.computeStringSize(22, this.organizationName_);
            }
            if ((this.bitField0_ & 4194304) == 4194304) {
                size2 += GeneratedMessageV3.computeStringSize(23, this.organizationINN_);
            }
            if ((this.bitField0_ & 8388608) == 8388608) {
                size2 += GeneratedMessageV3.computeStringSize(24, this.addressSettle_);
            }
            if ((this.bitField0_ & 16777216) == 16777216) {
                size2 += GeneratedMessageV3.computeStringSize(25, this.placeSettle_);
            }
            if ((this.bitField0_ & 33554432) == 33554432) {
                size2 += GeneratedMessageV3.computeStringSize(26, this.taxVariant_);
            }
            if ((this.bitField0_ & 67108864) == 67108864) {
                size2 += CodedOutputStream.computeBoolSize(27, this.offlineMode_);
            }
            if ((this.bitField0_ & 134217728) == 134217728) {
                size2 += CodedOutputStream.computeBoolSize(28, this.dataEncryption_);
            }
            if ((this.bitField0_ & 268435456) == 268435456) {
                size2 += CodedOutputStream.computeBoolSize(29, this.serviceSign_);
            }
            if ((this.bitField0_ & 536870912) == 536870912) {
                size2 += CodedOutputStream.computeBoolSize(30, this.saleExcisableGoods_);
            }
            if ((this.bitField0_ & 1073741824) == 1073741824) {
                size2 += CodedOutputStream.computeBoolSize(31, this.signOfGambling_);
            }
            // Integer.MIN_VALUE is bit 31, the last free bit in bitField0_, and it marks field 32.
            // The equality test works even though that mask is negative.
            if ((this.bitField0_ & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                size2 += CodedOutputStream.computeBoolSize(32, this.signOfLottery_);
            }
            // From field 33 on, presence bits are read from bitField1_, and the masks start again
            // at 1.
            if ((this.bitField1_ & 1) == 1) {
                size2 += GeneratedMessageV3.computeStringSize(33, this.signOfAgent_);
            }
            if ((this.bitField1_ & 2) == 2) {
                size2 += CodedOutputStream.computeBoolSize(34, this.bSOSing_);
            }
            if ((this.bitField1_ & 4) == 4) {
                size2 += CodedOutputStream.computeBoolSize(35, this.calcOnlineSign_);
            }
            if ((this.bitField1_ & 8) == 8) {
                size2 += CodedOutputStream.computeBoolSize(36, this.printerAutomatic_);
            }
            if ((this.bitField1_ & 16) == 16) {
                size2 += CodedOutputStream.computeBoolSize(37, this.automaticMode_);
            }
            if ((this.bitField1_ & 32) == 32) {
                size2 += GeneratedMessageV3.computeStringSize(38, this.automaticNumber_);
            }
            if ((this.bitField1_ & 64) == 64) {
                size2 += GeneratedMessageV3.computeStringSize(39, this.oFDOrganizationName_);
            }
            if ((this.bitField1_ & 128) == 128) {
                size2 += GeneratedMessageV3.computeStringSize(40, this.oFDINN_);
            }
            if ((this.bitField1_ & 256) == 256) {
                size2 += GeneratedMessageV3.computeStringSize(41, this.oFDURL_);
            }
            if ((this.bitField1_ & 512) == 512) {
                // Port number encoded as an unsigned 32-bit varint. The value is written as is and
                // is not checked against any range here.
                size2 += CodedOutputStream.computeUInt32Size(42, this.oFDPort_);
            }
            if ((this.bitField1_ & 1024) == 1024) {
                size2 += GeneratedMessageV3.computeStringSize(43, this.fNSWebSite_);
            }
            if ((this.bitField1_ & 2048) == 2048) {
                size2 += GeneratedMessageV3.computeStringSize(44, this.senderEmail_);
            }
            // Unknown fields kept from parsing are counted too, so a message built from newer data
            // re-serializes to the same length.
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        @Override
        public String getSignOfAgent() {
            Object ref = this.signOfAgent_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.signOfAgent_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getSignOfAgentBytes() {
            Object ref = this.signOfAgent_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.signOfAgent_ = bytes;
            return bytes;
        }

        @Override
        public String getTaxVariant() {
            Object ref = this.taxVariant_;
            if (ref instanceof String) {
                return (String) ref;
            }
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.taxVariant_ = s;
            }
            return s;
        }

        @Override
        public com.google.protobuf.ByteString getTaxVariantBytes() {
            Object ref = this.taxVariant_;
            if (!(ref instanceof String)) {
                return (com.google.protobuf.ByteString) ref;
            }
            com.google.protobuf.ByteString bytes = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            this.taxVariant_ = bytes;
            return bytes;
        }

        /**
         * Caches the hash in memoizedHashCode, where 0 means not yet computed. A hash that really
         * comes out as 0 is recomputed on every call, but still gives the same value.
         */
        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            // Seeded from the descriptor, so messages of different types with the same field
            // values still hash differently.
            int result = 779 + getDescriptor().hashCode();
            if (hasRequestID()) {
                // Each present field mixes in its field number and then its value, using 37 and
                // 53. Unset fields add nothing, so an unset field and one set to its default value
                // hash differently, which matches how equality treats presence.
                result = (((result * 37) + 1) * 53) + getRequestID();
            }
            if (hasErr()) {
                result = (((result * 37) + 2) * 53) + getErr().hashCode();
            }
            if (hasKKTSerialNumber()) {
                // String fields are hashed through the String getter. This may cache the decoded
                // String as a side effect, but it does not change the hash.
                result = (((result * 37) + 3) * 53) + getKKTSerialNumber().hashCode();
            }
            if (hasModel()) {
                result = (((result * 37) + 4) * 53) + getModel().hashCode();
            }
            if (hasFirmwareVersion()) {
                result = (((result * 37) + 5) * 53) + getFirmwareVersion().hashCode();
            }
            if (hasFirmwareDate()) {
                result = (((result * 37) + 6) * 53) + getFirmwareDate().hashCode();
            }
            if (hasKKTDate()) {
                result = (((result * 37) + 7) * 53) + getKKTDate().hashCode();
            }
            if (hasFNSerialNumber()) {
                result = (((result * 37) + 8) * 53) + getFNSerialNumber().hashCode();
            }
            if (hasCpl()) {
                result = (((result * 37) + 9) * 53) + getCpl().hashCode();
            }
            if (hasMaxGoodsSum()) {
                // Long and boolean values go through the protobuf Internal helpers so the hash
                // agrees with other generated messages.
                result = (((result * 37) + 10) * 53) + Internal.hashLong(getMaxGoodsSum());
            }
            if (hasMaxCheckSum()) {
                result = (((result * 37) + 11) * 53) + Internal.hashLong(getMaxCheckSum());
            }
            if (hasMaxGoodsQty()) {
                result = (((result * 37) + 12) * 53) + Internal.hashLong(getMaxGoodsQty());
            }
            if (hasFiscal()) {
                result = (((result * 37) + 13) * 53) + Internal.hashBoolean(getFiscal());
            }
            if (hasKKTNumber()) {
                result = (((result * 37) + 14) * 53) + getKKTNumber().hashCode();
            }
            if (hasFFDVersionFN()) {
                result = (((result * 37) + 15) * 53) + getFFDVersionFN().hashCode();
            }
            if (hasFFDVersionKKT()) {
                result = (((result * 37) + 16) * 53) + getFFDVersionKKT().hashCode();
            }
            if (hasFFDVersionTotal()) {
                result = (((result * 37) + 17) * 53) + getFFDVersionTotal().hashCode();
            }
            if (hasDocumentNumber()) {
                result = (((result * 37) + 18) * 53) + getDocumentNumber();
            }
            if (hasReason()) {
                result = (((result * 37) + 19) * 53) + getReason();
            }
            if (hasKKTReason()) {
                result = (((result * 37) + 20) * 53) + getKKTReason();
            }
            if (hasDateTime()) {
                result = (((result * 37) + 21) * 53) + getDateTime().hashCode();
            }
            if (hasOrganizationName()) {
                result = (((result * 37) + 22) * 53) + getOrganizationName().hashCode();
            }
            if (hasOrganizationINN()) {
                result = (((result * 37) + 23) * 53) + getOrganizationINN().hashCode();
            }
            if (hasAddressSettle()) {
                result = (((result * 37) + 24) * 53) + getAddressSettle().hashCode();
            }
            if (hasPlaceSettle()) {
                result = (((result * 37) + 25) * 53) + getPlaceSettle().hashCode();
            }
            if (hasTaxVariant()) {
                result = (((result * 37) + 26) * 53) + getTaxVariant().hashCode();
            }
            if (hasOfflineMode()) {
                result = (((result * 37) + 27) * 53) + Internal.hashBoolean(getOfflineMode());
            }
            if (hasDataEncryption()) {
                result = (((result * 37) + 28) * 53) + Internal.hashBoolean(getDataEncryption());
            }
            if (hasServiceSign()) {
                result = (((result * 37) + 29) * 53) + Internal.hashBoolean(getServiceSign());
            }
            if (hasSaleExcisableGoods()) {
                result = (((result * 37) + 30) * 53) + Internal.hashBoolean(getSaleExcisableGoods());
            }
            if (hasSignOfGambling()) {
                result = (((result * 37) + 31) * 53) + Internal.hashBoolean(getSignOfGambling());
            }
            if (hasSignOfLottery()) {
                result = (((result * 37) + 32) * 53) + Internal.hashBoolean(getSignOfLottery());
            }
            if (hasSignOfAgent()) {
                result = (((result * 37) + 33) * 53) + getSignOfAgent().hashCode();
            }
            if (hasBSOSing()) {
                result = (((result * 37) + 34) * 53) + Internal.hashBoolean(getBSOSing());
            }
            if (hasCalcOnlineSign()) {
                result = (((result * 37) + 35) * 53) + Internal.hashBoolean(getCalcOnlineSign());
            }
            if (hasPrinterAutomatic()) {
                result = (((result * 37) + 36) * 53) + Internal.hashBoolean(getPrinterAutomatic());
            }
            if (hasAutomaticMode()) {
                result = (((result * 37) + 37) * 53) + Internal.hashBoolean(getAutomaticMode());
            }
            if (hasAutomaticNumber()) {
                result = (((result * 37) + 38) * 53) + getAutomaticNumber().hashCode();
            }
            if (hasOFDOrganizationName()) {
                result = (((result * 37) + 39) * 53) + getOFDOrganizationName().hashCode();
            }
            if (hasOFDINN()) {
                result = (((result * 37) + 40) * 53) + getOFDINN().hashCode();
            }
            if (hasOFDURL()) {
                result = (((result * 37) + 41) * 53) + getOFDURL().hashCode();
            }
            if (hasOFDPort()) {
                result = (((result * 37) + 42) * 53) + getOFDPort();
            }
            if (hasFNSWebSite()) {
                result = (((result * 37) + 43) * 53) + getFNSWebSite().hashCode();
            }
            if (hasSenderEmail()) {
                result = (((result * 37) + 44) * 53) + getSenderEmail().hashCode();
            }
            // Unknown fields are folded in last, using multiplier 29.
            this.memoizedHashCode = (result * 29) + this.unknownFields.hashCode();
            return this.memoizedHashCode;
        }

        /**
         * Links reflection to this class and its Builder. The shared table is initialized only
         * once, on first use.
         */
        @Override // com.google.protobuf.GeneratedMessageV3
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PrAnswGetTableParamKKTOuterClass.internal_static_PrAnswGetTableParamKKT_fieldAccessorTable.ensureFieldAccessorsInitialized(PrAnswGetTableParamKKT.class, Builder.class);
        }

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
    static {
      // The shared empty instance. Every field is absent and every string is "".
      DEFAULT_INSTANCE = new PrAnswGetTableParamKKT();
    }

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
              GeneralStructures.PrDateTime_T.newBuilder(dateTime_).mergeFrom(value).buildPartial();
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
              GeneralStructures.PrError_T.newBuilder(err_).mergeFrom(value).buildPartial();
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
              GeneralStructures.PrDateTime_T.newBuilder(firmwareDate_).mergeFrom(value).buildPartial();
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
              GeneralStructures.PrDateTime_T.newBuilder(kKTDate_).mergeFrom(value).buildPartial();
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
      public PrAnswGetTableParamKKT.Builder setSignOfLottery(boolean value) {
      bitField0_ |= 0x80000000;
        signOfLottery_ = value;
       onChanged();
        return this;
      }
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
      public PrAnswGetTableParamKKT.Builder setSaleExcisableGoods(boolean value) {
      bitField0_ |= 0x20000000;
        saleExcisableGoods_ = value;
       onChanged();
        return this;
      }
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

            /**
             * Field-by-field merge. A field in other overwrites this builder's value only when
             * other has it set. Fields that other leaves unset keep their current values here.
             */
            public Builder mergeFrom(PrAnswGetTableParamKKT other) {
                // Merging the default instance cannot change anything, since it has no bits set
                // and no unknown fields, so this returns at once.
                if (other == PrAnswGetTableParamKKT.getDefaultInstance()) return this;
                if (other.hasRequestID()) {
                    setRequestID(other.getRequestID());
                }
                // Submessage fields (err and the three date/time fields) go through merge*, not
                // set*. Their sub-fields are combined recursively rather than the whole submessage
                // being replaced.
                if (other.hasErr()) {
                    mergeErr(other.getErr());
                }
                // String fields copy the raw Object slot and set the presence bit directly,
                // instead of calling the setter. The String or ByteString form of other is kept as
                // is. The bit OR'ed in here must equal the one tested by the matching has*()
                // method, here 0x4.
                if (other.hasKKTSerialNumber()) {
                    bitField0_ |= 0x00000004;
                    kKTSerialNumber_ = other.kKTSerialNumber_;
                    onChanged();
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000008;
                    model_ = other.model_;
                    onChanged();
                }
                if (other.hasFirmwareVersion()) {
                    bitField0_ |= 0x00000010;
                    firmwareVersion_ = other.firmwareVersion_;
                    onChanged();
                }
                if (other.hasFirmwareDate()) {
                    mergeFirmwareDate(other.getFirmwareDate());
                }
                if (other.hasKKTDate()) {
                    mergeKKTDate(other.getKKTDate());
                }
                if (other.hasFNSerialNumber()) {
                    bitField0_ |= 0x00000080;
                    fNSerialNumber_ = other.fNSerialNumber_;
                    onChanged();
                }
                if (other.hasCpl()) {
                    bitField0_ |= 0x00000100;
                    cpl_ = other.cpl_;
                    onChanged();
                }
                // Numeric and boolean fields go through their setters. The setters are expected to
                // set the presence bit and call onChanged themselves.
                if (other.hasMaxGoodsSum()) {
                    setMaxGoodsSum(other.getMaxGoodsSum());
                }
                if (other.hasMaxCheckSum()) {
                    setMaxCheckSum(other.getMaxCheckSum());
                }
                if (other.hasMaxGoodsQty()) {
                    setMaxGoodsQty(other.getMaxGoodsQty());
                }
                if (other.hasFiscal()) {
                    setFiscal(other.getFiscal());
                }
                if (other.hasKKTNumber()) {
                    bitField0_ |= 0x00002000;
                    kKTNumber_ = other.kKTNumber_;
                    onChanged();
                }
                if (other.hasFFDVersionFN()) {
                    bitField0_ |= 0x00004000;
                    fFDVersionFN_ = other.fFDVersionFN_;
                    onChanged();
                }
                if (other.hasFFDVersionKKT()) {
                    bitField0_ |= 0x00008000;
                    fFDVersionKKT_ = other.fFDVersionKKT_;
                    onChanged();
                }
                if (other.hasFFDVersionTotal()) {
                    bitField0_ |= 0x00010000;
                    fFDVersionTotal_ = other.fFDVersionTotal_;
                    onChanged();
                }
                if (other.hasDocumentNumber()) {
                    setDocumentNumber(other.getDocumentNumber());
                }
                if (other.hasReason()) {
                    setReason(other.getReason());
                }
                if (other.hasKKTReason()) {
                    setKKTReason(other.getKKTReason());
                }
                if (other.hasDateTime()) {
                    mergeDateTime(other.getDateTime());
                }
                if (other.hasOrganizationName()) {
                    bitField0_ |= 0x00200000;
                    organizationName_ = other.organizationName_;
                    onChanged();
                }
                if (other.hasOrganizationINN()) {
                    bitField0_ |= 0x00400000;
                    organizationINN_ = other.organizationINN_;
                    onChanged();
                }
                if (other.hasAddressSettle()) {
                    bitField0_ |= 0x00800000;
                    addressSettle_ = other.addressSettle_;
                    onChanged();
                }
                if (other.hasPlaceSettle()) {
                    bitField0_ |= 0x01000000;
                    placeSettle_ = other.placeSettle_;
                    onChanged();
                }
                if (other.hasTaxVariant()) {
                    bitField0_ |= 0x02000000;
                    taxVariant_ = other.taxVariant_;
                    onChanged();
                }
                if (other.hasOfflineMode()) {
                    setOfflineMode(other.getOfflineMode());
                }
                if (other.hasDataEncryption()) {
                    setDataEncryption(other.getDataEncryption());
                }
                if (other.hasServiceSign()) {
                    setServiceSign(other.getServiceSign());
                }
                if (other.hasSaleExcisableGoods()) {
                    setSaleExcisableGoods(other.getSaleExcisableGoods());
                }
                if (other.hasSignOfGambling()) {
                    setSignOfGambling(other.getSignOfGambling());
                }
                if (other.hasSignOfLottery()) {
                    setSignOfLottery(other.getSignOfLottery());
                }
                // From here on, the presence bits move to bitField1_. signOfAgent is bit 0x1
                // there, because bitField0_ is already full after signOfLottery.
                if (other.hasSignOfAgent()) {
                    bitField1_ |= 0x00000001;
                    signOfAgent_ = other.signOfAgent_;
                    onChanged();
                }
                if (other.hasBSOSing()) {
                    setBSOSing(other.getBSOSing());
                }
                if (other.hasCalcOnlineSign()) {
                    setCalcOnlineSign(other.getCalcOnlineSign());
                }
                if (other.hasPrinterAutomatic()) {
                    setPrinterAutomatic(other.getPrinterAutomatic());
                }
                if (other.hasAutomaticMode()) {
                    setAutomaticMode(other.getAutomaticMode());
                }
                if (other.hasAutomaticNumber()) {
                    bitField1_ |= 0x00000020;
                    automaticNumber_ = other.automaticNumber_;
                    onChanged();
                }
                if (other.hasOFDOrganizationName()) {
                    bitField1_ |= 0x00000040;
                    oFDOrganizationName_ = other.oFDOrganizationName_;
                    onChanged();
                }
                if (other.hasOFDINN()) {
                    bitField1_ |= 0x00000080;
                    oFDINN_ = other.oFDINN_;
                    onChanged();
                }
                if (other.hasOFDURL()) {
                    bitField1_ |= 0x00000100;
                    oFDURL_ = other.oFDURL_;
                    onChanged();
                }
                if (other.hasOFDPort()) {
                    setOFDPort(other.getOFDPort());
                }
                if (other.hasFNSWebSite()) {
                    bitField1_ |= 0x00000400;
                    fNSWebSite_ = other.fNSWebSite_;
                    onChanged();
                }
                if (other.hasSenderEmail()) {
                    bitField1_ |= 0x00000800;
                    senderEmail_ = other.senderEmail_;
                    onChanged();
                }
                // Unknown fields from other are also merged, so tags this version does not know
                // about are still carried along.
                this.mergeUnknownFields(other.unknownFields);
                // onChanged is called once more at the end, even when only unknown fields were
                // merged.
                onChanged();
                return this;
            }

            /**
             * Parses from the stream and merges the result into this builder. If parsing fails,
             * the fields decoded before the error are still merged, and then the exception is
             * rethrown.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Starts as null so that the finally block skips the merge when the parser
                // produced nothing.
                PrAnswGetTableParamKKT parsedMessage = null;
                try {
                    // parsePartialFrom does not check required fields, so an incomplete message is
                    // still accepted here.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was parsed before the failure
                    parsedMessage = (PrAnswGetTableParamKKT) e.getUnfinishedMessage();
                    // unwrapIOException rethrows a plain IOException when that was the underlying
                    // cause. Otherwise it rethrows the protocol exception itself. The merge in
                    // finally still runs first.
                    throw e.unwrapIOException();
                } finally {
                    // The merge happens in finally, so it runs both on success and on failure. On
                    // failure the builder keeps the partial data as well as throwing.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasAutomaticMode() {
                // Presence bits in bitField1_ 0x1 through 0x20 are signOfAgent, bSOSing,
                // calcOnlineSign, printerAutomatic, automaticMode and automaticNumber, in that
                // order.
                return ((bitField1_ & 0x00000010) != 0);
            }
            @Override
            public boolean getAutomaticMode() {
                return automaticMode_;
            }

            @Override
            public boolean hasCalcOnlineSign() {
                return ((bitField1_ & 0x00000004) != 0);
            }
            @Override
            public boolean getCalcOnlineSign() {
                return calcOnlineSign_;
            }

            @Override
            public boolean hasBSOSing() {
                return ((bitField1_ & 0x00000002) != 0);
            }
            @Override
            public boolean getBSOSing() {
                return bSOSing_;
            }

            @Override
            public boolean hasRequestID() {
                // Layout of bitField0_ from the bottom: 0x1 requestID, 0x2 err, 0x4
                // kKTSerialNumber, 0x8 model, 0x10 firmwareVersion, 0x20 firmwareDate, 0x40
                // kKTDate, 0x80 fNSerialNumber, 0x100 cpl, 0x200 maxGoodsSum, 0x400 maxCheckSum,
                // 0x800 maxGoodsQty, 0x1000 fiscal.
                return ((bitField0_ & 0x00000001) != 0);
            }
            @Override
            public int getRequestID() {
                return requestID_;
            }

            @Override
            public boolean hasSignOfLottery() {
                // 0x80000000 is the sign bit of an int. The test is written as != 0 rather than >
                // 0, so a set bit (which makes the mask negative) is still read as present.
                return ((bitField0_ & 0x80000000) != 0);
            }
            @Override
            public boolean getSignOfLottery() {
                return signOfLottery_;
            }

            @Override
            public boolean hasSignOfGambling() {
                return ((bitField0_ & 0x40000000) != 0);
            }
            @Override
            public boolean getSignOfGambling() {
                return signOfGambling_;
            }

            @Override
            public boolean hasSaleExcisableGoods() {
                return ((bitField0_ & 0x20000000) != 0);
            }
            @Override
            public boolean getSaleExcisableGoods() {
                return saleExcisableGoods_;
            }

            @Override
            public boolean hasServiceSign() {
                return ((bitField0_ & 0x10000000) != 0);
            }
            @Override
            public boolean getServiceSign() {
                return serviceSign_;
            }

            @Override
            public boolean hasPrinterAutomatic() {
                return ((bitField1_ & 0x00000008) != 0);
            }
            @Override
            public boolean getPrinterAutomatic() {
                return printerAutomatic_;
            }

            @Override
            public boolean hasDataEncryption() {
                return ((bitField0_ & 0x08000000) != 0);
            }
            @Override
            public boolean getDataEncryption() {
                return dataEncryption_;
            }

            @Override
            public boolean hasOfflineMode() {
                return ((bitField0_ & 0x04000000) != 0);
            }
            @Override
            public boolean getOfflineMode() {
                return offlineMode_;
            }

            @Override
            public boolean hasDocumentNumber() {
                // Bits 0x20000 to 0x100000 are documentNumber, reason, kKTReason and dateTime.
                // Bits 0x2000 to 0x10000 are kKTNumber and the three FFD version strings.
                return ((bitField0_ & 0x00020000) != 0);
            }
            @Override
            public int getDocumentNumber() {
                return documentNumber_;
            }

            @Override
            public boolean hasKKTSerialNumber() {
                return ((bitField0_ & 0x00000004) != 0);
            }

            @Override
            public boolean hasOFDPort() {
                // Bits 0x40 to 0x800 of bitField1_ are the OFD organization name, OFD INN, OFD
                // URL, OFD port, FNS web site and sender e-mail. Those are the highest bits
                // bitField1_ uses.
                return ((bitField1_ & 0x00000200) != 0);
            }
            @Override
            public int getOFDPort() {
                return oFDPort_;
            }

            @Override
            public boolean hasFiscal() {
                return ((bitField0_ & 0x00001000) != 0);
            }
            @Override
            public boolean getFiscal() {
                return fiscal_;
            }

            @Override
            public boolean hasKKTReason() {
                return ((bitField0_ & 0x00080000) != 0);
            }
            @Override
            public int getKKTReason() {
                return kKTReason_;
            }

            @Override
            public boolean hasMaxCheckSum() {
                return ((bitField0_ & 0x00000400) != 0);
            }
            @Override
            public long getMaxCheckSum() {
                return maxCheckSum_;
            }

            @Override
            public boolean hasMaxGoodsQty() {
                return ((bitField0_ & 0x00000800) != 0);
            }
            @Override
            public long getMaxGoodsQty() {
                return maxGoodsQty_;
            }

            @Override
            public boolean hasMaxGoodsSum() {
                return ((bitField0_ & 0x00000200) != 0);
            }
            @Override
            public long getMaxGoodsSum() {
                return maxGoodsSum_;
            }

            @Override
            public boolean hasReason() {
                return ((bitField0_ & 0x00040000) != 0);
            }
            @Override
            public int getReason() {
                return reason_;
            }

            @Override
            public boolean hasAddressSettle() {
                return ((bitField0_ & 0x00800000) != 0);
            }

            @Override
            public boolean hasAutomaticNumber() {
                return ((bitField1_ & 0x00000020) != 0);
            }

            @Override
            public boolean hasCpl() {
                return ((bitField0_ & 0x00000100) != 0);
            }

            @Override
            public boolean hasDateTime() {
                return ((bitField0_ & 0x00100000) != 0);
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
            public boolean hasKKTDate() {
                return ((bitField0_ & 0x00000040) != 0);
            }

            @Override
            public boolean hasKKTNumber() {
                return ((bitField0_ & 0x00002000) != 0);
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
            public boolean hasOFDURL() {
                return ((bitField1_ & 0x00000100) != 0);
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
                // Bits 0x200000 to 0x2000000 of bitField0_ are organizationName, organizationINN,
                // addressSettle, placeSettle and taxVariant. Bits 0x4000000 to 0x80000000 are the
                // six boolean mode flags, from offlineMode up to signOfLottery.
                return ((bitField0_ & 0x01000000) != 0);
            }

            @Override
            public boolean hasSenderEmail() {
                return ((bitField1_ & 0x00000800) != 0);
            }

            @Override
            public boolean hasSignOfAgent() {
                return ((bitField1_ & 0x00000001) != 0);
            }

            @Override
            public boolean hasTaxVariant() {
                return ((bitField0_ & 0x02000000) != 0);
            }
    }
    }

    /**
     * Read-only view shared by the message and its builder. Each string field has a String getter
     * and a ByteString getter over the same slot. Submessage fields also offer an OrBuilder view,
     * so the data can be read without building a message first.
     */
    public interface PrAnswGetTableParamKKTOrBuilder extends
            MessageOrBuilder {

        boolean hasRequestID();
        int getRequestID();

        boolean hasErr();
        GeneralStructures.PrError_T getErr();
        GeneralStructures.PrError_TOrBuilder getErrOrBuilder();

        boolean hasKKTSerialNumber();
        String getKKTSerialNumber();
        ByteString
        getKKTSerialNumberBytes();

        boolean hasFirmwareVersion();
        String getFirmwareVersion();
        ByteString
        getFirmwareVersionBytes();

        boolean hasFirmwareDate();
        GeneralStructures.PrDateTime_T getFirmwareDate();
        GeneralStructures.PrDateTime_TOrBuilder getFirmwareDateOrBuilder();

        boolean hasKKTDate();
        GeneralStructures.PrDateTime_T getKKTDate();
        GeneralStructures.PrDateTime_TOrBuilder getKKTDateOrBuilder();

        boolean hasFNSerialNumber();
        String getFNSerialNumber();
        ByteString
        getFNSerialNumberBytes();

        boolean hasCpl();
        String getCpl();
        ByteString
        getCplBytes();

        boolean hasSignOfLottery();
        boolean getSignOfLottery();

        boolean hasSignOfGambling();
        boolean getSignOfGambling();

        boolean hasSaleExcisableGoods();
        boolean getSaleExcisableGoods();

        boolean hasServiceSign();
        boolean getServiceSign();

        boolean hasDataEncryption();
        boolean getDataEncryption();

        boolean hasOfflineMode();
        boolean getOfflineMode();

        boolean hasDateTime();
        GeneralStructures.PrDateTime_T getDateTime();
        GeneralStructures.PrDateTime_TOrBuilder getDateTimeOrBuilder();

        boolean hasModel();
        String getModel();
        ByteString
        getModelBytes();

        boolean hasMaxGoodsSum();
        long getMaxGoodsSum();

        boolean hasMaxCheckSum();
        long getMaxCheckSum();

        boolean hasMaxGoodsQty();
        long getMaxGoodsQty();

        boolean hasFiscal();
        boolean getFiscal();

        boolean hasKKTNumber();
        String getKKTNumber();
        ByteString
        getKKTNumberBytes();

        boolean hasFFDVersionFN();
        String getFFDVersionFN();
        ByteString
        getFFDVersionFNBytes();

        boolean hasFFDVersionKKT();
        String getFFDVersionKKT();
        ByteString
        getFFDVersionKKTBytes();

        boolean hasFFDVersionTotal();
        String getFFDVersionTotal();
        ByteString
        getFFDVersionTotalBytes();

        boolean hasDocumentNumber();
        int getDocumentNumber();

        boolean hasReason();
        int getReason();

        boolean hasKKTReason();
        int getKKTReason();

        boolean hasOrganizationName();
        String getOrganizationName();
        ByteString
        getOrganizationNameBytes();

        boolean hasOrganizationINN();
        String getOrganizationINN();
        ByteString
        getOrganizationINNBytes();

        boolean hasAddressSettle();
        String getAddressSettle();
        ByteString
        getAddressSettleBytes();

        boolean hasPlaceSettle();
        String getPlaceSettle();
        ByteString
        getPlaceSettleBytes();

        boolean hasTaxVariant();
        String getTaxVariant();
        ByteString
        getTaxVariantBytes();

        boolean hasSignOfAgent();
        String getSignOfAgent();
        ByteString
        getSignOfAgentBytes();

        boolean hasBSOSing();
        boolean getBSOSing();

        boolean hasCalcOnlineSign();
        boolean getCalcOnlineSign();

        boolean hasPrinterAutomatic();
        boolean getPrinterAutomatic();

        boolean hasAutomaticMode();
        boolean getAutomaticMode();

        boolean hasAutomaticNumber();
        String getAutomaticNumber();
        ByteString
        getAutomaticNumberBytes();

        boolean hasOFDOrganizationName();
        String getOFDOrganizationName();
        ByteString
        getOFDOrganizationNameBytes();

        boolean hasOFDINN();
        String getOFDINN();
        ByteString
        getOFDINNBytes();

        boolean hasOFDURL();
        String getOFDURL();
        ByteString
        getOFDURLBytes();

        boolean hasOFDPort();
        int getOFDPort();

        boolean hasFNSWebSite();
        String getFNSWebSite();
        ByteString
        getFNSWebSiteBytes();

        boolean hasSenderEmail();
        String getSenderEmail();
        ByteString
        getSenderEmailBytes();
    }
}
