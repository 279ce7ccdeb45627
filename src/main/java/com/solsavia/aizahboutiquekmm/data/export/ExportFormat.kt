package com.solsavia.aizahboutiquekmm.data.export

/**
 * Both when expressions in exportData fail to compile until a new value gets its branches.
 */
enum class ExportFormat { CSV, EXCEL, PDF }
