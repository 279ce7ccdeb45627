package compose.core

import app.support.KeyboardOptions

/**
 * Chains two providers. When the second provider resolves options, they are merged with the
 * options of the first; otherwise the first provider's options are used.
 */
class ChainedProvider(
    val first: ValueProvider,
    val second: ValueProvider
) : ValueProvider {
    /**
     * The second provider is resolved before the first. A null from the second returns the first's
     * options unchanged, which may themselves be null.
     */
    override fun resolve(): KeyboardOptions? {
        val background = second.resolve()
        val foreground = first.resolve()

        return if (background != null) background.merge(foreground) else foreground
    }

    /**
     * Equality needs equal providers and equal resolved options, so each comparison resolves both
     * sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ChainedProvider

        if (first != other.first) return false
        if (second != other.second) return false
        if (resolve() != other.resolve()) return false

        return true
    }

    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 32 * result + (resolve()?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "$first.then($second)"
}
