package app.navigation

/**
 * Holds both lookup directions; CipherLetterEffect reads only digitToCode.
 */
data class CipherMapping(
    val codeWord: String,
    val codeToDigit: Map<Char, Char>,
    val digitToCode: Map<Char, Char>
)

/** The mapping the cipher screen saves, digit to letter; [codeWord] is its letters sorted, as CipherMappingAction builds it. */
fun CipherMapping(digitToCode: Map<Char, Char>): CipherMapping = CipherMapping(
    digitToCode.values.sorted().joinToString(""),
    digitToCode.entries.associate { (digit, code) -> code to digit },
    digitToCode
)
