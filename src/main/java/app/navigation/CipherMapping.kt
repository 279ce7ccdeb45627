package app.navigation

/**
 * Holds both lookup directions; CipherLetterEffect reads only digitToCode.
 */
data class CipherMapping(
    val codeWord: String,
    val codeToDigit: Map<Char, Char>,
    val digitToCode: Map<Char, Char>
)
