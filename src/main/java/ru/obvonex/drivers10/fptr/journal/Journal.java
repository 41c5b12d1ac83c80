/*
 * Keeps a local SQLite journal of fiscal documents, keyed by the fn string, document number and
 * shift: whole documents go as blobs into DOCUMENTS_DATA, and their formatted print lines go as
 * one row per line into EJ. Each public method builds a fresh helper, opens a writable database,
 * runs one query or one insert batch and closes the database in a finally block, so no connection
 * stays open between calls. The read methods filter on fn plus an inclusive range of either number
 * or shift. The helper's onCreate creates all three tables and records the schema version in INFO.
 */
package ru.obvonex.drivers10.fptr.journal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Journal {
  private static final int DATABASE_VERSION = 2;
  private String dbPath;
  private Context context;
  private DatabaseHelper dbHelper;

  private static final String TABLE_EJ = "EJ";
  private static final String TABLE_DOCUMENTS_DATA = "DOCUMENTS_DATA";
  private static final String TABLE_INFO = "INFO";

  private static final String COLUMN_TIMESTAMP = "TIMESTAMP";
  private static final String COLUMN_FN_SN = "FN_SN";
  private static final String COLUMN_NUMBER = "NUMBER";
  private static final String COLUMN_SHIFT = "SHIFT";
  private static final String COLUMN_DATA = "DATA";
  private static final String COLUMN_LINE = "LINE";
  private static final String COLUMN_LINE_NUMBER = "LINE_NUMBER";
  private static final String COLUMN_DOUBLE_WIDTH = "DOUBLE_WIDTH";
  private static final String COLUMN_HEIGHT = "HEIGHT";
  private static final String COLUMN_FONT = "FONT";
  private static final String COLUMN_LINESPACING = "LINESPACING";
  private static final String COLUMN_BRIGHTNESS = "BRIGHTNESS";
  private static final String COLUMN_NAME = "NAME";
  private static final String COLUMN_VALUE = "VALUE";
  private static final String VALUE_VERSION = "VERSION";
  /**
   * Shared by every instance and keeps only minutes, so two documents written within the same
   * minute get the same TIMESTAMP text.
   */
  private static SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm");

  public Journal(Context context, String dbPath) {
    this.context = context;
    this.dbPath = dbPath;
  }

  private void close(SQLiteDatabase db) {
    db.close();
  }

  /**
   * Replaces dbHelper on every call. getWritableDatabase runs onCreate the first time the file at
   * dbPath has no schema.
   */
  private SQLiteDatabase open() {
    dbHelper = new DatabaseHelper(context, dbPath, null, Journal.DATABASE_VERSION);

    return dbHelper.getWritableDatabase();
  }

  /**
   * Both bounds are inclusive: start 5 and end 7 return the blobs of numbers 5, 6 and 7 that exist
   * for fn, while start greater than end returns an empty DocumentsData. No ORDER BY is given, so
   * SQLite decides the row order.
   */
  public DocumentsData getDocumentsByNumbers(String fn, int start, int end) {
    SQLiteDatabase db = open();
    DocumentsData documentsData = new DocumentsData();
    Cursor cursor = null;

    try {
      // The bounds are bound as strings, but the INTEGER affinity of NUMBER makes SQLite compare
      // them as numbers, so 10 still sorts above 9.
      cursor = db.query(
          TABLE_DOCUMENTS_DATA,
          new String[] {COLUMN_DATA},
          COLUMN_FN_SN + " = ? AND " + COLUMN_NUMBER + " >= ? AND " + COLUMN_NUMBER + " <= ?",
          new String[] {fn, String.valueOf(start), String.valueOf(end)},
          null,
          null,
          null
      );

      while(cursor.moveToNext()) {
        documentsData.add(cursor.getBlob(0));
      }
    }
    finally {
      // Closing the cursor and the database here covers both a normal return and a query that
      // throws.
      if (cursor != null) {
        cursor.close();
      }
      close(db);
    }
    return documentsData;
  }

  /**
   * Same as getDocumentsByNumbers, except the range applies to SHIFT, so every document of shifts
   * start to end is returned.
   */
  public DocumentsData getDocumentsByShifts(String fn, int start, int end) {
    SQLiteDatabase db = open();
    DocumentsData documentsData = new DocumentsData();
    Cursor cursor = null;

    try {
      cursor = db.query(
          TABLE_DOCUMENTS_DATA,
          new String[] {COLUMN_DATA},
          COLUMN_FN_SN + " = ? AND " + COLUMN_SHIFT + " >= ? AND " + COLUMN_SHIFT + " <= ?",
          new String[] {fn, String.valueOf(start), String.valueOf(end)},
          null,
          null,
          null
      );

      while(cursor.moveToNext()) {
        documentsData.add(cursor.getBlob(0));
      }
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
      close(db);
    }
    return documentsData;
  }

  /**
   * Rebuilds one Document from all EJ rows that match, one DocumentLine per row, even when the
   * rows belong to several documents. Each line carries its own number and shift so callers can
   * tell them apart.
   */
  public Document getDocumentsLinesByNumbers(String fn, int start, int end) {
    SQLiteDatabase db = open();
    Document document = new Document();
    Cursor cursor = null;

    try {
      cursor = db.query(
          TABLE_EJ,
          new String[] {COLUMN_LINE, COLUMN_DOUBLE_WIDTH, COLUMN_HEIGHT, COLUMN_FONT, COLUMN_LINESPACING, COLUMN_BRIGHTNESS, COLUMN_NUMBER, COLUMN_SHIFT},
          COLUMN_FN_SN + " = ? AND " + COLUMN_NUMBER + " >= ? AND " + COLUMN_NUMBER + " <= ?",
          new String[] {fn, String.valueOf(start), String.valueOf(end)},
          null,
          null,
          null);

      // The getInt/getString indexes follow the order of the projection array above, so a change
      // to that array needs matching index changes here.
      while(cursor.moveToNext()) {
        Document.DocumentLine line = new Document.DocumentLine();
        line.text = cursor.getString(0);
        line.doubleWidth = cursor.getInt(1);

        line.height = cursor.getInt(2);
        line.font = cursor.getInt(3);
        line.linespacing = cursor.getInt(4);
        line.brightness = cursor.getInt(5);

        line.number = cursor.getInt(6);
        line.shiftNumber = cursor.getInt(7);

        document.add(line);
      }
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
      close(db);
    }

    return document;
  }

  /**
   * Line-level twin of getDocumentsByShifts, which filters EJ on SHIFT instead of NUMBER.
   */
  public Document getDocumentsLinesByShifts(String fn, int start, int end) {
    SQLiteDatabase db = open();
    Document document = new Document();
    Cursor cursor = null;

    try {
      cursor = db.query(
          TABLE_EJ,
          new String[] {COLUMN_LINE, COLUMN_DOUBLE_WIDTH, COLUMN_HEIGHT, COLUMN_FONT, COLUMN_LINESPACING, COLUMN_BRIGHTNESS, COLUMN_NUMBER, COLUMN_SHIFT},
          COLUMN_FN_SN + " = ? AND " + COLUMN_SHIFT + " >= ? AND " + COLUMN_SHIFT + " <= ?",
          new String[] {fn, String.valueOf(start), String.valueOf(end)},
          null,
          null,
          null);

      while(cursor.moveToNext()) {
        Document.DocumentLine line = new Document.DocumentLine();
        line.text = cursor.getString(0);
        line.doubleWidth = cursor.getInt(1);

        line.height = cursor.getInt(2);
        line.font = cursor.getInt(3);
        line.linespacing = cursor.getInt(4);
        line.brightness = cursor.getInt(5);

        line.number = cursor.getInt(6);
        line.shiftNumber = cursor.getInt(7);

        document.add(line);
      }
    }
    finally {
      if (cursor != null) {
        cursor.close();
      }
      close(db);
    }

    return document;
  }

  /**
   * insert signals a failure, such as a row that already exists for the same (fn, number, shift)
   * key, by returning -1 rather than throwing, and this method returns normally in that case.
   */
  public void writeDocument(String fn, int shiftNum, int number, byte[] data, Date date) {
    SQLiteDatabase db = open();
    try {
      ContentValues values = new ContentValues();
      values.put(COLUMN_FN_SN, fn);
      values.put(COLUMN_NUMBER, number);
      values.put(COLUMN_SHIFT, shiftNum);
      values.put(COLUMN_TIMESTAMP, TIMESTAMP_FORMAT.format(date));
      values.put(COLUMN_DATA, data);
      db.insert(TABLE_DOCUMENTS_DATA, null, values);
    }
    finally {
      close(db);
    }
  }

  /**
   * Stores each line of document as its own EJ row, with LINE_NUMBER counting from 0 in getLines
   * order, all inside one transaction.
   */
  public void writeDocumentLines(String fn, int shiftNum, int number, Document document, Date date) {
    SQLiteDatabase db = open();
    try {
      db.beginTransaction();
      // A single ContentValues is reused: the key and timestamp are set once, and each pass
      // overwrites only the per-line entries.
      ContentValues values = new ContentValues();
      values.put(COLUMN_FN_SN, fn);
      values.put(COLUMN_NUMBER, number);
      values.put(COLUMN_SHIFT, shiftNum);
      values.put(COLUMN_TIMESTAMP, TIMESTAMP_FORMAT.format(date));

      int lineNum = 0;
      for(Document.DocumentLine line : document.getLines()) {
        values.put(COLUMN_LINE_NUMBER, lineNum);
        values.put(COLUMN_LINE, line.text);
        values.put(COLUMN_DOUBLE_WIDTH, line.doubleWidth);

        values.put(COLUMN_HEIGHT, line.height);
        values.put(COLUMN_FONT, line.font);
        values.put(COLUMN_LINESPACING, line.linespacing);
        values.put(COLUMN_BRIGHTNESS, line.brightness);
        if (db.insert(TABLE_EJ, null, values) == -1) {
          return;
        }
        lineNum++;
      }
      db.setTransactionSuccessful();
    }
    finally {
      // endTransaction commits only when setTransactionSuccessful has run, and it must come before
      // close.
      db.endTransaction();
      close(db);
    }
  }

  public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String path, SQLiteDatabase.CursorFactory factory, int version) {
      super(context, path, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
      // LINE_NUMBER is part of the key, so lines of one document stay distinct, and a second write
      // of the same document fails on its first line.
      db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EJ + "("
          + COLUMN_FN_SN + " STRING,"
          + COLUMN_NUMBER + " INTEGER,"
          + COLUMN_SHIFT + " INTEGER,"
          + COLUMN_LINE_NUMBER + " INTEGER,"
          + COLUMN_LINE + " TEXT,"
          + COLUMN_DOUBLE_WIDTH + " INTEGER,"
          + COLUMN_HEIGHT + " INTEGER,"
          + COLUMN_FONT + " INTEGER,"
          + COLUMN_LINESPACING + " INTEGER,"
          + COLUMN_BRIGHTNESS + " INTEGER,"
          + COLUMN_TIMESTAMP + " DATETIME,"
          + "PRIMARY KEY(" + COLUMN_FN_SN + ", " + COLUMN_NUMBER + ", " + COLUMN_SHIFT + ", " + COLUMN_LINE_NUMBER + ")"
          + ");");

      db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DOCUMENTS_DATA + "("
          + COLUMN_TIMESTAMP + " DATETIME,"
          + COLUMN_FN_SN + " STRING,"
          + COLUMN_NUMBER + " INTEGER,"
          + COLUMN_SHIFT + " INTEGER,"
          + COLUMN_DATA + " BLOB,"
          + "PRIMARY KEY(" + COLUMN_FN_SN + ", " + COLUMN_NUMBER + ", " + COLUMN_SHIFT + ")"
          + ");");

      db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_INFO + "("
          + COLUMN_NAME + " TEXT,"
          + COLUMN_VALUE + " TEXT,"
          + "PRIMARY KEY(" + COLUMN_NAME + ")"
          + ");");

      db.beginTransaction();
      // INSERT OR REPLACE on the NAME key keeps exactly one VERSION row, holding DATABASE_VERSION
      // as text.
      SQLiteStatement sqLiteStatement = db.compileStatement("INSERT OR REPLACE INTO " + TABLE_INFO + " VALUES('" + VALUE_VERSION + "', ?);");
      sqLiteStatement.bindString(1, String.valueOf(Journal.DATABASE_VERSION));
      sqLiteStatement.execute();
      db.setTransactionSuccessful();
      db.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
  }
}
