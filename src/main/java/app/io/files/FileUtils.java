package app.io.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Objects;

public final class FileUtils {

    /**
     * Создаёт папку, если её ещё нет. Существующий файл, не являющийся папкой, удаляется.
     *
     * @param outputDir Папка, которую нужно создать
     * @throws FileUtils.CreateDirectoryException если файл не удалось удалить или папку не удалось создать
     */
    public static void ensureDirectory(File outputDir) throws CreateDirectoryException {
        if (outputDir.exists()) {
            if (outputDir.isDirectory()) {
                return;
            }
            // A plain file in the way is removed first; if it cannot be, the cause records that
            // the destination exists.
            if (!outputDir.delete()) {
                CreateDirectoryException e = new CreateDirectoryException(outputDir.getAbsolutePath());
                e.initCause(new DestinationExistsException(outputDir.getAbsolutePath()));
                throw e;
            }
        }
        // mkdirs returns false if another caller made the folder first, so isDirectory rechecks
        // before failing.
        if (!outputDir.mkdirs() && !outputDir.isDirectory()) {
            throw new CreateDirectoryException(outputDir.getAbsolutePath());
        }
    }

    /**
     * Перемещает файл через {@link File#renameTo(File)}, предварительно удаляя файл назначения.
     *
     * @param documentFile       Файл, который нужно переместить
     * @param targetDocumentFile Место, куда следует переместить файл
     * @throws RenameFailedException Если переместить не удалось; причина, если известна,
     *                               доступна через {@link Throwable#getCause()}
     */
    public static void moveFile(File documentFile, File targetDocumentFile) throws RenameFailedException {
        Objects.requireNonNull(documentFile);
        // renameTo may not overwrite on every platform, so the target is deleted first; its result
        // is ignored and a leftover target shows up below as the cause.
        targetDocumentFile.delete();
        if (!documentFile.renameTo(targetDocumentFile)) {
            IOException cause;
            // Causes are checked from most specific, left as null when none applies: target still
            // present, missing source parent, then missing source.
            if (targetDocumentFile.exists()) {
                cause = new DestinationExistsException(targetDocumentFile.getAbsolutePath());
            } else if (documentFile.getParentFile() != null && !documentFile.getParentFile().exists()) {
                cause = new SourceNotFoundException(documentFile.getAbsolutePath());
            } else if (!documentFile.exists()) {
                cause = new FileNotFoundException(documentFile.getAbsolutePath());
            } else {
                cause = null;
            }
            RenameFailedException e = new RenameFailedException("Unknown error renaming " + documentFile.getAbsolutePath() + " to " + targetDocumentFile.getAbsolutePath());
            e.initCause(cause);
            throw e;
        }
    }

    public static final class RenameFailedException extends IOException {

        public RenameFailedException(String message) {
            super(message);
        }
    }

    public static final class SourceNotFoundException extends FileNotFoundException {

        public SourceNotFoundException(String message) {
            super(message);
        }
    }

    public static final class DestinationExistsException extends IOException {
        public DestinationExistsException(String message) {
            super(message);
        }

    }

    public static final class CreateDirectoryException extends IOException {

        public CreateDirectoryException(String message) {
            super(message);
        }
    }

}
