/*
 * Turns a four-argument call into a fire-and-forget coroutine that runs SignOutAndClearDataJob in
 * the captured scope. The constructor captures eight repositories, the auth object, the settings
 * store and four state holders. invoke adds the per-call navigation controller, two strings and a
 * callback, then returns Unit at once without waiting for the job. What the job does with the
 * repositories and states, and in what order, is decided inside SignOutAndClearDataJob.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;

import com.russhwolf.settings.SharedPreferencesSettings;
import com.solsavia.aizahboutiquekmm.data.auth.PlatformFirebaseAuth;
import com.solsavia.aizahboutiquekmm.data.repository.ActivityLogRepository;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;

// Launches the sign-out job with the navigation controller, two strings and a completion callback.
public final class AuthActionHandler implements kotlin.jvm.functions.Function4 {
    public final MutableState $busyState;
    public final MutableState $errorState;
    public final PlatformFirebaseAuth $firebaseAuth;
    public final MutableState $messageState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final SharedPreferencesSettings $settings;
    public final MutableState $sessionState;
    public final ActivityLogRepository $activityLogRepository;
    public final CustomerRepository $customerRepository;
    public final InventoryMovementRepository $inventoryMovementRepository;
    public final LeadRepository $leadRepository;
    public final ProductRepository $productRepository;
    public final RefundRepository $refundRepository;
    public final SaleRepository $saleRepository;
    public final UserRepository $userRepository;

    /**
     * The four states are mapped in the order session, error, busy, message. All four are
     * MutableState, so a caller passing them in another order would wire the job to the wrong
     * state without any type error.
     */
    public AuthActionHandler(kotlinx.coroutines.CoroutineScope coroutineScope, SaleRepository saleRepository, RefundRepository refundRepository, InventoryMovementRepository inventoryMovementRepository, ProductRepository productRepository, CustomerRepository customerRepository, LeadRepository leadRepository, ActivityLogRepository activityLogRepository, UserRepository userRepository, PlatformFirebaseAuth platformFirebaseAuth, SharedPreferencesSettings sharedPreferencesSettings, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$scope = coroutineScope;
        this.$saleRepository = saleRepository;
        this.$refundRepository = refundRepository;
        this.$inventoryMovementRepository = inventoryMovementRepository;
        this.$productRepository = productRepository;
        this.$customerRepository = customerRepository;
        this.$leadRepository = leadRepository;
        this.$activityLogRepository = activityLogRepository;
        this.$userRepository = userRepository;
        this.$firebaseAuth = platformFirebaseAuth;
        this.$settings = sharedPreferencesSettings;
        this.$sessionState = mutableState;
        this.$errorState = mutableState2;
        this.$busyState = mutableState3;
        this.$messageState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // obj2 becomes the job's first string and obj3 its last argument. Both are String, so
        // swapping them at the call site goes unnoticed.
        String str = (String) obj2;
        // The casts of obj to NavController and obj4 to Function0 run on the calling thread while
        // the job is being built, so a bad argument throws before anything is launched. With the
        // default start the job is scheduled at once and runs concurrently with the caller.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignOutAndClearDataJob(this.$saleRepository, this.$refundRepository, this.$inventoryMovementRepository, this.$productRepository, this.$customerRepository, this.$leadRepository, this.$activityLogRepository, this.$userRepository, this.$firebaseAuth, this.$settings, (kotlin.jvm.functions.Function0) obj4, (NavController) obj, str, this.$sessionState, this.$errorState, this.$busyState, this.$messageState, (String) obj3));
        // Returning Unit right away means the caller cannot observe when sign-out finishes. Any
        // completion signal goes through the Function0 handed to the job.
        return kotlin.Unit.INSTANCE;
    }
}
