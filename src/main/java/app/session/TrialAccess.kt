package app.session

import app.device.TrialChecker
import com.solsavia.aizahboutiquekmm.domain.model.AppConfig
import com.solsavia.aizahboutiquekmm.domain.model.User

/**
 * Access check run on each config change: no user means no access, otherwise the trial and
 * subscription rule of [TrialChecker].
 */
object TrialAccess {
    fun isAccessAllowed(user: User?, config: AppConfig): Boolean =
        user != null && TrialChecker.isTrialValid(user, config)
}
