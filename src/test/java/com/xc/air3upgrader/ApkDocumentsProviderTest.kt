package com.xc.air3upgrader

import android.os.Bundle
import android.provider.DocumentsContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ApkDocumentsProviderTest {
    @Test
    fun listsAndOpensTheExternalFilesDirAndNothingOutsideIt() {
        val authority = "com.xc.air3upgrader.documents"
        // As the manifest declares it: exported, behind MANAGE_DOCUMENTS.
        Robolectric.buildContentProvider(ApkDocumentsProvider::class.java).create(app.packageManager.resolveContentProvider(authority, 0)!!)
        val dir = app.getExternalFilesDir(null)!!
        File(dir, "XCTrack.apk").writeText("apk")
        app.contentResolver.query(DocumentsContract.buildChildDocumentsUri(authority, dir.path), null, null as Bundle?, null)!!.use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("XCTrack.apk", it.getString(it.getColumnIndexOrThrow("_display_name")))
            val uri = DocumentsContract.buildDocumentUri(authority, it.getString(it.getColumnIndexOrThrow("document_id")))
            assertEquals("apk", app.contentResolver.openInputStream(uri)!!.use { input -> input.reader().readText() })
            // "wt" truncates: a shorter write leaves nothing of the old content.
            app.contentResolver.openOutputStream(uri, "wt")!!.use { output -> output.write("x".toByteArray()) }
            assertEquals("x", File(dir, "XCTrack.apk").readText())
        }
        val outside = File(dir, "../secret").path
        app.contentResolver.query(DocumentsContract.buildDocumentUri(authority, outside), null, null as Bundle?, null)!!.use {
            assertEquals(0, it.count)
        }
    }
}
