package app.compose.interop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [body] in [composer], as the caller of a compiled composable lambda does: the first commit's
 * plain functions that take the composer and the changed flags of their caller draw through it (only
 * the force bit of [changed] applies to [body]).
 */
fun composeWith(composer: Composer, changed: Int, body: @Composable () -> Unit): Any {
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed and 1)
    return Unit
}
