package com.solsavia.aizahboutiquekmm

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The cipher screen's fixed contents (CipherConfigScreen.kt hands them to its title, cards and
 * buttons), under the names app.navigation.SingletonComposableLambda calls. The screen's file holds
 * no composable lambda of its own, so this object is the only one of that name.
 */
@Suppress("ClassName")
object `ComposableSingletons$CipherConfigScreenKt` {
    @JvmStatic @Composable fun cipherTitleContent(): Any = Text("Cipher Configuration")

    /** What the cipher does, in the first card. */
    @JvmStatic @Composable fun cipherCardContent(scope: ColumnScope): Any =
                Text(
                    text = "Each digit of a cost is printed on the tags as its code letter.",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )

    /** Save Mapping's label. */
    @JvmStatic @Composable fun cipherButtonContent(scope: RowScope): Any =
                    Text("Save Mapping")

    @JvmStatic @Composable fun cipherBackIconContent(): Any =
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
}
