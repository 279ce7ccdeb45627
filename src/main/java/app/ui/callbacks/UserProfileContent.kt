/*
 * Builds the rows of a lazy profile list as a function on LazyListScope. invoke adds a first item
 * built from the user and shop name, then a subscription item chosen by the user's subscription
 * fields. Next comes a row drawn by renderProfileItems from four integers and four callbacks,
 * followed by groups of action rows separated by 16 dp spacers. Each action row is added only when
 * its callback is non-null, so the list shrinks to its fixed items when callers pass nulls. Every
 * composable item is wrapped with composableLambdaInstance under its own fixed key.
 */
package app.ui.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.AuthRepository
import app.navigation.LambdaAdapter
import app.navigation.LazyItemRouter
import app.navigation.ScreenRenderer
import app.ui.callbacks.ScreenContentLambda
import app.ui.callbacks.StateScreenContent
import app.ui.common.IndexedComposableContent
import com.solsavia.aizahboutiquekmm.domain.model.Subscription
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.renderProfileItems

class UserProfileContent(
    private val user: User,
    private val onEditProfile: (() -> Unit)?,
    private val onChangePassword: (() -> Unit)?,
    private val onLogout: (() -> Unit)?,
    private val onDeleteAccount: (() -> Unit)?,
    private val onOptionF: (() -> Unit)?,
    private val onOptionJ: (() -> Unit)?,
    private val onOptionK: (() -> Unit)?,
    private val onOptionL: (() -> Unit)?,
    private val onOptionM: (() -> Unit)?,
    private val onOptionN: (() -> Unit)?,
    private val shopName: String,
    private val subscription: Subscription,
    private val stateQ: MutableState<Boolean>,
    private val authRepository: AuthRepository,
    private val stateS: MutableState<Boolean>,
    private val stateT: MutableState<Boolean>,
    private val stateU: MutableState<Boolean>,
    private val firstInt: Int,
    private val secondInt: Int,
    private val thirdInt: Int,
    private val fourthInt: Int,
    private val onOptionZ: () -> Unit,
    private val onOptionA: () -> Unit,
    private val onOptionB: () -> Unit,
    private val onOptionC: () -> Unit,
    private val stateD: MutableState<Boolean>,
    private val valueCallback: (Any?) -> Unit,
    private val stateF: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {
    /**
     * Items are appended in call order, so this sequence is the on-screen order of the list.
     */
    override fun invoke(p1: LazyListScope) {
        p1.item(content = composableLambdaInstance(-848967193, true, IndexedComposableContent(3, user, shopName)) as @Composable LazyItemScope.() -> Unit)
        // This item shows only when both subscription fields are set; a user with an id but no
        // expiry gets neither this item nor the next one.
        if (user.subscriptionId != null && user.subscriptionExpireAt != null) {
            p1.item(content = composableLambdaInstance(1274644034, true, ScreenContentLambda(subscription, user, stateQ, 3)) as @Composable LazyItemScope.() -> Unit)
        }
        // This item shows when there is no subscription id, whatever the expiry. The two
        // conditions never hold together, so at most one of the two items appears.
        if (user.subscriptionId == null) {
            p1.item(content = composableLambdaInstance(1342142905, true, LambdaAdapter(user, authRepository, stateS, stateT, stateU)) as @Composable LazyItemScope.() -> Unit)
        }
        // A plain lambda adapts the composable call, forwarding the item scope, composer and
        // changed flags along with the captured values.
        p1.item(content = composableLambdaInstance(661219358, true, { itemScope: LazyItemScope, composer: Composer, changed: Int ->
            renderProfileItems(firstInt, secondInt, thirdInt, fourthInt, onOptionZ, onOptionA, onOptionB, onOptionC, itemScope, composer, changed)
        }) as @Composable LazyItemScope.() -> Unit)
        p1.item { Spacer(Modifier.height(16.dp)) }
        // The first action group has up to five rows, passing indexes 5 to 9 to LazyItemRouter,
        // and each row is skipped when its callback is null.
        if (onEditProfile != null) {
            p1.item(content = composableLambdaInstance(-1017901382, true, LazyItemRouter(5, onEditProfile)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onChangePassword != null) {
            p1.item(content = composableLambdaInstance(917021627, true, LazyItemRouter(6, onChangePassword)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onLogout != null) {
            p1.item(content = composableLambdaInstance(-1443022660, true, LazyItemRouter(7, onLogout)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onDeleteAccount != null) {
            p1.item(content = composableLambdaInstance(491900349, true, LazyItemRouter(8, onDeleteAccount)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onOptionF != null) {
            p1.item(content = composableLambdaInstance(-1868143938, true, LazyItemRouter(9, onOptionF)) as @Composable LazyItemScope.() -> Unit)
        }
        p1.item { Spacer(Modifier.height(16.dp)) }
        // The second group holds only onOptionJ and onOptionK; if both are null, two spacers end
        // up next to each other.
        if (onOptionJ != null) {
            p1.item(content = composableLambdaInstance(66779071, true, LazyItemRouter(10, onOptionJ)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onOptionK != null) {
            p1.item(content = composableLambdaInstance(2001702080, true, LazyItemRouter(1, onOptionK)) as @Composable LazyItemScope.() -> Unit)
        }
        p1.item { Spacer(Modifier.height(16.dp)) }
        if (onOptionL != null) {
            p1.item(content = composableLambdaInstance(-358342207, true, LazyItemRouter(2, onOptionL)) as @Composable LazyItemScope.() -> Unit)
        }
        p1.item { Spacer(Modifier.height(16.dp)) }
        // These two items are always added, unlike the optional rows around them.
        p1.item(content = composableLambdaInstance(1745899811, true, ScreenRenderer(stateD, 3)) as @Composable LazyItemScope.() -> Unit)
        p1.item(content = composableLambdaInstance(-614144476, true, StateScreenContent(valueCallback, stateF, 0)) as @Composable LazyItemScope.() -> Unit)
        // The last optional rows follow the fixed items and come before the trailing spacer.
        if (onOptionM != null) {
            p1.item(content = composableLambdaInstance(536095013, true, LazyItemRouter(3, onOptionM)) as @Composable LazyItemScope.() -> Unit)
        }
        if (onOptionN != null) {
            p1.item(content = composableLambdaInstance(-1823949274, true, LazyItemRouter(4, onOptionN)) as @Composable LazyItemScope.() -> Unit)
        }
        // The trailing spacer closes the list whether or not any optional rows were added.
        p1.item { Spacer(Modifier.height(16.dp)) }
    }
}
