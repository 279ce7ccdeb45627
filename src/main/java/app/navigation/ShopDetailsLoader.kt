/*
 * Loads the shop named by the user's shop id and copies its name and address into two text states,
 * running again when that id changes.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

@Composable
fun shopDetailsLoader(
    userRepository: UserRepository,
    userState: MutableState<User?>,
    shopNameState: MutableState<String>,
    shopAddressState: MutableState<String>,
) {
    LaunchedEffect(userState.value?.shopFirestoreId) {
        val shopId = userState.value?.shopFirestoreId
        // A null or blank id leaves both states untouched, so text from an earlier shop stays.
        if (shopId.isNullOrBlank()) return@LaunchedEffect
        val shop = userRepository.getShopByFirestoreId(shopId)
        // A shop not found sets both to empty strings.
        shopNameState.value = shop?.name ?: ""
        shopAddressState.value = shop?.address ?: ""
    }
}
