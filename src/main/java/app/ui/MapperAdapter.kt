package app.ui

/** How long ShowToastAction's toast stays: Short or Long (Toast.LENGTH_SHORT / LENGTH_LONG). */
enum class MapperAdapter {
    Short,
    Long
}
