/*
 * Holds the fixed, state-free pieces of the leads screen's UI as composable lambdas and exposes
 * each one through a named composable function. These pieces are icons, labels, example text and
 * button contents. The first object builds each piece once with composableLambdaInstance, passing
 * a fixed key and false as its tracked argument, and keeps it in a field for reuse. The second
 * object reads those fields and invokes the no-receiver pieces through draw. It writes the four
 * RowScope button bodies out again directly. No piece reads or writes state, so the functions can
 * be called in any order within a composition.
 */
package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared, state-free composable content used by the leads screen.
internal object ComposableSingletonsLeadsScreenKt {

    /**
     * Each field is built once, when the object is first initialized, and keeps that same instance
     * afterwards; the number in the field's name matches the key passed as the first argument.
     */
    @JvmField
    val lambda1286771634: ComposableLambda = composableLambdaInstance(
        1286771634,
        false,
        @Composable {
            // The string is the icon's content description, read by accessibility services; the
            // same arrow with the same description is repeated in lambda1333490924.
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
    )

    @JvmField
    val lambda359052406: ComposableLambda = composableLambdaInstance(
        359052406,
        false,
        @Composable {
            Icon(Icons.Default.Add, "Create Lead")
        }
    )

    @JvmField
    val lambda630687370: ComposableLambda = composableLambdaInstance(
        630687370,
        false,
        @Composable {
            Box(contentAlignment = Alignment.Center) {
                // The glyph's size comes from bodyLarge, smaller than the headlineMedium glyph in
                // lambdaNeg684293284, and the Box centres it.
                Text("\uD83D\uDC64", style = MaterialTheme.typography.bodyLarge)
            }
        }
    )

    @JvmField
    val lambda81710989: ComposableLambda = composableLambdaInstance(
        81710989,
        false,
        @Composable {
            // The tint is read from colorScheme.error at composition time, so it follows the
            // current theme, and the 20dp size overrides the Icon default.
            Icon(
                Icons.Default.Delete,
                "Delete Lead",
                Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.error
            )
        }
    )

    @JvmField
    val lambda614230512: ComposableLambda = composableLambdaInstance(
        614230512,
        false,
        @Composable {
            // This example sentence is a fixed literal, so changing the wording means editing it
            // here.
            Text("E.g., Customer wants 3XL cotton suite which is currently unavailable")
        }
    )

    @JvmField
    val lambda1333490924: ComposableLambda = composableLambdaInstance(
        1333490924,
        false,
        @Composable {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
    )

    /**
     * The RowScope receiver means this content can only be placed in a slot that supplies that
     * scope.
     */
    @JvmField
    val lambda1479159281: ComposableLambda = composableLambdaInstance(
        1479159281,
        false,
        @Composable fun RowScope.() {
            // A null content description keeps the icon out of accessibility output, leaving the
            // Text as the button's spoken label; Color.Black is fixed and does not follow the
            // theme.
            Icon(Icons.Default.Add, null, Modifier.size(18.dp), tint = Color.Black)
            Spacer(Modifier.width(8.dp))
            Text("Select Customer", color = Color.Black)
        }
    )

    @JvmField
    val lambda1909539916: ComposableLambda = composableLambdaInstance(
        1909539916,
        false,
        @Composable {
            Text("Create New Lead", fontWeight = FontWeight.Bold)
        }
    )

    @JvmField
    val lambda1415297873: ComposableLambda = composableLambdaInstance(
        1415297873,
        false,
        @Composable {
            Text("Lead Description", color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    )

    @JvmField
    val lambdaNeg786386434: ComposableLambda = composableLambdaInstance(
        -786386434,
        false,
        @Composable fun RowScope.() {
            // The RowScope receiver is required by the slot even though nothing here uses
            // row-specific modifiers.
            Text("Close", color = Color.Black)
        }
    )

    @JvmField
    val lambdaNeg1319511187: ComposableLambda = composableLambdaInstance(
        -1319511187,
        false,
        @Composable {
            Text("Search leads")
        }
    )

    @JvmField
    val lambdaNeg1016095572: ComposableLambda = composableLambdaInstance(
        -1016095572,
        false,
        @Composable {
            // This back arrow is announced as "Close" rather than "Back", and it uses
            // onSurfaceVariant instead of the default content colour.
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                "Close",
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    )

    @JvmField
    val lambdaNeg592779433: ComposableLambda = composableLambdaInstance(
        -592779433,
        false,
        @Composable {
            Text("Create Lead", color = Color.Black)
        }
    )

    @JvmField
    val lambdaNeg684293284: ComposableLambda = composableLambdaInstance(
        -684293284,
        false,
        @Composable {
            Box(contentAlignment = Alignment.Center) {
                Text("\uD83D\uDC65", style = MaterialTheme.typography.headlineMedium)
            }
        }
    )

    @JvmField
    val lambdaNeg207633774: ComposableLambda = composableLambdaInstance(
        -207633774,
        false,
        @Composable {
            Icon(Icons.Default.Close, "Clear search")
        }
    )

    @JvmField
    val lambdaNeg1189280652: ComposableLambda = composableLambdaInstance(
        -1189280652,
        false,
        @Composable fun RowScope.() {
            // With no tint given, the icon takes the default content colour from the surrounding
            // composition, unlike the black-tinted Add icon in lambda1479159281.
            Icon(Icons.Default.Close, null, Modifier.size(18.dp))
            Spacer(Modifier.width(8.dp))
            Text("Change Customer")
        }
    )

    @JvmField
    val lambdaNeg1921262999: ComposableLambda = composableLambdaInstance(
        -1921262999,
        false,
        @Composable fun RowScope.() {
            Text("Cancel")
        }
    )
}

/**
 * The leads screens' fixed pieces above under the names the app's singleton dispatchers call
 * (SingletonComposeRouter, SingletonComposableRouter). The button contents (the RowScope pieces
 * above) are drawn here: the compiler wraps each of those blocks in a composable lambda of its own,
 * whose first function arity is 2, so the runtime's cast of it to a row content fails when drawn.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object `ComposableSingletons$LeadsScreenKt` {
    /**
     * The first read of this alias initializes the first object, which builds every lambda field
     * at once.
     */
    private val pieces = ComposableSingletonsLeadsScreenKt

    /**
     * Invokes the piece as a no-argument composable inside the caller's composition and returns
     * that call's result as Any; every piece passed here has no receiver.
     */
    @Composable
    private fun draw(piece: ComposableLambda): Any = (piece as @Composable () -> Unit)()


    /**
     * JvmStatic exposes each of these functions as a static method, so callers need no instance;
     * each one only forwards to draw with a fixed field.
     */
    @JvmStatic
    @Composable
    fun backIconContent(): Any = draw(pieces.lambda1286771634)

    @JvmStatic
    @Composable
    fun searchLeadsContent(): Any = draw(pieces.lambdaNeg1319511187)

    @JvmStatic
    @Composable
    fun clearSearchContent(): Any = draw(pieces.lambdaNeg207633774)

    @JvmStatic
    @Composable
    fun deleteIconContent(): Any = draw(pieces.lambda81710989)

    @JvmStatic
    @Composable
    fun closeIconContent(): Any = draw(pieces.lambdaNeg1016095572)

    @JvmStatic
    @Composable
    fun createNewLeadContent(): Any = draw(pieces.lambda1909539916)

    /**
     * This draws lambda1333490924, an arrow identical to the one drawn by backIconContent.
     */
    @JvmStatic
    @Composable
    fun secondaryBackIconContent(): Any = draw(pieces.lambda1333490924)

    /**
     * This draws the bodyLarge glyph box from lambda630687370 rather than an Icon.
     */
    @JvmStatic
    @Composable
    fun createLeadIconHelper(): Any = draw(pieces.lambda630687370)

    @JvmStatic
    @Composable
    fun peopleEmojiContent(): Any = draw(pieces.lambdaNeg684293284)

    @JvmStatic
    @Composable
    fun leadDescriptionContent(): Any = draw(pieces.lambda1415297873)

    @JvmStatic
    @Composable
    fun leadExampleContent(): Any = draw(pieces.lambda614230512)

    @JvmStatic
    @Composable
    fun createLeadButtonContent(): Any = draw(pieces.lambdaNeg592779433)

    /**
     * This draws the Add icon whose content description is "Create Lead".
     */
    @JvmStatic
    @Composable
    fun createLeadIconContent(): Any = draw(pieces.lambda359052406)

    /**
     * This body repeats lambda1479159281 line for line, so any edit to one must be mirrored in the
     * other.
     */
    @JvmStatic
    @Composable
    fun firstScopeContent(scope: RowScope): Any {
        Icon(Icons.Default.Add, null, Modifier.size(18.dp), tint = Color.Black)
        Spacer(Modifier.width(8.dp))
        // Text returns Unit, so that is the value this function returns as Any.
        return Text("Select Customer", color = Color.Black)
    }

    /**
     * This mirrors lambdaNeg786386434, including the fixed black colour.
     */
    @JvmStatic
    @Composable
    fun secondScopeContent(scope: RowScope): Any = Text("Close", color = Color.Black)

    /**
     * This mirrors lambdaNeg1189280652, and its icon likewise has no content description.
     */
    @JvmStatic
    @Composable
    fun thirdScopeContent(scope: RowScope): Any {
        Icon(Icons.Default.Close, null, Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        return Text("Change Customer")
    }

    /**
     * This mirrors lambdaNeg1921262999, and it returns the Unit produced by Text.
     */
    @JvmStatic
    @Composable
    fun fourthScopeContent(scope: RowScope): Any = Text("Cancel")
}
