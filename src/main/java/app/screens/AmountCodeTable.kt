package app.screens

/** The cost cipher as the amount decoder reads it: code letter to digit, and digit to code letter. */
data class AmountCodeTable(
    val letterMap: Map<Char, Char>,
    val digitMap: Map<Char, Char>
)
