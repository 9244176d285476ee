/*
 * install() is called at the start of each test that needs storage, and MyWorkTest calls it again
 * on every save(). Each call registers the media provider again, points the public folders at the
 * storage root and overwrites the same three files. It returns those files in listed order.
 */
package com.torvanor.layout.collagemaker

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import mediastore.MediaStoreProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The host's part: registers the stand-in media provider and writes three solid-colour pictures
 * into two folders of external storage, newest first in the order listed (red, green, blue).
 * Robolectric keeps the public folders (Download/...) apart from external storage; a device does
 * not, so they are put back under it.
 */
object TestMedia {
    fun install(): List<File> {
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val root = Environment.getExternalStorageDirectory()
        // Public folders then resolve under the root, so Downloads becomes <root>/Download, where
        // the tests write their saved pictures.
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath())
        return listOf(
            "Pictures/Trips/red.jpg" to Color.RED,
            "Pictures/Trips/green.jpg" to Color.GREEN,
            "DCIM/Camera/blue.jpg" to Color.BLUE
        ).mapIndexed { i, (path, colour) ->
            File(root, path).apply {
                parentFile!!.mkdirs()
                val bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)
                bitmap.eraseColor(colour)
                outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
                // Dates go i+1 minutes back (red 1 minute, green 2, blue 3), which makes red the
                // newest.
                setLastModified(System.currentTimeMillis() - (i + 1) * 60_000L)
            }
        }
    }
}
