package com.torvanor.layout.collagemaker.Modal

import android.net.Uri
import java.io.File

/**
 * One saved picture. Newer Android versions fill uri (a MediaStore row), older ones fill file, so
 * the other field stays null.
 */
data class Modal(
    var uri: Uri?,
    var file: File?,
    var name: String?,
    var selected: Boolean
)
