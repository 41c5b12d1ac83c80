/*
 * Creates and opens a local SQLite database holding one table of operation records, and publishes
 * its column names as constants so other code can use the same schema. SQLiteOpenHelper runs
 * onCreate once, when the database file does not yet exist. The single CREATE TABLE there is the
 * only schema step the class performs at version 1.
 */
package ru.taltavia.mpi.client.lib.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MpiDbHelper extends SQLiteOpenHelper {
    /**
     * onCreate runs only for a new file, so an existing file at this version keeps whatever schema
     * it already has.
     */
    private static final int DB_VERSION = 1;
    private static final String DB_NAME = "mpi_operation_records.db";

    public static final String TABLE = "mpi_operation_records";

    /**
     * The number in each constant name is the column's position in the CREATE TABLE statement
     * below, starting from 0 for the key.
     */
    public static final String COLUMN_0_ID = "_id";
    public static final String COLUMN_1_MPI_OPERATION_TYPE = "mpi_operation_type";
    public static final String COLUMN_2_DATE = "date";
    public static final String COLUMN_3_MPI_OPERATION_STATUS = "mpi_operation_status";
    public static final String COLUMN_4_AMOUNT = "amount";
    public static final String COLUMN_5_PAYMENT_PURPOSE = "payment_purpose";
    public static final String COLUMN_6_EXT_ENTITY_ID = "ext_entity_id";
    public static final String COLUMN_7_MERCHANT_ID = "merchant_id";
    public static final String COLUMN_8_POINT_ID = "point_id";
    public static final String COLUMN_9_LOCAL_QRC_ID = "local_qrc_id";
    public static final String COLUMN_10_QRC_ID = "qrc_id";
    public static final String COLUMN_11_PAYMENT_TRX_ID = "payment_trx_id";
    public static final String COLUMN_12_REF_ID = "ref_id";
    public static final String COLUMN_13_INTERNAL_TX_ID = "internal_tx_id";
    public static final String COLUMN_14_REFUND_TRX_ID = "refund_trx_id";
    public static final String COLUMN_15_RCV_PHONE = "rcv_phone";
    public static final String COLUMN_16_ERROR_INFO = "error_info";
    public static final String COLUMN_17_ADDITIONAL_INFO_JSON = "additional_info_json";

    public MpiDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The key is a text column, so record ids are strings. Date and amount are the only
        // integer columns; everything else, including the additional info JSON, is stored as text.
        String script = "CREATE TABLE " + TABLE + " (" + COLUMN_0_ID + " TEXT PRIMARY KEY, " +
                COLUMN_1_MPI_OPERATION_TYPE + " TEXT, " +
                COLUMN_2_DATE + " INTEGER, " +
                COLUMN_3_MPI_OPERATION_STATUS + " TEXT, " +
                COLUMN_4_AMOUNT + " INTEGER, " +
                COLUMN_5_PAYMENT_PURPOSE + " TEXT, " +
                COLUMN_6_EXT_ENTITY_ID + " TEXT, " +
                COLUMN_7_MERCHANT_ID + " TEXT, " +
                COLUMN_8_POINT_ID + " TEXT, " +
                COLUMN_9_LOCAL_QRC_ID + " TEXT, " +
                COLUMN_10_QRC_ID + " TEXT, " +
                COLUMN_11_PAYMENT_TRX_ID + " TEXT, " +
                COLUMN_12_REF_ID + " TEXT, " +
                COLUMN_13_INTERNAL_TX_ID + " TEXT, " +
                COLUMN_14_REFUND_TRX_ID + " TEXT, " +
                COLUMN_15_RCV_PHONE + " TEXT, " +
                COLUMN_16_ERROR_INFO + " TEXT, " +
                COLUMN_17_ADDITIONAL_INFO_JSON + " TEXT" +
                ");";
        db.execSQL(script);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
