/*
 * Holds one shared composable lambda for each fixed piece of the configuration screen: the title,
 * icons, and labels for the add and delete dialogs for categories and sizes. Each field is built
 * once by composableLambdaInstance with its own integer key. None of them captures outside values,
 * so one instance serves every call site. Six static functions draw selected lambdas directly in
 * the current composition.
 */
package com.solsavia.aizahboutiquekmm.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight

/**
 * Shared composable lambdas used by the configuration screen.
 */
object `ComposableSingletons$ConfigurationScreenKt` {
  /**
   * The integer given first identifies this lambda to the Compose runtime, so every field here
   * uses a different one. The text is a literal, not a string resource.
   */
  @JvmField
  val configurationTitle: ComposableLambda = composableLambdaInstance(-1360766609, false) @Composable {
    Text(
      text = "Configuration",
      fontWeight = FontWeight.Bold
    )
  }

  @JvmField
  val backIcon: ComposableLambda = composableLambdaInstance(1524267535, false) @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = "Back"
    )
  }

  @JvmField
  val addIcon: ComposableLambda = composableLambdaInstance(-973490106, false) @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = "Add"
    )
  }

  /**
   * Takes a RowScope receiver and ignores it, so it fits content slots that supply one. The error
   * colour is read from MaterialTheme when drawn, so it follows whatever theme wraps the call
   * site.
   */
  @JvmField
  val deleteCategoryConfirmText: ComposableLambda = composableLambdaInstance(1965017352, false) @Composable { _: RowScope ->
    Text(
      text = "Delete",
      color = MaterialTheme.colorScheme.error
    )
  }

  @JvmField
  val cancelDeleteCategoryText: ComposableLambda = composableLambdaInstance(-1142972602, false) @Composable { _: RowScope ->
    Text(text = "Cancel")
  }

  @JvmField
  val deleteCategoryTitle: ComposableLambda = composableLambdaInstance(1852758625, false) @Composable {
    Text(text = "Delete Category")
  }

  /**
   * Same content as deleteCategoryConfirmText, but a separate instance with its own key.
   */
  @JvmField
  val deleteSizeConfirmText: ComposableLambda = composableLambdaInstance(1994251761, false) @Composable { _: RowScope ->
    Text(
      text = "Delete",
      color = MaterialTheme.colorScheme.error
    )
  }

  @JvmField
  val cancelDeleteSizeText: ComposableLambda = composableLambdaInstance(218176687, false) @Composable { _: RowScope ->
    Text(text = "Cancel")
  }

  @JvmField
  val deleteSizeTitle: ComposableLambda = composableLambdaInstance(1487797514, false) @Composable {
    Text(text = "Delete Size")
  }

  /**
   * Identical to sizeDeleteIcon apart from its key.
   */
  @JvmField
  val categoryDeleteIcon: ComposableLambda = composableLambdaInstance(-1124116182, false) @Composable {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "Delete",
      tint = MaterialTheme.colorScheme.error
    )
  }

  @JvmField
  val sizeDeleteIcon: ComposableLambda = composableLambdaInstance(1227538567, false) @Composable {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "Delete",
      tint = MaterialTheme.colorScheme.error
    )
  }

  @JvmField
  val addConfirmText: ComposableLambda = composableLambdaInstance(-270047178, false) @Composable { _: RowScope ->
    Text(text = "Add")
  }

  @JvmField
  val cancelAddText: ComposableLambda = composableLambdaInstance(-881316236, false) @Composable { _: RowScope ->
    Text(text = "Cancel")
  }

  /**
   * The contents above under the names app.sales.ComposableSingletonLambda calls; each draws its
   * lambda.
   */
  @JvmStatic @Composable fun configurationTitleContent(): Any = configurationTitle.invoke(currentComposer, 0) ?: Unit

  /**
   * Passes 0 as the changed flags, so no argument is reported as unchanged. A null result from
   * invoke becomes Unit, so the caller always gets a non-null Any.
   */
  @JvmStatic @Composable fun backIconContent(): Any = backIcon.invoke(currentComposer, 0) ?: Unit

  @JvmStatic @Composable fun addIconContent(): Any = addIcon.invoke(currentComposer, 0) ?: Unit

  /**
   * deleteIconContent draws categoryDeleteIcon, while deleteItemIconContent draws sizeDeleteIcon.
   */
  @JvmStatic @Composable fun deleteIconContent(): Any = categoryDeleteIcon.invoke(currentComposer, 0) ?: Unit

  @JvmStatic @Composable fun deleteItemIconContent(): Any = sizeDeleteIcon.invoke(currentComposer, 0) ?: Unit

  /**
   * The RowScope lambdas have no wrapper here, since invoking them also needs a scope argument.
   */
  @JvmStatic @Composable fun deleteSizeTextContent(): Any = deleteSizeTitle.invoke(currentComposer, 0) ?: Unit
}
