/*
 * Opens the system folder-tree picker as soon as a dialog fragment starts, keeps the granted URI
 * access permanently, and reports the chosen tree URI or the cancellation to the host activity.
 * The host activity must implement FolderCallback, which onAttach enforces. The pickerLaunched
 * flag survives state saving, so a recreated fragment does not open the picker a second time.
 * Builder creates a retained instance and shows it, which triggers onStart and the picker.
 * getNativePath separately turns a tree URI into a file-system path string.
 */
package ru.obvonex.drivers10.fptr.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class FolderChooserDialog extends DialogFragment {
    private String initialPath;
    private int chooseResId;
    private int cancelResId;
    private String tag;
    /**
     * Set in onAttach from the host activity; onActivityResult reports through it.
     */
    private FolderCallback callback;

    private static final int REQUEST_CODE = 12345;
    /**
     * Marks that the picker was opened; it is saved and restored so that only the first onStart
     * opens it.
     */
    private boolean pickerLaunched = false;

    public FolderChooserDialog() {
        chooseResId = android.R.string.ok;
        cancelResId = android.R.string.cancel;
    }

    /**
     * Возвращает нативный путь к папке.
     */
    @Nullable
    public static String getNativePath(@NonNull Context context, @NonNull Uri treeUri) {
        // Only content URIs are handled; any other scheme gives null.
        if (!"content".equalsIgnoreCase(treeUri.getScheme())) {
            return null;
        }

        // A tree document id has the form "volume:relative". For example, "primary:Download/Logs"
        // gives "primary" and "Download/Logs", so the result is the external storage directory
        // plus "/Download/Logs". An id with no colon gives an empty relative part and a path
        // ending in "/".
        String rawDocId = DocumentsContract.getTreeDocumentId(treeUri);
        String[] split = rawDocId.split(":");
        String volumeId = split[0];
        String relPath = split.length > 1 ? split[1] : "";

        // Встроенная память
        if ("primary".equalsIgnoreCase(volumeId)) {
            return Environment.getExternalStorageDirectory() + "/" + relPath;
        }

        // Встроенная память для "Home"
        if ("home".equalsIgnoreCase(volumeId)) {
            return Environment.getExternalStorageDirectory() + "/Documents/" + relPath;
        }

        // SD-карта или другое съемное: /storage/XXXX-XXXX/...
        return "/storage/" + volumeId + "/" + relPath;
    }

    /**
     * Вызывает системный диалог выбора директории.
     * @return true, если диалог был запущен, false, если фрагмент не добавлен.
     */
    public boolean launchFolderPicker() {
        if (!isAdded()) return false;

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        // REQUEST_CODE ties the picker result to the branch in onActivityResult; other request
        // codes are ignored there.
        startActivityForResult(intent, REQUEST_CODE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Taking the persistable grant keeps read and write access to the tree after a
                // restart, which the persistable flag on the launch intent allows.
                Uri treeUri = data.getData();
                // Сохраняем права на доступ для постоянного доступа к папке
                requireActivity().getContentResolver().takePersistableUriPermission(treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION |
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                
                if (callback != null) {
                    callback.onFolderSelection(this, treeUri);
                }
            } else {
                if (callback != null) {
                    callback.onFolderChooserDismissed(this);
                }
            }
            // The fragment dismisses itself after either outcome, once the callback has run.
            dismiss();
        }
    }

    public interface FolderCallback {
        void onFolderSelection(@NonNull FolderChooserDialog dialog, @NonNull Uri folder);

        void onFolderChooserDismissed(@NonNull FolderChooserDialog dialog);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement FolderCallback fails at once with a
        // RuntimeException.
        if (context instanceof FolderCallback) {
            callback = (FolderCallback) context;
        } else {
            throw new RuntimeException("Host activity must implement FolderCallback");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring the flag stops onStart from reopening the picker while its result is still
        // pending for the recreated fragment.
        if (savedInstanceState != null) {
            pickerLaunched = savedInstanceState.getBoolean("pickerLaunched", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pickerLaunched", pickerLaunched);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Запускаем системный пикер при старте, если это еще не было сделано
        if (!pickerLaunched && isAdded()) {
            // The flag is set before launching, so a later onStart does not open a second picker.
            pickerLaunched = true;
            launchFolderPicker();
        }
    }

    public static class Builder {
        private final Context context;
        private String initialPath;
        private int chooseResId;
        private int cancelResId;
        private String tag;
        private FragmentManager fragmentManager;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Copies the builder's values into a new fragment, retains it across configuration
         * changes, and shows it under the given tag; the picker itself opens in the fragment's
         * onStart.
         */
        public FolderChooserDialog show(FragmentManager manager) {
            FolderChooserDialog fcd = new FolderChooserDialog();
            fcd.initialPath = this.initialPath;
            fcd.chooseResId = this.chooseResId;
            fcd.cancelResId = this.cancelResId;
            fcd.tag = this.tag;
            fcd.setRetainInstance(true);
            fcd.show(manager, tag);
            return fcd;
        }

        public Builder cancelButton(int resId) {
            this.cancelResId = resId;
            return this;
        }

        public Builder chooseButton(int resId) {
            this.chooseResId = resId;
            return this;
        }

        public Builder initialPath(String path) {
            this.initialPath = path;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }
    }
}
