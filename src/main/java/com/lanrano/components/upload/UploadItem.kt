package com.lanrano.components.upload

import com.tencent.kuikly.compose.ui.graphics.painter.Painter

/**
 * One entry in the upload list: an id, display name, an optional thumbnail painter,
 * its [UploadStatus], and the progress value.
 */
data class UploadItem(
    val id: String,
    val name: String = "",
    val thumbnail: Painter? = null,
    val status: UploadStatus = UploadStatus.DONE,
    val progress: Float = 0f,
)
