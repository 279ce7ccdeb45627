package app.ui

/** How long a toast stays: Short or Long (Toast.LENGTH_SHORT / LENGTH_LONG). */
enum class ToastDuration {
    Short,
    Long
}
