/*
 * Counts all sales once, when first composed, and stores the result in countState for display.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository

@Composable
fun saleCountLoader(
    saleRepository: SaleRepository,
    countState: MutableState<Int>,
) {
    LaunchedEffect(Unit) {
        countState.value = saleRepository.countAllSales().toInt()
    }
}
