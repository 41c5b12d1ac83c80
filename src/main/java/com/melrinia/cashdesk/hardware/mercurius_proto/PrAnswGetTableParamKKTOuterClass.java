package com.melrinia.cashdesk.hardware.mercurius_proto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;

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
    }
}
