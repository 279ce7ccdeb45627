/*
 * Fills the shop name, address and phone states for the given user, using empty strings when the
 * user, the shop id or the shop record is missing.
 */
package app.sales

import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository
import com.solsavia.aizahboutiquekmm.domain.model.User

class ShopInfoLoader(
    private val user: User?,
    private val userRepository: UserRepository,
    private val shopNameState: MutableState<String>,
    private val shopAddressState: MutableState<String>,
    private val shopPhoneState: MutableState<String>
) {
    suspend fun load() {
        val shopId = user?.shopFirestoreId

        shopNameState.value = if (shopId.isNullOrBlank()) {
            ""
        } else {
            userRepository.getShopByFirestoreId(shopId)?.name ?: ""
        }

        shopAddressState.value = if (shopId.isNullOrBlank()) {
            ""
        } else {
            userRepository.getShopByFirestoreId(shopId)?.address ?: ""
        }

        // The phone comes from the user, not the shop record, so it is set even when the shop id
        // is blank.
        shopPhoneState.value = user?.phone ?: ""
    }

}
