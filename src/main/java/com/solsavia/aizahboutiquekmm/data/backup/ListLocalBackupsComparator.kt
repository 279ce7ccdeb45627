/*
 * Orders files by last-modified time with the newest first, because the arguments are passed to
 * compareValues reversed.
 */
package com.solsavia.aizahboutiquekmm.data.backup

import java.io.File

class ListLocalBackupsComparator<T> : Comparator<File> {
    override fun compare(o1: File, o2: File): Int {
        return compareValues(
            o2.lastModified(),
            o1.lastModified()
        )
    }
}
