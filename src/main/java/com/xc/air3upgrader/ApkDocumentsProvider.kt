/*
 * Exposes the app's external files directory through the Storage Access Framework as a single
 * root, so the system picker and other apps can list, open and delete files there. Document IDs
 * are absolute file paths. Every ID-based call except isChildDocument goes through
 * resolveDocument, which canonicalizes the path and rejects anything outside the base directory.
 * queryDocument and queryChildDocuments describe files with the same columns, reporting
 * directories as folders and every other file with the APK MIME type. openDocument turns the mode
 * string into ParcelFileDescriptor flags, and deleteDocument removes one file.
 */
package com.xc.air3upgrader

import android.database.Cursor
import android.database.MatrixCursor
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract.Document
import android.provider.DocumentsContract.Root
import android.provider.DocumentsProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class ApkDocumentsProvider : DocumentsProvider() {

    /**
     * Nothing is prepared here; each call reads context and the external files directory when it
     * runs. Returning true reports that the provider loaded.
     */
    override fun onCreate(): Boolean {
        return true
    }

    override fun queryRoots(projection: Array<out String>?): Cursor {
        // A null projection falls back to the default columns; adding a value by column name skips
        // columns missing from the caller's projection.
        val result = MatrixCursor(projection ?: DEFAULT_ROOT_PROJECTION)

        context?.let { ctx ->
            val directory = ctx.getExternalFilesDir(null) ?: return result
            result.newRow().apply {
                add(Root.COLUMN_ROOT_ID, "apk_root")
                // The root's document ID is the base directory's absolute path, which
                // resolveDocument accepts because it equals the base path.
                add(Root.COLUMN_DOCUMENT_ID, directory.absolutePath)
                add(Root.COLUMN_TITLE, "AIR³ Upgrader")
                // FLAG_LOCAL_ONLY marks the content as stored on the device;
                // FLAG_SUPPORTS_IS_CHILD lets the framework call isChildDocument.
                add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE or Root.FLAG_SUPPORTS_IS_CHILD or Root.FLAG_LOCAL_ONLY)
                add(Root.COLUMN_ICON, R.drawable.ic_launcher_round_48)
            }
        }
        return result
    }

    override fun queryDocument(documentId: String, projection: Array<out String>?): Cursor {
        val result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
        // IDs outside the base directory, or paths that cannot be canonicalized, give an empty
        // cursor rather than an exception.
        val file = resolveDocument(documentId) ?: return result

        if (!file.exists()) {
            return result
        }

        result.newRow().apply {
            add(Document.COLUMN_DOCUMENT_ID, file.absolutePath)
            add(Document.COLUMN_DISPLAY_NAME, file.name) // Use filename from file system
            add(
                Document.COLUMN_MIME_TYPE,
                if (file.isDirectory) {
                    Document.MIME_TYPE_DIR
                } else {
                    "application/vnd.android.package-archive"
                }
            )
            // Directories ask to be shown newest first; files advertise only delete support, with
            // no write or rename flags.
            add(Document.COLUMN_FLAGS, if (file.isDirectory) Document.FLAG_DIR_PREFERS_LAST_MODIFIED else Document.FLAG_SUPPORTS_DELETE)
            add(Document.COLUMN_SIZE, file.length())
            add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
        }
        return result
    }

    override fun queryChildDocuments(parentDocumentId: String, projection: Array<out String>?, sortOrder: String?): Cursor {
        val result = MatrixCursor(projection ?: DEFAULT_DOCUMENT_PROJECTION)
        val parentDir = resolveDocument(parentDocumentId) ?: return result
        if (!parentDir.exists() || !parentDir.isDirectory) {
            return result
        }

        // listFiles returns null on an I/O error, and the cursor then stays empty.
        val children = parentDir.listFiles()
        // Sorted case-insensitively by name, so "b.apk" comes before "C.apk".
        children?.sortedBy { it.name.lowercase() }?.forEach { file ->
            result.newRow().apply {
                // Child IDs are absolute paths, so they can be passed back to queryDocument,
                // openDocument or deleteDocument.
                add(Document.COLUMN_DOCUMENT_ID, file.absolutePath)
                add(Document.COLUMN_DISPLAY_NAME, file.name) // Use filename from file system
                add(
                    Document.COLUMN_MIME_TYPE,
                    if (file.isDirectory) Document.MIME_TYPE_DIR else "application/vnd.android.package-archive"
                )
                add(Document.COLUMN_FLAGS, if (file.isDirectory) Document.FLAG_DIR_PREFERS_LAST_MODIFIED else Document.FLAG_SUPPORTS_DELETE)
                add(Document.COLUMN_SIZE, file.length())
                add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
            }
        }
        return result
    }

    override fun openDocument(documentId: String, mode: String, signal: CancellationSignal?): ParcelFileDescriptor {
        // A null result means the ID lies outside the base directory or its canonical path could
        // not be read.
        val file = resolveDocument(documentId) ?: throw FileNotFoundException("File not found: $documentId")
        if (!file.exists()) {
            throw FileNotFoundException("File not found: $documentId")
        }

        // "rw" opens read-write, "r" read-only, "w" write-only; a "t" truncates the file.
        val fileMode = when {
            // This check comes first because "rw" also contains "r"; for example "rwt" gives
            // MODE_READ_WRITE or MODE_TRUNCATE, "w" gives write-only, and "x" throws.
            mode.contains("r") && mode.contains("w") -> ParcelFileDescriptor.MODE_READ_WRITE
            mode.contains("r") -> ParcelFileDescriptor.MODE_READ_ONLY
            mode.contains("w") -> ParcelFileDescriptor.MODE_WRITE_ONLY
            else -> throw IllegalArgumentException("Invalid mode: $mode")
        } or if (mode.contains("t")) ParcelFileDescriptor.MODE_TRUNCATE else 0

        return ParcelFileDescriptor.open(file, fileMode)
    }

    override fun deleteDocument(documentId: String) {
        // File.delete removes only files and empty directories, and it returns false for a missing
        // file, so each of those cases ends in FileNotFoundException.
        val file = resolveDocument(documentId) ?: throw FileNotFoundException("File not found: $documentId")
        if (!file.delete()) {
            throw FileNotFoundException("Failed to delete: $documentId")
        }
    }

    /**
     * Appending the separator means "/a/bc" is not a child of "/a/b" and a path is never its own
     * child; any exception while canonicalizing returns false.
     */
    override fun isChildDocument(parentDocumentId: String, documentId: String): Boolean {
        return try {
            val parentPath = File(parentDocumentId).canonicalPath
            val childPath = File(documentId).canonicalPath
            childPath.startsWith(parentPath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Canonicalizing resolves ".." and symbolic links, so "base/../x" is rejected while the base
     * directory itself is accepted; the original, non-canonical File is returned.
     */
    private fun resolveDocument(documentId: String): File? {
        val baseDir = context?.getExternalFilesDir(null) ?: return null
        return try {
            val basePath = baseDir.canonicalPath
            val file = File(documentId)
            val path = file.canonicalPath
            if (path == basePath || path.startsWith(basePath + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        /**
         * Used whenever queryRoots receives a null projection.
         */
        private val DEFAULT_ROOT_PROJECTION = arrayOf(
            Root.COLUMN_ROOT_ID,
            Root.COLUMN_DOCUMENT_ID,
            Root.COLUMN_TITLE,
            Root.COLUMN_FLAGS,
            Root.COLUMN_ICON
        )
        private val DEFAULT_DOCUMENT_PROJECTION = arrayOf(
            Document.COLUMN_DOCUMENT_ID,
            Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE,
            Document.COLUMN_FLAGS,
            Document.COLUMN_SIZE,
            Document.COLUMN_LAST_MODIFIED
        )
    }
}
