/*
 * Builds the app's runtime configuration from Firestore. getAppConfig reads one document from the
 * config collection and resolves each flag from its canonical key, then from an alternate key
 * where one exists, then from DEFAULT_CONFIG. It then loads two subdocuments from that document's
 * legal subcollection through fetchLegalDocument. A failed legal read is logged and treated as
 * empty, but a failure reading the config collection is rethrown to the caller.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import android.util.Log
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import kotlinx.coroutines.tasks.await

class FirestoreConfigRepositoryImpl : ConfigRepository {

    private val firestore = FirebaseFirestore.getInstance()

    companion object {
        private const val COLLECTION_NAME = "config"
        private const val COLLECTION_LEGAL = "legal"
        private const val LEGAL_DOC_PRIVACY_POLICY = "privacy_policy"
        private const val LEGAL_DOC_TERMS_AND_CONDITIONS = "terms_and_conditions"

        private const val FIELD_IS_TRIAL_VERSION = "is_trial_version"
        // Read only when FIELD_IS_TRIAL_VERSION is absent or not a Boolean;
        // LEGACY_FIELD_TRIAL_DAYS works the same way for trial days.
        private const val LEGACY_FIELD_IS_TRIAL_VERSION = "is_trail_version"
        private const val FIELD_TRIAL_DAYS = "trial_days"
        private const val LEGACY_FIELD_TRIAL_DAYS = "trail_days"
        private const val FIELD_CURRENT_VERSION = "current_version"
        private const val FIELD_FORCE_UPDATE = "force_update"
        private const val FIELD_APP_LINK = "app_link"
        private const val FIELD_SHOW_SUBSCRIPTION = "show_subscription"
        private const val FIELD_STOP_NEW_REGISTRATION = "stop_new_registration"
        private const val FIELD_HELP_LINE_EMAIL = "help_line_email"
        private const val FIELD_HELP_LINE_NUMBER = "help_line_number"
        private const val FIELD_TITLE = "title"
        private const val FIELD_CONTENT_MARKDOWN = "content_markdown"
        private const val LEGACY_FIELD_CONTENT = "content"
        private const val FIELD_VERSION = "version"
        private const val FIELD_EFFECTIVE_DATE = "effective_date"

        /** Hardcoded fallback used when no config document exists */
        val DEFAULT_CONFIG = AppConfig(
            currentVersion = "1.0.0",
            forceUpdate = false,
            appLink = "",
            isTrialVersion = false,
            showSubscription = false,
            stopNewRegistration = false,
            trialDays = 5,
            helpLineNumber = "",
            helpLineEmail = ""
        )
    }

    /**
     * Reads config/{configId}/legal/{docId}. A nonexistent document gives null data, so the result
     * is an empty map; any caught Exception is logged as a warning and also gives an empty map.
     */
    private suspend fun fetchLegalDocument(
        docRef: DocumentReference,
        docId: String
    ): Map<String, Any?> {
        return try {
            val doc = docRef.collection(COLLECTION_LEGAL).document(docId).get().await()
            doc.data ?: emptyMap()
        } catch (e: Exception) {
            Log.w("ConfigRepository", "Failed to fetch legal document '$docId': ${e.message}")
            emptyMap()
        }
    }

    override suspend fun getAppConfig(): AppConfig {
        // With no orderBy, Firestore returns documents in document-ID order, so if several exist,
        // the one with the lowest ID is used.
        return try {
            // Read the first document under 'config'
            val snapshot = firestore.collection(COLLECTION_NAME)
                .limit(1)
                .get()
                .await()
                .documents
                .firstOrNull()

            // A null snapshot means the collection is empty, and the method then returns
            // DEFAULT_CONFIG unchanged.
            if (snapshot == null || !snapshot.exists()) {
                Log.w("ConfigRepository", "No config documents found, using defaults")
                return DEFAULT_CONFIG
            }

            // Each field below is resolved on its own, so one wrongly typed value falls back by
            // itself without discarding the rest.
            val data = snapshot.data
            Log.d("ConfigRepository", "Fetched config from document ${snapshot.id}: $data")

            // Support both canonical and legacy key names.
            val isTrialVersion =
                data?.get(FIELD_IS_TRIAL_VERSION) as? Boolean
                    ?: data?.get(LEGACY_FIELD_IS_TRIAL_VERSION) as? Boolean
                    ?: DEFAULT_CONFIG.isTrialVersion

            // Any numeric type is accepted and truncated by toLong, so a stored 7.9 becomes 7. A
            // string such as "7" is skipped, which falls through to the alternate key and then to
            // 5.
            val trialDays =
                (data?.get(FIELD_TRIAL_DAYS) as? Number)?.toLong()
                    ?: (data?.get(LEGACY_FIELD_TRIAL_DAYS) as? Number)?.toLong()
                    ?: DEFAULT_CONFIG.trialDays
            // These fields have one key each. A missing or wrongly typed value takes the
            // DEFAULT_CONFIG value; for example, an absent current_version gives "1.0.0".
            val currentVersion =
                (data?.get(FIELD_CURRENT_VERSION) as? String) ?: DEFAULT_CONFIG.currentVersion
            val forceUpdate =
                (data?.get(FIELD_FORCE_UPDATE) as? Boolean) ?: DEFAULT_CONFIG.forceUpdate
            val appLink =
                (data?.get(FIELD_APP_LINK) as? String) ?: DEFAULT_CONFIG.appLink
            val showSubscription =
                (data?.get(FIELD_SHOW_SUBSCRIPTION) as? Boolean) ?: DEFAULT_CONFIG.showSubscription
            val stopNewRegistration =
                (data?.get(FIELD_STOP_NEW_REGISTRATION) as? Boolean)
                    ?: DEFAULT_CONFIG.stopNewRegistration
            val helpLineNumber =
                (data?.get(FIELD_HELP_LINE_NUMBER) as? String) ?: DEFAULT_CONFIG.helpLineNumber
            val helpLineEmail =
                (data?.get(FIELD_HELP_LINE_EMAIL) as? String) ?: DEFAULT_CONFIG.helpLineEmail

            // Fetch both policy docs from config/{configId}/legal/
            val privacyData = fetchLegalDocument(snapshot.reference, LEGAL_DOC_PRIVACY_POLICY)
            // The two legal reads run one after the other. Both use the reference of the config
            // document selected above.
            val termsData = fetchLegalDocument(snapshot.reference, LEGAL_DOC_TERMS_AND_CONDITIONS)

            // toString accepts any stored type. A missing, empty or whitespace-only title falls
            // back to DEFAULT_CONFIG's privacy policy title.
            val ppTitle = privacyData[FIELD_TITLE]?.toString().orEmpty()
                .ifBlank { DEFAULT_CONFIG.privacyPolicyTitle }
            // content_markdown is used when it holds non-blank text. Otherwise the content key is
            // used, and if that is also missing the result is an empty string.
            val ppContent = privacyData[FIELD_CONTENT_MARKDOWN]?.toString().orEmpty()
                .ifBlank { privacyData[LEGACY_FIELD_CONTENT]?.toString().orEmpty() }
            // Version and effective date have no fallback and stay empty when absent. A non-string
            // value is kept as its toString text.
            val ppVersion = privacyData[FIELD_VERSION]?.toString().orEmpty()
            val ppEffectiveDate = privacyData[FIELD_EFFECTIVE_DATE]?.toString().orEmpty()

            // The terms fields follow the same rules as the privacy policy fields above.
            val tcTitle = termsData[FIELD_TITLE]?.toString().orEmpty()
                .ifBlank { DEFAULT_CONFIG.termsTitle }
            val tcContent = termsData[FIELD_CONTENT_MARKDOWN]?.toString().orEmpty()
                .ifBlank { termsData[LEGACY_FIELD_CONTENT]?.toString().orEmpty() }
            val tcVersion = termsData[FIELD_VERSION]?.toString().orEmpty()
            val tcEffectiveDate = termsData[FIELD_EFFECTIVE_DATE]?.toString().orEmpty()

            AppConfig(
                currentVersion      = currentVersion,
                forceUpdate         = forceUpdate,
                appLink             = appLink,
                isTrialVersion      = isTrialVersion,
                showSubscription    = showSubscription,
                stopNewRegistration = stopNewRegistration,
                trialDays           = trialDays,
                helpLineNumber      = helpLineNumber,
                helpLineEmail       = helpLineEmail,
                privacyPolicyTitle   = ppTitle,
                privacyPolicyContentMarkdown = ppContent,
                privacyPolicyVersion = ppVersion,
                privacyPolicyEffectiveDate = ppEffectiveDate,
                termsTitle           = tcTitle,
                termsContentMarkdown = tcContent,
                termsVersion         = tcVersion,
                termsEffectiveDate   = tcEffectiveDate
            )
        } catch (e: Exception) {
            // Only failures of the config query or field handling reach here, because legal
            // document failures are already absorbed in fetchLegalDocument.
            Log.e("ConfigRepository", "Error fetching config: ${e.message}", e)
            // Re-throw so the caller can handle the failure
            throw e
        }
    }
}
