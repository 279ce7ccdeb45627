package decoder

import app.navigation.CipherMapping

/** What the amount decoder screen works with: the shop's current cost cipher. */
data class DecoderInput(val mapping: CipherMapping)
