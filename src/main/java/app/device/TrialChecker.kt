package app.device

import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlin.time.Clock

/**
 * Decides whether a user may still use the app: a subscription whose expiry lies in the future, or,
 * while the config runs the trial version, the trial days counted from the user's creation.
 */
object TrialChecker {

    private const val DAY_MILLIS = 24L * 60 * 60 * 1000

    fun isTrialValid(user: User, config: AppConfig): Boolean {
        val now = Clock.System.now().toEpochMilliseconds()
        val expireAt = user.subscriptionExpireAt
        if (user.subscriptionId != null && expireAt != null && expireAt > now) return true
        // Without the trial version only a subscription gives access.
        if (!config.isTrialVersion) return false
        return now < user.createdAt + config.trialDays * DAY_MILLIS
    }
}
