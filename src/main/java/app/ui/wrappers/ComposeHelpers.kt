package app.ui.wrappers

/** String building as the compiled string templates of the Java pieces call it. */
object ComposeHelpers {
    /** The parts one after another; a null part reads "null", as in a template. */
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("")

    /** [prefix] followed by [value], "null" when there is none, as a Kotlin template gives. */
    @JvmStatic
    fun withPrefix(prefix: String, value: String?): String = prefix + value

    /** The same as [withPrefix], under the name the cart restore's log line uses. */
    @JvmStatic
    fun formatMessage(prefix: String, value: String?): String = withPrefix(prefix, value)
}
