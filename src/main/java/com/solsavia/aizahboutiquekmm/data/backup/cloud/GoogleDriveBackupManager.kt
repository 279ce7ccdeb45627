/*
 * Backs up and restores files through Google Drive for a signed-in Google account. Construction
 * prepares a sign-in client that asks for email and the Drive file scope; an Activity launches its
 * intent, and handleSignInResult turns the returned account into a Drive service cached in
 * driveService. Upload, list, delete and download each reuse that cached service or build one from
 * the last signed-in account, run on the IO dispatcher, and report their outcome as a Result
 * instead of throwing. Uploads and listings go through one named folder in the user's Drive, which
 * is found by name and created on first upload. signOut clears the cached service so the next call
 * rebuilds it.
 */
package com.solsavia.aizahboutiquekmm.data.backup.cloud

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File as DriveFile
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

/**
 * Each instance caches its own Drive service, so a new instance rebuilds it on first use.
 */
class GoogleDriveBackupManager(private val context: Context) {

    companion object {
        /**
         * Log tag shared by every android.util.Log call in this class.
         */
        const val TAG = "GoogleDriveBackup"
    }

    /**
     * Assigned during construction, so it is non-null for any built instance; signOut still
     * reaches it through safe calls.
     */
    private var googleSignInClient: GoogleSignInClient? = null
    /**
     * Cached Drive client, set by initializeDriveService and cleared by signOut; every remote
     * operation falls back to initializeDriveService while it is null.
     */
    private var driveService: Drive? = null
    /**
     * Computed once at construction; folder lookup and folder creation both match on this exact
     * name.
     */
    private val backupFolderName: String = buildBackupFolderName()

    /**
     * Runs after the property initialisers above, so backupFolderName is already set when the
     * client is built.
     */
    init {
        initializeGoogleSignIn()
    }

    /**
     * Replaces each run of characters outside A-Z, a-z and 0-9 with one underscore, trims
     * underscores from both ends and appends Backups. For example, "My Shop!" becomes "My_Shop_",
     * then "My_Shop", giving "My_ShopBackups". A name with no letters or digits trims to blank and
     * falls back to the default name.
     */
    private fun buildBackupFolderName(): String {
        val rawName = "EasyBilling".ifBlank { "SampleShop" }
        val sanitized = rawName
            .replace(Regex("[^A-Za-z0-9]+"), "_")
            .trim('_')
            .ifBlank { "SampleShop" }
        return "${sanitized}Backups"
    }

    private fun initializeGoogleSignIn() {
        // The Drive file scope limits the app to files it created or opened; the email is
        // requested so it can be logged after sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    /**
     * Returns the client built at construction.
     */
    fun getSignInClient(): GoogleSignInClient? = googleSignInClient

    /**
     * Opens Google's account picker (email + Drive file scope) through the caller's launcher; the
     * launcher's result goes to handleSignInResult.
     */
    fun signIn(activity: Activity, launcher: ActivityResultLauncher<Intent>, onError: (String) -> Unit) {
        try {
            // The !! turns a missing client into a NullPointerException, which the catch reports
            // through onError like any other launch failure.
            launcher.launch(googleSignInClient!!.signInIntent)
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Failed to start Google Sign-In: ${e.message}", e)
            onError(e.message ?: "Google Sign-In failed")
        }
    }

    /**
     * True when the picker returned a signed-in account and the Drive service could be built for it.
     */
    suspend fun handleSignInResult(result: ActivityResult, context: Context): Boolean {
        return try {
            // await() throws when the task fails, for example when the user cancels the picker, so
            // that case ends in the catch and returns false.
            val account = GoogleSignIn.getSignedInAccountFromIntent(result.data).await()
            android.util.Log.d(TAG, "Signed in as ${account?.email}")
            // initializeDriveService reads the account Play services remembers as last signed in
            // rather than this account, and on success caches the service for later calls.
            account != null && initializeDriveService().isSuccess
        } catch (e: Exception) {
            android.util.Log.e(TAG, "Google Sign-In failed: ${e.message}", e)
            false
        }
    }

    /**
     * Returns the id of a non-trashed folder named backupFolderName, or null when none exists or
     * the query fails. Only UserRecoverableAuthIOException, raised while Drive consent is pending,
     * is retried. The waits after attempts one to four are 3, 5, 8 and 13 seconds, 29 seconds in
     * all, and a fifth such failure returns null. Any other exception returns null at once.
     */
    private suspend fun getBackupFolderId(drive: Drive): String? {
        return withContext(Dispatchers.IO) {
            repeat(5) { attempt ->
                try {
                    println("  → Querying Drive for backup folder (attempt ${attempt + 1}/5)...")
                    // Page size 1 and the files(id) field mask keep the response to a single id;
                    // if several folders share the name, whichever Drive lists first wins.
                    val result = drive.files().list()
                        .setQ("name='$backupFolderName' and mimeType='application/vnd.google-apps.folder' and trashed=false")
                        .setSpaces("drive")
                        .setFields("files(id)")
                        .setPageSize(1)
                        .execute()
                    val folderId = result.files?.firstOrNull()?.id
                    println("  ✅ Query successful, folder ID: ${folderId ?: "not found"}")
                    return@withContext result.files?.firstOrNull()?.id
                } catch (e: com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException) {
                    println("  ⚠️ UserRecoverableAuthIOException (attempt ${attempt + 1}/5): ${e.message}")
                    if (attempt < 4) {
                        val delaySeconds = when (attempt) {
                            0 -> 3
                            1 -> 5
                            2 -> 8
                            3 -> 13
                            else -> 21
                        }
                        println("  → Retrying in ${delaySeconds}s...")
                        println("  → Waiting for Google Play Services to handle consent...")
                        // delay suspends rather than blocks, so cancelling the calling coroutine
                        // also ends the wait.
                        delay(delaySeconds * 1000L)
                    } else {
                        println("  ❌ Max retries exceeded for getBackupFolderId after ${5 * 50}s of waiting")
                        android.util.Log.e(TAG, "Failed to find backup folder after 5 retries: ${e.message}", e)
                        return@withContext null
                    }
                } catch (e: Exception) {
                    println("  ❌ Get folder ID exception: ${e.javaClass.simpleName} - ${e.message}")
                    android.util.Log.e(TAG, "Failed to find backup folder: ${e.message}", e)
                    return@withContext null
                }
            }
            null
        }
    }

    /**
     * Returns an existing folder id or creates the folder. A null from getBackupFolderId means
     * either no folder or a failed query, and both lead to a create attempt. Creation retries on
     * the same schedule, but only for UserRecoverableAuthIOException; any other exception reaches
     * the outer catch and returns null.
     */
    private suspend fun getOrCreateBackupFolder(drive: Drive): String? {
        return withContext(Dispatchers.IO) {
            try {
                println("  → Checking for existing backup folder...")
                val existingId = getBackupFolderId(drive)
                if (existingId != null) {
                    println("  ✅ Existing backup folder found: $existingId")
                    return@withContext existingId
                }

                println("  → Creating new backup folder...")
                // The metadata sets no parents, so Drive places the new folder at the root of the
                // user's Drive.
                val folderMetadata = DriveFile().apply {
                    name = backupFolderName
                    mimeType = "application/vnd.google-apps.folder"
                }

                repeat(5) { attempt ->
                    try {
                        val folder = drive.files().create(folderMetadata)
                            .setFields("id")
                            .execute()
                        android.util.Log.d(TAG, "Backup folder created: ${folder.id}")
                        println("  ✅ Backup folder created: ${folder.id}")
                        return@withContext folder.id
                    } catch (e: com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException) {
                        println("  ⚠️ UserRecoverableAuthIOException creating folder (attempt ${attempt + 1}/5): ${e.message}")
                        if (attempt < 4) {
                            val delaySeconds = when (attempt) {
                                0 -> 3
                                1 -> 5
                                2 -> 8
                                3 -> 13
                                else -> 21
                            }
                            println("  → Retrying in ${delaySeconds}s...")
                            println("  → Waiting for Google Play Services to handle consent...")
                            delay(delaySeconds * 1000L)
                        } else {
                             println("  ❌ Max retries exceeded for creating folder after ${5 * 50}s of waiting")
                             android.util.Log.e(TAG, "Failed to create backup folder after 5 retries: ${e.message}", e)
                             return@withContext null
                        }
                    }
                }
                null
            } catch (e: Exception) {
                println("  ❌ Create folder exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "Failed to create backup folder: ${e.message}", e)
                null
            }
        }
    }

    /**
     * Builds a Drive client for the account Play services remembers as last signed in and caches
     * it in driveService. Returns a "Not signed in" failure when there is no such account; any
     * exception while building is returned as a failure rather than thrown.
     */
    suspend fun initializeDriveService(): Result<Drive> {
        return withContext(Dispatchers.IO) {
            try {
                val account = GoogleSignIn.getLastSignedInAccount(context)
                if (account == null) {
                    return@withContext Result.failure(Exception("Not signed in"))
                }

                println("GoogleDriveBackupManager: Initializing Drive service...")
                println("  Account: ${account.email}")
                println("  → Creating GoogleAccountCredential...")
                
                // Use GoogleAccountCredential for proper OAuth token handling
                val credential = GoogleAccountCredential.usingOAuth2(
                    context,
                    listOf(DriveScopes.DRIVE_FILE)
                )
                credential.setSelectedAccount(account.account)
                println("  ✅ GoogleAccountCredential created")

                println("  → Creating Drive service with OAuth token...")
                // The request initializer comes from the signed-in account, with NetHttpTransport
                // for HTTP and GsonFactory for JSON. The aizah.drive.url system property can
                // replace the root URL; when it is unset, the standard Drive endpoint is used.
                val service = Drive.Builder(
                    com.google.api.client.http.javanet.NetHttpTransport(),
                    GsonFactory(),
                    GoogleSignIn.requestInitializer(account)
                )
                    .setRootUrl(System.getProperty("aizah.drive.url") ?: Drive.DEFAULT_ROOT_URL)
                    .setApplicationName("SampleShop")
                    .build()

                driveService = service
                println("✅ Drive service initialized successfully with proper OAuth token")
                android.util.Log.d(TAG, "Drive service initialized successfully")
                return@withContext Result.success(service)
            } catch (e: Exception) {
                println("❌ Failed to initialize Drive service: ${e.message}")
                e.printStackTrace()
                android.util.Log.e(TAG, "Failed to initialize Drive service: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Uploads a local file into the backup folder, creating the folder first if needed, and
     * returns the new Drive file id. It fails if no service can be built or no folder id is
     * obtained; the upload itself is made once, without retries.
     */
    suspend fun uploadBackup(backupFile: java.io.File): Result<String?> {
        return withContext(Dispatchers.IO) {
            try {
                // Reuses the cached client or builds one. A build failure becomes null here, so
                // the generic message below replaces the original cause.
                val service = driveService ?: initializeDriveService().getOrNull()
                if (service == null) {
                    return@withContext Result.failure(Exception("Drive service not initialized"))
                }

                val folderId = getOrCreateBackupFolder(service)
                if (folderId == null) {
                    return@withContext Result.failure(Exception("Failed to create backup folder"))
                }

                val fileMetadata = DriveFile().apply {
                    name = backupFile.name
                    parents = listOf(folderId)
                    // Stores epoch time in milliseconds as a raw number, not a formatted date.
                    description = "Backup created on ${System.currentTimeMillis()}"
                }

                // The MIME type is always application/zip, whatever the file's real content or
                // extension.
                val fileContent = FileContent("application/zip", backupFile)

                val uploadedFile = service.files().create(fileMetadata, fileContent)
                    .setFields("id,webViewLink,size,createdTime")
                    .execute()

                android.util.Log.d(TAG, "Backup uploaded: ${uploadedFile.id}")
                println("✅ Backup uploaded to Drive: ${uploadedFile.id}")
                return@withContext Result.success(uploadedFile.id)
            } catch (e: Exception) {
                println("❌ Upload exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "Upload failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Lists files directly inside the backup folder. A missing folder yields success with an empty
     * list; because getBackupFolderId also returns null on query errors, such errors likewise read
     * as no backups. Only one page is fetched, so at most 100 entries come back.
     */
    suspend fun listRemoteBackups(): Result<List<DriveFile>> {
        return withContext(Dispatchers.IO) {
            try {
                val service = driveService ?: initializeDriveService().getOrNull()
                if (service == null) {
                    return@withContext Result.failure(Exception("Drive service not initialized"))
                }

                val folderId = getBackupFolderId(service)
                if (folderId == null) {
                    return@withContext Result.success(emptyList())
                }
                // Matches direct children only; the contents of nested folders are not included.
                val query = "'$folderId' in parents and trashed=false"

                val files = service.files().list()
                    .setQ(query)
                    .setSpaces("drive")
                    .setFields("files(id,name,createdTime,size,quotaBytesUsed,modifiedTime,webViewLink)")
                    .setPageSize(100)
                    .execute()

                // Drive can omit the files array, so a null array becomes an empty list.
                val fileList = files.files ?: emptyList()
                android.util.Log.d(TAG, "Found ${fileList.size} backups on Drive")
                println("✅ Listed ${fileList.size} cloud backups")
                return@withContext Result.success(fileList)
            } catch (e: Exception) {
                println("❌ List exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "List backups failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Takes any Drive file id. files().delete removes the file outright rather than moving it to
     * the trash. Success always carries true, and errors such as an unknown id come back as
     * failures.
     */
    suspend fun deleteRemoteBackup(fileId: String): Result<Boolean> {
        return withContext(Dispatchers.IO) {
            try {
                val service = driveService ?: initializeDriveService().getOrNull()
                if (service == null) {
                    return@withContext Result.failure(Exception("Drive service not initialized"))
                }

                service.files().delete(fileId).execute()
                android.util.Log.d(TAG, "Backup deleted: $fileId")
                println("✅ Backup deleted from Drive: $fileId")
                return@withContext Result.success(true)
            } catch (e: Exception) {
                println("❌ Delete exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "Delete failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Streams the file's content into outputFile, replacing any existing content. The nested use
     * calls close both streams after copyTo, and the same File is returned on success.
     */
    suspend fun downloadBackup(fileId: String, outputFile: java.io.File): Result<java.io.File> {
        return withContext(Dispatchers.IO) {
            try {
                val service = driveService ?: initializeDriveService().getOrNull()
                if (service == null) {
                    return@withContext Result.failure(Exception("Drive service not initialized"))
                }

                val inputStream = service.files().get(fileId).executeMediaAsInputStream()
                val outputStream = FileOutputStream(outputFile)

                inputStream.use { input -> outputStream.use { input.copyTo(it) } }

                android.util.Log.d(TAG, "Backup downloaded: $fileId")
                println("✅ Backup downloaded: $fileId")
                return@withContext Result.success(outputFile)
            } catch (e: Exception) {
                println("❌ Download exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "Download failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    suspend fun downloadBackupToUri(fileId: String, outputUri: Uri, contentResolver: ContentResolver): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                val service = driveService ?: initializeDriveService().getOrNull()
                if (service == null) {
                    return@withContext Result.failure(Exception("Drive service not initialized"))
                }

                val inputStream = service.files().get(fileId).executeMediaAsInputStream()
                // openOutputStream can return null; in that case the already opened Drive stream
                // is closed before the failure is returned.
                val outputStream = contentResolver.openOutputStream(outputUri)
                    ?: run {
                        inputStream.close()
                        return@withContext Result.failure(Exception("Unable to open output stream"))
                    }

                // The input stream closes first inside the inner use block, then the output stream
                // when the outer block ends.
                outputStream.use { outStream ->
                    inputStream.use { inStream ->
                        inStream.copyTo(outStream)
                    }
                }

                android.util.Log.d(TAG, "Backup downloaded to Uri: $fileId")
                println("✅ Backup downloaded to Uri: $fileId")
                return@withContext Result.success(Unit)
            } catch (e: Exception) {
                println("❌ Download exception: ${e.javaClass.simpleName} - ${e.message}")
                android.util.Log.e(TAG, "Download failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Signs out of the Google client and drops the cached Drive service. The next operation then
     * rebuilds it, and that rebuild fails with "Not signed in". If signOut throws, driveService
     * keeps its value.
     */
    suspend fun signOut(): Result<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                googleSignInClient?.signOut()?.await()
                driveService = null
                android.util.Log.d(TAG, "Signed out successfully")
                return@withContext Result.success(Unit)
            } catch (e: Exception) {
                android.util.Log.e(TAG, "Sign out failed: ${e.message}", e)
                return@withContext Result.failure(e)
            }
        }
    }

    /**
     * Reads the account Play services keeps across app launches, so it can be non-null before any
     * sign-in in this process.
     */
    fun getSignedInAccount(): GoogleSignInAccount? {
        return GoogleSignIn.getLastSignedInAccount(context)
    }

    /**
     * True only means an account is remembered; it does not show whether the Drive scope was
     * granted or whether a service is cached.
     */
    fun isSignedIn(): Boolean {
        return getSignedInAccount() != null
    }
}
