package app.ui.wrappers

/** String helpers the Java pieces call. */
object ComposeHelpers {
    /** [prefix] followed by [value], "null" when there is none, as a Kotlin template gives. */
    @JvmStatic
    fun withPrefix(prefix: String, value: String?): String = prefix + value
}
