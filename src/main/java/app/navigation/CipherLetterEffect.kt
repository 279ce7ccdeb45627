/*
 * Refreshes ten letter states from the cipher's digit-to-letter map each time showCode becomes
 * true, giving one displayed letter per digit.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

@Composable
fun CipherLetterEffect(
    cipher: CipherMapping,
    showCode: MutableState<Boolean>,
    letter1: MutableState<String>,
    letter2: MutableState<String>,
    letter3: MutableState<String>,
    letter4: MutableState<String>,
    letter5: MutableState<String>,
    letter6: MutableState<String>,
    letter7: MutableState<String>,
    letter8: MutableState<String>,
    letter9: MutableState<String>,
    letter0: MutableState<String>
) {
    // Keyed on showCode.value, so the effect runs again on each toggle; a false value leaves the
    // letters as they were last set.
    LaunchedEffect(showCode.value) {
        if (showCode.value) {
            val mapping = cipher.digitToCode
            letter1.value = mapping['1']?.uppercase() ?: "A"
            letter2.value = mapping['2']?.uppercase() ?: "B"
            letter3.value = mapping['3']?.uppercase() ?: "C"
            letter4.value = mapping['4']?.uppercase() ?: "D"
            letter5.value = mapping['5']?.uppercase() ?: "E"
            letter6.value = mapping['6']?.uppercase() ?: "F"
            letter7.value = mapping['7']?.uppercase() ?: "G"
            letter8.value = mapping['8']?.uppercase() ?: "H"
            letter9.value = mapping['9']?.uppercase() ?: "I"
            letter0.value = mapping['0']?.uppercase() ?: "J"
        }
    }
}
