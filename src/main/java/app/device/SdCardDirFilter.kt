/*
 * Accepts only directories whose name is two groups of four uppercase hex characters joined by a
 * hyphen, such as 1A2B-3C4D.
 */
package app.device

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

class SdCardDirFilter : FileFilter {
    override fun accept(file: File): Boolean {
        return file.isDirectory &&
                !file.name.contains("emulated") &&
                !file.name.contains("self") &&
                Pattern.compile("^[0-9A-F]{4}-[0-9A-F]{4}$").matcher(file.name).matches()
    }
}
