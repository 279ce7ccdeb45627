/*
 * Routes for the amount-code decoder, cipher configuration, printable tags, configuration and
 * subscription screens, merged into the AppKt facade. The first three routes read one shared
 * MutableState and cast its value to CipherMapping, and the cipher route also hands that holder to
 * its screen through StateSetter. Back actions are NavigationAction2 instances built with code 0,
 * and the decoder's cipher action uses code 13.
 */
@file:JvmMultifileClass
@file:JvmName("AppKt")

package com.solsavia.aizahboutiquekmm

import android.widget.Toast
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.CipherMapping
import app.navigation.NavigationAction2
import app.navigation.StateSetter
import com.solsavia.aizahboutiquekmm.data.repository.ConfigurationRepository
import com.solsavia.aizahboutiquekmm.data.repository.SubscriptionRepository
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User
import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreen
import com.solsavia.aizahboutiquekmm.presentation.screens.SuppliersScreen
import com.solsavia.aizahboutiquekmm.presentation.settings.ConfigurationScreen
import decoder.DecoderInput
import network.ChannelFactory
import org.koin.compose.koinInject

/** No cipher set yet: the screens fall back to A-J for 1-9, 0 and the tags print plain digits. */
val noCipherMapping = CipherMapping("", emptyMap(), emptyMap())

/**
 * state.value must already hold a CipherMapping; a null or any other value makes the as-cast throw
 * during composition.
 */
@Composable
fun amountCodeDecoderRoute(navController: NavHostController, state: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val back = NavigationAction2(navController, 0)
    val openCipher = NavigationAction2(navController, 13)
    // The decoder screen remembers its table keyed on this DecoderInput, so a new input object
    // rebuilds the table.
    AmountCodeDecoderScreen(DecoderInput(state.value as CipherMapping), { back() }, { openCipher() })
    return Unit
}

@Composable
fun cipherConfigRoute(navController: NavHostController, state: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val back = NavigationAction2(navController, 0)
    // The screen receives the current mapping, a StateSetter over the same state holder, and the
    // back action, in that order.
    CipherConfigScreen(state.value as CipherMapping, StateSetter(state, 0), { back() })
    return Unit
}

@Composable
fun printableTagsRoute(navController: NavHostController, state: MutableState<Any?>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    // The context is captured here so the error callback can show a short toast; the empty lambda
    // passes no action for that slot.
    val context = LocalContext.current
    val back = NavigationAction2(navController, 0)
    // The coroutine that writes the PDF shows its own toast; a failure is shown on the screen too.
    PrintableProductTagsScreen(state.value as CipherMapping, { back() }, {}, { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() })
    return Unit
}

@Composable
fun configurationRoute(userRepository: UserRepository, navController: NavHostController, state: MutableState<*>, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val back = NavigationAction2(navController, 0)
    // as? lets the configuration screen open with a null user when the state holds no User; the
    // userRepository parameter is not read here.
    ConfigurationScreen(state.value as? User, { back() }, koinInject<ConfigurationRepository>())
    return Unit
}

@Composable
fun routeScreen14(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry): Any {
    val back = NavigationAction2(navController, 0)
    val userRepository = koinInject<UserRepository>()
    // The logged-in user, for the message to the admin.
    val user = produceState<User?>(null) {
        // The state starts as null and is filled once the lookup finishes. It stays null when
        // there are no settings, no stored username or no matching user, and the screen is drawn
        // with null until then.
        value = ChannelFactory.settings?.getStringOrNull("loggedInUsername")?.let { userRepository.getUserByUsername(it) }
    }.value
    SubscriptionScreen(user, koinInject<SubscriptionRepository>(), { back() })
    return Unit
}
