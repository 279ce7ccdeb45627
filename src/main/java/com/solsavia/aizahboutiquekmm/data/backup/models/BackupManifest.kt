/*
 * Holds serializable backup metadata: the listed files, the compression level and sizes, and a
 * creation time.
 */
package com.solsavia.aizahboutiquekmm.data.backup.models

import kotlinx.datetime.Clock
import kotlinx.serialization.Serializable

/**
 * Fields missing when decoding take these defaults, so createdAt then takes the current time.
 */
@Serializable
data class BackupManifest(
    val version: String = "1.0",
    val files: List<String> = emptyList(),
    val compressionLevel: Int = 6,
    val originalSize: Long = 0,
    val compressedSize: Long = 0,
    val createdAt: Long = Clock.System.now().toEpochMilliseconds()
)
