package com.lanrano.components.upload

/** Lifecycle state of a single upload entry. */
enum class UploadStatus { PENDING, UPLOADING, DONE, FAILED }
