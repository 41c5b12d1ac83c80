/*
 * Keeps terminal operation records (terminal ID, slip number, response status) that must survive
 * between sessions, and offers static helpers for two ways of storing them. A single record is
 * saved to, loaded from and deleted from a fixed file name in a static cache directory. Each of
 * those three calls first fills that directory from Utils.getFilePath() if neither an earlier call
 * nor setFilePath has set it. A whole LinkedList of records is written to, or merged from, a file
 * the caller passes to saveConfirms and loadConfirms. The list helpers append, look up from the
 * tail and remove entries by value, using equals on all three fields, so a list filled through
 * addLast or loadConfirms holds no duplicates.
 */
package ru.galtatra.connector.lib;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;

import org.spongycastle.asn1.cmc.ActionNomenclatureDao;

import ru.galtatra.connector.utils.Utils;

/**
 * Объект хранится между сессиями.
 *
 */

public class ConfirmOperationData implements Serializable {
    /**
     * Static and shared by all instances, so it is not part of the serialized form; it stays null
     * until setDefaultFilePath or setFilePath assigns it.
     */
    private static File cacheDir;
    public static final String FILE_NAME = "cod.dat";
    /**
     * These three fields are what gets serialized and what equals compares.
     */
    public  String terminalID;
    public  String slipNumber;
    public String termResponseStatus;
    private static String logName = "ConfirmOperationData: ";

    public ConfirmOperationData(String terminalID, String slipNumber, String termResponseStatus) {
        this.terminalID = terminalID;
        this.slipNumber = slipNumber;
        this.termResponseStatus = termResponseStatus;
    }


    /**
     * Appends at the tail only when no equal entry exists, and the scan runs over the whole list
     * even after a match. Returns false for a null list or a duplicate, and true when the entry is
     * added. For example, with a list holding (T1, 5, OK), adding a new (T1, 5, OK) returns false
     * and the list keeps one entry.
     */
    public static boolean addLast(LinkedList<ConfirmOperationData> confirmOperationDataList, ConfirmOperationData _confirmOperationData) {
        if (confirmOperationDataList != null) {
            // Если такой объект уже есть в списке - добавлять не нужно.
            Iterator<ConfirmOperationData> descendingIterator = confirmOperationDataList.descendingIterator();
            boolean isAlreadyHashData = false;
            while (descendingIterator.hasNext()) {
                ConfirmOperationData next = descendingIterator.next();
                if (next.equals(_confirmOperationData)) isAlreadyHashData = true;
            }
            if (isAlreadyHashData) return false;
            else {
                confirmOperationDataList.offer(_confirmOperationData);
                return true;
            }
        }
        return false;
    }

    /**
     * The snapshot file is removed from the cache directory; like load and save, this method falls
     * back to Utils.getFilePath() when no directory is set.
     */
    public static void deleteConfirmOperation() {
        setDefaultFilePath();
        if (cacheDir == null) return;
        String filePath = cacheDir.getPath() + "/" + FILE_NAME;

        File cofDatFile = new File(filePath);
        if (cofDatFile.exists()) {
            cofDatFile.delete();
        }
    }


    /**
     * Walks from tail to head and removes every entry equal to the given one, not just the last,
     * and also drops any null entries it passes. Removal goes through the iterator so the walk is
     * not broken. Does nothing for a null or empty list or a null argument.
     */
    public static void deleteLast(LinkedList<ConfirmOperationData> confirmOperationDataList, ConfirmOperationData confirmOperationData) {
        if (confirmOperationDataList != null && !confirmOperationDataList.isEmpty() && confirmOperationData != null ) {
            Iterator<ConfirmOperationData> descendingIterator = confirmOperationDataList.descendingIterator();
            while (descendingIterator.hasNext()) {
                ConfirmOperationData next = descendingIterator.next();
                if (next == null) {
                    descendingIterator.remove();
                } else {
                    if (next.equals(confirmOperationData))
                        descendingIterator.remove();
                }
            }

        }
    }

    /**
     * Returns the tail entry, or null for a null or empty list, instead of the exception
     * LinkedList.getLast throws on an empty list.
     */
    public static ConfirmOperationData getLast(LinkedList<ConfirmOperationData> confirmOperationDataList) {
        ConfirmOperationData last = null;
        if (confirmOperationDataList != null && !confirmOperationDataList.isEmpty()) {
            last = confirmOperationDataList.getLast();
        }
        return last;
    }

    /**
     * Reads the single saved record. Returns null when no directory can be found, when the file is
     * absent, when the stored object is of another type, or when reading fails, in which case the
     * stack trace is printed.
     */
    public static ConfirmOperationData loadConfirmOperation() {
        ConfirmOperationData confirmOperationData = null;
        setDefaultFilePath();
        if (cacheDir != null) {
            String filePath = cacheDir.getPath() + "/" + FILE_NAME;
            File f = new File(filePath);
            if (f.exists()) {
                try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f))) {
                    Object readData = ois.readObject();
                    if (readData instanceof ConfirmOperationData) {
                        confirmOperationData = (ConfirmOperationData) readData;
                    }
                    // The result is logged at error level even on success, including when it is
                    // null.
                    Utils.logError("cod is " + confirmOperationData);

                } catch (FileNotFoundException fnfe) {
                    fnfe.printStackTrace();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                } catch (ClassNotFoundException cnfe) {
                    cnfe.printStackTrace();
                }
            }
        }


        return confirmOperationData;
    }

    /**
     * Does nothing without a directory or with a null record. The stream opens with append set to
     * false, so each save replaces the previous record rather than adding to it.
     */
    public static void saveConfirmOperation(ConfirmOperationData confirmOperationData) {
        setDefaultFilePath();
        if (cacheDir == null) return;
        if (confirmOperationData == null) return;

        //Создаем пустой файл
        String filePath = cacheDir.getPath() + "/" + FILE_NAME;

        File f = new File(filePath);
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            //Записываем в него объект
            try (ObjectOutputStream oot = new ObjectOutputStream(new FileOutputStream(f, false))) {
                oot.writeObject(confirmOperationData);
            } catch (FileNotFoundException fnfe) {
                fnfe.printStackTrace();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }


    /**
     * Merges the list stored in the file into the given list. Each stored entry not already
     * present by equals is appended at the tail in stored order, so existing entries keep their
     * place. For example, a list [A] and a stored [A, B] give [A, B].
     */
    public static void loadConfirms(File file, LinkedList<ConfirmOperationData> list) {
        ActionNomenclatureDao.log(new StringBuilder(), logName, "loadConfirms");
        try {
            if (!file.exists()) {
                Utils.logDebug(logName + "loadDataFromFile file don`t exists");
                return;
            } else {
                Utils.logDebug(logName + "load data from file, file exists");
            }
            // A null list fails at contains and is caught below. Errors outside the IOException
            // and NullPointerException branches, such as ClassNotFoundException from readObject, a
            // stored object that is not a LinkedList, or a null file, reach the outer catch.
            try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(file))) {
                LinkedList<ConfirmOperationData> objects = (LinkedList<ConfirmOperationData>) ois.readObject();
                for (ConfirmOperationData d : objects) {
                    if (!list.contains(d)) {
                        list.offer(d);
                        Utils.logDebug(logName + "added");
                    }
                    Utils.logDebug(logName + "TID = " + d.terminalID + " num = " + d.slipNumber + " status = " + d.termResponseStatus);
                }
            } catch (IOException ex) {
                Utils.logError(logName + "ClassNotFoundException " + ex.getMessage());
            } catch (NullPointerException np) {
                Utils.logError(logName + "NullPointerException " + np.getMessage());
            }
        } catch (Exception ex) {
            Utils.logError(logName + "FileNotFoundException " + ex.getMessage());
        }

    }

    /**
     * Overwrites the file with the whole list. The file is created even when the list is empty,
     * and an empty list is written too, so older content does not stay in the file.
     */
    public static void saveConfirms(File file, LinkedList<ConfirmOperationData> list) {
        ActionNomenclatureDao.log(new StringBuilder(), logName, "saveConfirms");
        try {
            if (!file.exists()) {
                Utils.logDebug(logName + "create file");
                file.createNewFile();
            }
            if (list.isEmpty()) Utils.logDebug(logName + "list is empty");
            // Entries are logged from tail to head before writing, but the list itself is written
            // in its own order.
            Iterator<ConfirmOperationData> descendingIterator = list.descendingIterator();
            while (descendingIterator.hasNext()) {
                ConfirmOperationData next = descendingIterator.next();
                Utils.logDebug(logName + "TID = " + next.terminalID + " num = " + next.slipNumber + " status = " + next.termResponseStatus);

            }
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(file, false))) {
                oos.writeObject(list);
                Utils.logDebug(logName + "save to file");
            } catch (IOException ex) {
                Utils.logError(logName + "FileNotFoundException " + ex.getMessage());
            }
        } catch (FileNotFoundException ex) {
            Utils.logError(logName + "FileNotFoundException " + ex.getMessage());
        } catch (IOException ex) {
            Utils.logError(logName + "FileNotFoundException " + ex.getMessage());
        } catch (NullPointerException np) {
            Utils.logError(logName + "NullPointerException " + np.getMessage());
        }
    }

    /**
     * Fills the directory only when it is unset, so a path from setFilePath is kept. After
     * setFilePath(null), the next call falls back to Utils.getFilePath() again.
     */
    private static void setDefaultFilePath() {
        if (ConfirmOperationData.cacheDir == null) {
            ConfirmOperationData.cacheDir = Utils.getFilePath();
        }
    }

    /**
     * Takes effect for later load, save and delete calls on the single record. The list methods
     * take their file as an argument and do not use this directory.
     */
    public static void setFilePath(File file) {
        ConfirmOperationData.cacheDir = file;
        Utils.logError("Confirm Data setFilePath = " + ConfirmOperationData.cacheDir);
    }

    /**
     * Two records are equal when terminal ID, slip number and status all match, with two nulls in
     * a field counted as a match. addLast, deleteLast and loadConfirms all rely on this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ConfirmOperationData that = (ConfirmOperationData) o;

        if (terminalID != null ? !terminalID.equals(that.terminalID) : that.terminalID != null)
            return false;
        if (slipNumber != null ? !slipNumber.equals(that.slipNumber) : that.slipNumber != null)
            return false;
        return termResponseStatus != null ? termResponseStatus.equals(that.termResponseStatus) : that.termResponseStatus == null;
    }

    @Override
    public String toString() {
        return "Terminal: " + terminalID + " Response: " + termResponseStatus + " Slip: " + slipNumber;
    }

    /**
     * Searches from tail to head and returns the newest entry whose terminal ID equals tid. If
     * none matches and tid is null or empty, the tail entry is returned instead; otherwise the
     * result is null. For example, with [(T1, 5, OK), (T2, 6, OK)], tid T1 gives the first entry,
     * tid null gives the second, and tid T9 gives null.
     */
    public static ConfirmOperationData getLast(LinkedList<ConfirmOperationData> mConfirmOperationDataList, String tid) {
        if (mConfirmOperationDataList != null) {
            Iterator<ConfirmOperationData> descendingIterator = mConfirmOperationDataList.descendingIterator();
            while (descendingIterator.hasNext()) {
                ConfirmOperationData next = descendingIterator.next();
                // Null entries and entries without a terminalID are skipped here.
                if (next != null && next.terminalID != null && next.terminalID.equals(tid)) return next;
            }
            if (!mConfirmOperationDataList.isEmpty()) {
                if (tid == null || tid.isEmpty())
                    return mConfirmOperationDataList.getLast();
            }

        }
        return null;
    }
}
