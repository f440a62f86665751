/*
 * Checks MediaFileHelper's temporary files and its name and MIME lookups under Robolectric. The
 * first test makes two recordings and then a photo. It checks where each file lands, its name
 * pattern, and that lastFilePath follows the newest file, so the order of creation matters. The
 * second test builds both a file Uri and a FileProvider content Uri for one photo and expects the
 * same name and type from each.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recorder's and camera's temporary files and the names of picked files. */
@RunWith(RobolectricTestRunner::class)
class MediaFileHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun recordingsGoToMusicAndPhotosToTheCacheAsDistinctFiles() {
        val first = MediaFileHelper.createAudioFile(context)
        val second = MediaFileHelper.createAudioFile(context)
        assertEquals(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), first.parentFile)
        assertTrue(first.name.startsWith("Voice_") && first.name.endsWith(".mp3") && first != second)
        // lastFilePath is shared state on the helper: after two recordings it holds the second
        // path, not the first.
        assertEquals(second.absolutePath, MediaFileHelper.lastFilePath)

        val photo = MediaFileHelper.createImageFile(context)
        assertEquals(context.cacheDir, photo.parentFile)
        assertTrue(photo.name.startsWith("JPEG_") && photo.name.endsWith(".jpg"))
        // Making the photo replaces the recording's path, so lastFilePath belongs to whichever
        // kind of file was made last.
        assertEquals(photo.absolutePath, MediaFileHelper.lastFilePath)
    }

    @Test
    fun namesAndTypesComeFromThePathOrTheProvider() {
        // FileProvider keeps the roots of its first call in the process; each test here has its own directories.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        val photo = MediaFileHelper.createImageFile(context)
        // The authority is the package name plus .fileprovider. FileProvider throws if no provider
        // with that authority covers the file's directory.
        val shared = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", photo)
        assertEquals(photo.name, MediaFileHelper.getFileName(context, Uri.fromFile(photo)))
        // A content Uri resolves through the provider rather than a plain path, yet it must give
        // the same name as the file Uri.
        assertEquals(photo.name, MediaFileHelper.getFileName(context, shared))
        assertEquals("image/jpeg", MediaFileHelper.getMimeType(context, Uri.fromFile(photo)))
        assertEquals("image/jpeg", MediaFileHelper.getMimeType(context, shared))
    }
}
