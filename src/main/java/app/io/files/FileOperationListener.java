/*
 * Callbacks for directory creation, file move and file deletion events.
 */
package app.io.files;

import java.io.File;

public interface FileOperationListener {

    void onDirectoryEnsured(File directory);

    void onFileMoved(File file);

    void onFileDeleted(File file);

}
