/*
 * kind picks one of five behaviours. Kind 0 claims a DataStore file by registering its absolute
 * path in a shared set. Kind 1 checks that a preferences file has the right extension. Kinds 2 and
 * 3 build an OpenHelper or a new SQLite statement. Any other kind reports whether a Transition has
 * settled at PostExit. Each result comes back as Any, so the caller casts it.
 */
package app.stream

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.core.Transition
import androidx.room.SharedSQLiteStatement
import app.database.OpenHelper
import app.database.OpenHelperConfig
import app.preferences.PreferencesFileProducer
import java.io.File

// Several small suppliers share this class; kind selects which one runs on source.
class FileSupplier(val source: Any, val kind: Int
) : (() -> Any) {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val file = (source as FileDataStore).fileSupplier.invoke() as File
        // Keying on the absolute path makes two relative paths to the same file count as one
        // claim.
        val absolutePath = file.absolutePath
        // The check and the add run under one lock, so two threads cannot both pass the check for
        // the same path.
        synchronized(FileDataStore.lock) {
          // If the path is already registered, check throws IllegalStateException and nothing is
          // added.
          check(!FileDataStore.activeFiles.contains(absolutePath)) {
            "There are multiple DataStores active for the same file: $file. You should " +
                "either maintain your DataStore as a singleton or confirm that there is " +
                "no two DataStore's active on the same file (by confirming that the scope " +
                "is cancelled)."
          }
          FileDataStore.activeFiles.add(absolutePath)
        }
        return file
      }
      1 -> {
        val file = (source as PreferencesFileProducer).invoke() as File
        // The extension is the text after the last dot, so "user.preferences_pb" passes and
        // "user.pb" throws.
        check(file.extension == "preferences_pb") {
          "File extension for file: $file does not match required extension for Preferences" +
              " file: preferences_pb"
        }
        return file
      }
      2 -> {
        return OpenHelper(source as OpenHelperConfig)
      }
      3 -> {
        return (source as SharedSQLiteStatement).createNewStatement()
      }
      else -> {
        // This branch covers every kind outside 0 to 3, negatives included. It returns Boolean
        // true only when both current and target state are PostExit.
        val transition = source as Transition<*>
        return transition.currentState == EnterExitState.PostExit &&
            transition.targetState == EnterExitState.PostExit
      }
    }
  }
}
