package app.sales

/** Which restore the deleted-sales screen is confirming: none, one sale, the selected sales, or all. */
enum class RestoreMode {
    NONE, SINGLE, MULTIPLE, ALL;

    companion object {
        /** The restore of the selected sales, as the restore dialog's actions name it. */
        val SELECTED = MULTIPLE
    }
}
