package app.text

/** A text shown either as it is ([original]) or in its substituted form ([substitution]). */
data class SubstitutionValue(
    val original: String,
    val substitution: String,
    val isShowingSubstitution: Boolean
)
