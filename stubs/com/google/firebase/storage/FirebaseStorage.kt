// Stand-in for Firebase Storage, a server that can't be had: an in-memory bucket. It starts empty,
// keeps the bytes uploaded to each path for as long as the process runs, and answers the download
// URL of an object it holds. Like the real client, it needs the default FirebaseApp, whose package
// names the bucket.
package com.google.firebase.storage

import com.google.firebase.FirebaseApp

class FirebaseStorage private constructor(internal val bucket: String) {

    /** Stored objects by path ("products/1.jpg"). */
    internal val objects = HashMap<String, StoredObject>()

    /** An uploaded object: its bytes and the download token its upload was given. */
    internal class StoredObject(val bytes: ByteArray, val token: String)

    /** The root of the bucket. */
    val reference: StorageReference get() = StorageReference("", this)

    companion object {
        private val defaultInstance by lazy {
            FirebaseStorage("${FirebaseApp.getInstance().applicationContext.packageName}.appspot.com")
        }

        @JvmStatic
        fun getInstance(): FirebaseStorage = defaultInstance
    }
}
