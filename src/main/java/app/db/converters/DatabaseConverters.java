/*
 * Stores typed column values of the local database as text and reads them back. Two private
 * helpers carry every JSON column: read turns text into an object of a given Type and write turns
 * an object into JSON, both through the Gson that gson() returns. The long runs of public static
 * methods are alternative names that delegate to a few implementations, so a column's format is
 * set by the method they reach, not by the name used. Instance methods differ only through kind,
 * which type() turns into the class or parameterized type that toSet, fromJson and stringToList
 * read with.
 */
package app.db.converters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melrinia.cashdesk.android.core.ExtensionsKt;
import com.melrinia.cashdesk.android.core.beans.Contractor;
import com.melrinia.cashdesk.android.core.beans.DeviceVendorInfo;
import com.melrinia.cashdesk.android.core.beans.NomenclatureFeature;
import com.melrinia.cashdesk.android.core.beans.Template;
import com.melrinia.cashdesk.android.core.beans.TimeCondition;
import com.melrinia.cashdesk.android.core.beans.mark_code_product_info.MarkCodeCzInfo;
import com.melrinia.cashdesk.android.core.documents.document.DocumentItem;
import com.melrinia.cashdesk.android.core.documents.document.beans.Attribute;
import com.melrinia.cashdesk.android.core.documents.document.beans.HistoryRecord;
import com.melrinia.cashdesk.android.core.documents.orders.OnlineOrderContainer;
import com.melrinia.cashdesk.android.core.documents.purchase_invoices.RelatedDocument;
import com.melrinia.cashdesk.android.core.documents.receipt.MarkCheck;
import com.melrinia.cashdesk.android.core.documents.route_sheets.RouteSheetOrder;
import com.melrinia.cashdesk.android.core.enums.NomenclatureStatus;
import com.melrinia.cashdesk.android.core.loyalty.LoyaltyV2Container;
import com.melrinia.cashdesk.android.core.permission.Permission;
import com.melrinia.cashdesk.android.core.scale.ScaleSettings;
import com.melrinia.cashdesk.android.core.scanner.bluetooth_scanner.ScannerSettingImage;
import com.melrinia.cashdesk.android.core.tariff.TariffType;
import com.melrinia.cashdesk.android.core.utm.Utm;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room type converters of the local database. Values stored as text: BigDecimal as its plain string,
 * BigInteger as its decimal string, enums by name (sets of enums as comma-separated names; the goods status as JSON), beans,
 * maps and lists as JSON through the shared Gson. Null and empty columns read as null.
 *
 * An instance is made with the number of the value type it converts ({@code new DatabaseConverters(13)} for
 * online-order documents); the instance methods that read a typed value from JSON use that type.
 */
public final class DatabaseConverters {

    /** The value type an instance converts. */
    public final int kind;

    /**
     * Nothing is checked here; an unlisted kind such as 2 fails with IllegalStateException only
     * when an instance method calls type(), while the static converters and toJson work whatever
     * kind is.
     */
    public DatabaseConverters(int kind) {
        this.kind = kind;
    }

    /**
     * Looked up on each call; every JSON column goes through the instance returned, so a change to
     * it changes how all of them are written and read.
     */
    private static Gson gson() {
        return ExtensionsKt.getGson();
    }

    /**
     * Gson needs the element type at run time, so each list column is read with a parameterized
     * List type built here, e.g. listOf(MarkCheck.class) for List<MarkCheck>; with a plain
     * List.class the elements would not be read as MarkCheck objects.
     */
    private static Type listOf(Class<?> element) {
        return TypeToken.getParameterized(List.class, element).getType();
    }

    /**
     * Built once and shared by stringToMap, every map alias and type() for kind 9.
     */
    private static final Type STRING_MAP = TypeToken.getParameterized(Map.class, String.class, String.class).getType();

    /** The type of the values an instance made with {@code kind} converts. */
    private Type type() {
        // Each case returns the exact Type handed to Gson; kinds 6, 7, 11, 15, 19 and 23 give a
        // parameterized List, so stringToList on an instance of kind 7 yields a List<String>.
        switch (kind) {
            case 0: return BigDecimal.class;
            case 1: return BigInteger.class;
            case 3: return Contractor.class;
            case 4: return DeviceVendorInfo.class;
            case 6: return listOf(MarkCheck.class);
            case 7: return listOf(String.class);
            case 8: return LoyaltyV2Container.class;
            case 9: return STRING_MAP;
            case 10: return MarkCodeCzInfo.class;
            case 11: return listOf(NomenclatureFeature.class);
            case 12: return NomenclatureStatus.class;
            case 13: return OnlineOrderContainer.class;
            case 14: return Permission.class;
            case 15: return listOf(RelatedDocument.class);
            case 18: return ScaleSettings.class;
            case 19: return listOf(ScannerSettingImage.class);
            case 20: return TariffType.class;
            case 21: return Template.class;
            case 23: return listOf(TimeCondition.class);
            case 24: return Utm.class;
            // Every kind not listed, negative numbers included, ends here.
            default: throw new IllegalStateException("No JSON type for converter " + kind);
        }
    }

    private static <T> T read(String value, Type type) {
        // Null and "" return before Gson is touched; any other text, even malformed JSON, goes to
        // fromJson, and its result or exception passes straight to the caller.
        if (value == null || value.isEmpty()) return null;
        return gson().fromJson(value, type);
    }

    private static String write(Object value) {
        // Returning null rather than the JSON text "null" keeps an absent value as a NULL column,
        // which read turns back into null.
        return value == null ? null : gson().toJson(value);
    }

    // ---- BigDecimal <-> TEXT

    public static BigDecimal toBigDecimal(String value) {
        // Text that is not a decimal number makes the BigDecimal constructor throw
        // NumberFormatException; nothing here catches it.
        return value == null || value.isEmpty() ? null : new BigDecimal(value);
    }

    public static String fromBigDecimal(BigDecimal value) {
        // toPlainString writes no exponent, so 1E+3 is stored as "1000", while 1.50 stays "1.50"
        // and reads back with scale 2.
        return value == null ? null : value.toPlainString();
    }

    /**
     * Every reading alias below ends in toBigDecimal, so changing it changes all ten.
     */
    public static BigDecimal toDecimal(String value) { return toBigDecimal(value); }
    public static BigDecimal stringToDecimal(String value) { return toBigDecimal(value); }
    public static BigDecimal stringToBigDecimal(String value) { return toBigDecimal(value); }
    public static BigDecimal bigDecimalFromString(String value) { return toBigDecimal(value); }
    public static BigDecimal decimalFromString(String value) { return toBigDecimal(value); }
    public static BigDecimal parseDecimal(String value) { return toBigDecimal(value); }
    public static BigDecimal fromDbString(String value) { return toBigDecimal(value); }
    public static BigDecimal stringToAmount(String value) { return toBigDecimal(value); }
    public static BigDecimal amountFromString(String value) { return toBigDecimal(value); }
    public static BigDecimal stringToVolume(String value) { return toBigDecimal(value); }

    /**
     * Likewise all six writing aliases end in fromBigDecimal.
     */
    public static String toDbString(BigDecimal value) { return fromBigDecimal(value); }
    public static String decimalToString(BigDecimal value) { return fromBigDecimal(value); }
    public static String bigDecimalToString(BigDecimal value) { return fromBigDecimal(value); }
    public static String amountToString(BigDecimal value) { return fromBigDecimal(value); }
    public static String volumeToString(BigDecimal value) { return fromBigDecimal(value); }
    public static String valueToString(BigDecimal value) { return fromBigDecimal(value); }

    // ---- BigInteger <-> TEXT

    public static String bigIntegerToString(BigInteger value) {
        // Plain decimal digits with a leading minus for negatives, e.g. -42 becomes "-42".
        return value == null ? null : value.toString();
    }

    // ---- enums <-> TEXT (by name; the goods status as JSON)

    public static NomenclatureStatus toNomenclatureStatus(String value) {
        // The status column is read as JSON, not as a bare name, so the stored text must be what
        // Gson writes for the enum; "" reads as null like any JSON column.
        return read(value, NomenclatureStatus.class);
    }

    public static NomenclatureStatus stringToNomenclatureStatus(String value) { return toNomenclatureStatus(value); }
    public static NomenclatureStatus toStatus(String value) { return toNomenclatureStatus(value); }

    /** A set of enum constants as their names joined by commas. */
    public static String fromSet(Set<? extends Enum<?>> values) {
        if (values == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Enum<?> value : values) {
            // The comma goes before every name but the first, so a set of A and B becomes "A,B",
            // and an empty set becomes "" rather than null.
            if (sb.length() > 0) sb.append(',');
            sb.append(value.name());
        }
        return sb.toString();
    }

    /**
     * Passing these sets to fromSet means Permission is an enum, so permission sets use the
     * comma-separated format.
     */
    public static String permissionsToString(Set<? extends Permission> values) { return fromSet(values); }

    /** The set written by {@link #fromSet}, of the enum this instance converts. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E extends Enum<E>> Set<E> toSet(String value) {
        if (value == null) return null;
        // The cast is unchecked, so the instance's kind must map to an enum class, e.g. 14 for
        // Permission; Enum.valueOf throws IllegalArgumentException for a name the enum does not
        // have.
        Class<E> type = (Class<E>) type();
        // LinkedHashSet keeps the stored order, so "A,B" reads back as A then B, and a name
        // repeated in the text is kept once.
        Set<E> set = new LinkedHashSet<>();
        for (String name : value.split(",")) {
            // Empty pieces are skipped, so "" gives an empty set and "A,,B" gives A and B; names
            // are not trimmed, so "A, B" looks up " B".
            if (!name.isEmpty()) set.add(Enum.valueOf(type, name));
        }
        return set;
    }

    // ---- beans <-> JSON

    public static Template toTemplate(String value) { return read(value, Template.class); }
    public static Template stringToTemplate(String value) { return toTemplate(value); }

    public static Utm utmFromString(String value) { return read(value, Utm.class); }
    public static Utm toUtm(String value) { return utmFromString(value); }
    public static Utm stringToUtm(String value) { return utmFromString(value); }

    public static DeviceVendorInfo stringToDeviceVendorInfo(String value) { return read(value, DeviceVendorInfo.class); }
    public static DeviceVendorInfo toDeviceVendorInfo(String value) { return stringToDeviceVendorInfo(value); }
    public static DeviceVendorInfo deviceVendorInfoFromString(String value) { return stringToDeviceVendorInfo(value); }
    public static DeviceVendorInfo stringToInfo(String value) { return stringToDeviceVendorInfo(value); }
    public static DeviceVendorInfo fromJson(String value) { return stringToDeviceVendorInfo(value); }

    public static String deviceVendorInfoToString(DeviceVendorInfo value) { return write(value); }
    public static String infoToString(DeviceVendorInfo value) { return write(value); }
    /**
     * This static toString takes an argument, so it overloads Object.toString() rather than
     * replacing it.
     */
    public static String toString(DeviceVendorInfo value) { return write(value); }
    public static String toJson(DeviceVendorInfo value) { return write(value); }

    /** Any value as JSON. */
    public String toJson(Object value) { return write(value); }

    /** A value of this instance's type read from JSON. */
    public <T> T fromJson(CharSequence value) {
        // The CharSequence becomes a String first, so null or empty input reads as null through
        // read; T is not checked against type().
        return read(value == null ? null : value.toString(), type());
    }

    // ---- maps <-> JSON

    public static Map<String, String> stringToMap(String value) { return read(value, STRING_MAP); }
    public static Map<String, String> toSettingsMap(String value) { return stringToMap(value); }
    public static Map<String, String> stringToSettings(String value) { return stringToMap(value); }
    public static Map<String, String> parseSettings(String value) { return stringToMap(value); }
    public static Map<String, String> parseConfig(String value) { return stringToMap(value); }
    public static Map<String, String> templateInfoFromString(String value) { return stringToMap(value); }

    public static String mapToString(Map<String, String> value) { return write(value); }
    public static String settingsToString(Map<String, String> value) { return write(value); }
    public static String belroRexToString(Map<String, String> value) { return write(value); }

    /**
     * These instance forms run the same static code and do not use kind.
     */
    public String settingsToJson(Map<String, String> value) { return write(value); }
    public Map<String, String> jsonToSettings(String value) { return stringToMap(value); }
    public Map<String, String> jsonToMap(String value) { return stringToMap(value); }
    public String infoToJson(DeviceVendorInfo value) { return write(value); }
    public DeviceVendorInfo jsonToInfo(String value) { return stringToDeviceVendorInfo(value); }

    // ---- lists <-> JSON

    public static List<Attribute> parseAttributes(String value) { return read(value, listOf(Attribute.class)); }
    public static List<Attribute> attributesFromJson(String value) { return parseAttributes(value); }
    public static List<Attribute> toDocumentAttributes(String value) { return parseAttributes(value); }

    public static List<DocumentItem> itemsFromJson(String value) { return read(value, listOf(DocumentItem.class)); }
    public static List<DocumentItem> toDocumentItems(String value) { return itemsFromJson(value); }

    public static List<HistoryRecord> parseHistories(String value) { return read(value, listOf(HistoryRecord.class)); }
    public static List<HistoryRecord> historiesFromJson(String value) { return parseHistories(value); }
    public static List<HistoryRecord> toDocumentHistories(String value) { return parseHistories(value); }

    public static List<RouteSheetOrder> parseItems(String value) { return read(value, listOf(RouteSheetOrder.class)); }

    public static List<String> stringToOptions(String value) { return read(value, listOf(String.class)); }
    public static List<String> parseTemplates(String value) { return stringToOptions(value); }
    public static String joinTemplates(List<String> value) { return write(value); }
    public static String fromStringList(List<String> value) { return write(value); }
    public static String templatesToString(List<String> value) { return write(value); }

    public static List<RelatedDocument> stringToRelatedDocuments(String value) { return read(value, listOf(RelatedDocument.class)); }
    public static List<RelatedDocument> relatedDocumentsFromJson(String value) { return stringToRelatedDocuments(value); }
    /**
     * T is not checked; the elements are always read as RelatedDocument whatever type the caller
     * expects.
     */
    public static <T> List<T> documentsFromString(String value) { return read(value, listOf(RelatedDocument.class)); }
    public static String relatedDocumentsToString(List<RelatedDocument> value) { return write(value); }
    public static String documentsToString(List<RelatedDocument> value) { return write(value); }

    public static List<MarkCheck> marksFromString(String value) { return read(value, listOf(MarkCheck.class)); }
    public static String marksToString(List<MarkCheck> value) { return write(value); }

    public static List<NomenclatureFeature> stringToFeatures(String value) { return read(value, listOf(NomenclatureFeature.class)); }
    public static String featuresToString(List<NomenclatureFeature> value) { return write(value); }

    /** A list of this instance's element type read from JSON. */
    public <T> List<T> stringToList(String value) { return read(value, type()); }

    /**
     * Accepts any collection, sets included, and Gson writes it as a JSON array without recording
     * the element type, so reading it back takes a reader given the matching list type.
     */
    public static String listToString(Collection<?> value) { return write(value); }
}
