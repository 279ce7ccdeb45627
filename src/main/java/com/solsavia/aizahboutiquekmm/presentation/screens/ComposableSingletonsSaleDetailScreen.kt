/*
 * Holds fixed, input-free pieces of the sale detail UI as composable lambdas in one object:
 * headings, icons, button labels, field labels and hints, status badges, refund-choice cards, a
 * loading row and snackbar bodies. Each piece is a val of an object, so it is built once when the
 * object is first touched, and every later call hands out the same instance. Callers reach a piece
 * through the top-level wrappers at the end, which pass on any RowScope, ColumnScope,
 * LazyItemScope or SnackbarData they get and return Unit typed as Any. The JvmName annotation
 * names the JVM class holding those wrappers, and the backslash keeps the dollar sign from being
 * read as a string template.
 */
@file:JvmName("ComposableSingletons\$SaleDetailScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Restore
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Composable lambdas used by the sale detail screen.
 */
object ComposableSingletonsSaleDetailScreen {
  /**
   * Only the weight is fixed here, so font size and color come from the LocalTextStyle and content
   * color at the place where the lambda is drawn.
   */
  val `lambda-1`: @Composable (() -> Unit) = @Composable {
    Text(text = "Sale Details", fontWeight = FontWeight.Bold)
  }


  /**
   * No text sits beside this icon, so its "Back" description is what accessibility services
   * announce.
   */
  val `lambda-2`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = "Back",
    )
  }


  /**
   * The error color is read from MaterialTheme when the icon composes, so the tint follows
   * whichever color scheme encloses it.
   */
  val `lambda-3`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Delete,
      contentDescription = "Delete Sale",
      tint = MaterialTheme.colorScheme.error,
    )
  }


  /**
   * The RowScope receiver is passed as the first argument when invoked, so the icon, the 8dp gap
   * and the label sit side by side in the caller's Row. The null icon description leaves the label
   * as the only spoken text.
   */
  val `lambda-4`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Restore, contentDescription = null, tint = Color.Black)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Restore Sale", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * Unlike the Restore Sale content, the icon is pinned to 20dp here instead of the Material icon
   * default of 24dp.
   */
  val `lambda-5`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Black)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Delete", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * No style or color is given, so the caller's text style decides how the label looks.
   */
  val `lambda-6`: @Composable (() -> Unit) = @Composable {
    Text(text = "Percentage (%)")
  }


  /**
   * The layout matches the Restore Sale content: a default-size icon, an 8dp gap, then a bold
   * black label.
   */
  val `lambda-7`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Refresh, contentDescription = null, tint = Color.Black)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Refund", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * Icon and text are fixed to white regardless of theme, so they rely on a dark surface supplied
   * by the caller. The icon is trimmed to 18dp.
   */
  val `lambda-8`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Share, contentDescription = "Share", modifier = Modifier.size(18.dp), tint = Color.White)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Share", color = Color.White)
      }


  /**
   * Screen readers announce the "Add customer" description, not the Edit glyph shape. The tint is
   * read from the theme at composition.
   */
  val `lambda-9`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Add customer",
      tint = MaterialTheme.colorScheme.onErrorContainer,
      modifier = Modifier.size(20.dp),
    )
  }


  /**
   * This is one of three Cancel variants: black here, white in lambda-19, lambda-46 and lambda-49,
   * and theme-colored in lambda-39, lambda-42, lambda-45 and lambda-50.
   */
  val `lambda-10`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Cancel", color = Color.Black)
      }


  /**
   * This is plain text with no style, so it takes the look the enclosing field gives its label or
   * placeholder slot.
   */
  val `lambda-11`: @Composable (() -> Unit) = @Composable {
    Text(text = "Search products")
  }


  /**
   * It follows the same icon, 8dp, bold-black-label pattern as the Refund and Restore Sale
   * buttons.
   */
  val `lambda-12`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Receipt, contentDescription = null, tint = Color.Black)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Receipt", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * It is meant as the body of a lazy list item. fillMaxWidth plus 16dp padding centers the
   * indeterminate spinner (no progress value is given). On a 360dp-wide list the box spans 360dp
   * and the spinner centers in the inner 328dp.
   */
  val `lambda-13`: @Composable() (LazyItemScope.() -> Unit) = @Composable {
          Box(modifier = Modifier.fillMaxWidth().padding(all = 16.dp), contentAlignment = Alignment.Center) {
              CircularProgressIndicator()
          }
      }


  /**
   * The fixed LightGray color ignores the theme, while labelSmall still comes from
   * MaterialTheme.typography. The CASH label in lambda-23 uses the same styling.
   */
  val `lambda-14`: @Composable (() -> Unit) = @Composable {
    Text(
      text = "UPI Amount (₹)",
      color = Color.LightGray,
      style = MaterialTheme.typography.labelSmall,
    )
  }


  /**
   * The inner Column adds 16dp padding on every side. A 12dp Spacer separates the heading from the
   * three calls to refundActionItemWrapper, which receive one text line each and appear in the
   * order written.
   */
  val `lambda-15`: @Composable() (ColumnScope.() -> Unit) = @Composable {
          Column(modifier = Modifier.padding(all = 16.dp)) {
              Text(
                  text = "This will:",
                  fontWeight = FontWeight.Bold,
                  color = MaterialTheme.colorScheme.onPrimaryContainer,
                  style = MaterialTheme.typography.labelMedium
              )
              Spacer(modifier = Modifier.height(12.dp))
              refundActionItemWrapper("Restore product quantities to original levels")
              refundActionItemWrapper("Recreate the sale record")
              refundActionItemWrapper("Cannot be undone")
          }
      }


  /**
   * This is identical to the Confirm Refund content except for the label text.
   */
  val `lambda-16`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(
              imageVector = Icons.Default.Check,
              contentDescription = null,
              modifier = Modifier.size(20.dp),
              tint = Color.Black
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text("Process Refund", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * The null description leaves this Description icon silent for accessibility services. lambda-55
   * draws the same icon with the same tint.
   */
  val `lambda-17`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Description,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.primary,
    )
  }


  /**
   * It has no style, like the Percentage label, so both options render alike wherever they are
   * drawn.
   */
  val `lambda-18`: @Composable (() -> Unit) = @Composable {
    Text(text = "Fixed (₹)")
  }


  /**
   * The white text assumes a dark container from the caller; lambda-46 and lambda-49 are identical
   * to this one.
   */
  val `lambda-19`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Cancel", color = Color.White)
      }


  /**
   * The search icon has no description, so only the field's own label or placeholder describes the
   * field.
   */
  val `lambda-20`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
    )
  }


  /**
   * This hint is a shorter form of the one in lambda-35; changing one does not change the other.
   */
  val `lambda-21`: @Composable (() -> Unit) = @Composable {
    Text(text = "e.g., Defective product, Customer request...")
  }


  /**
   * The lambda's single argument is the SnackbarData, read as it. Only visuals.message is
   * rendered, on a fixed white container with black text, so any action label in the data is not
   * shown. lambda-41 and lambda-43 have the same body.
   */
  val `lambda-22`: @Composable() ((SnackbarData) -> Unit) = @Composable {
          Snackbar(containerColor = Color.White, content = { Text(it.visuals.message, color = Color.Black) })
      }


  /**
   * It mirrors the UPI label in lambda-14: LightGray, labelSmall, with a rupee sign in the text.
   */
  val `lambda-23`: @Composable (() -> Unit) = @Composable {
    Text(
      text = "CASH Amount (₹)",
      color = Color.LightGray,
      style = MaterialTheme.typography.labelSmall,
    )
  }


  /**
   * lambda-38 draws the same black Save label; the two are separate instances.
   */
  val `lambda-24`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Save", color = Color.Black)
      }


  /**
   * This matches the Add customer icon except that the tint is onSecondaryContainer and the
   * description is "Edit customer".
   */
  val `lambda-25`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Edit customer",
      tint = MaterialTheme.colorScheme.onSecondaryContainer,
      modifier = Modifier.size(20.dp),
    )
  }


  /**
   * The Box has no size, so it wraps the icon. Center alignment only matters when a parent imposes
   * a minimum size larger than the icon.
   */
  val `lambda-26`: @Composable (() -> Unit) = @Composable {
    Box(contentAlignment = Alignment.Center) {
      Icon(
        imageVector = Icons.Default.PersonOff,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onError,
      )
    }
  }


  /**
   * Padding is 12dp on all sides, and the error color and bodySmall are read from the theme.
   * lambda-56 draws the same notice.
   */
  val `lambda-27`: @Composable (() -> Unit) = @Composable {
          Text(
              text = "Cannot edit: This sale has been refunded",
              modifier = Modifier.padding(all = 12.dp),
              color = MaterialTheme.colorScheme.error,
              style = MaterialTheme.typography.bodySmall
          )
      }


  /**
   * The badge's height is the taller of the 16dp icon and the text line, plus 6dp top and 6dp
   * bottom, and 10dp is added at each side. The white colors are fixed, so contrast depends on the
   * caller's badge background.
   */
  val `lambda-28`: @Composable (() -> Unit) = @Composable {
    Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(imageVector = Icons.Default.CheckCircle, contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
      Spacer(modifier = Modifier.width(4.dp))
      Text("Completed", fontWeight = FontWeight.Bold, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
  }


  /**
   * In the 56dp circle, clip comes before background so the fill is drawn inside the circle;
   * reversing the two would paint a square. The 28dp icon takes half the circle's width.
   * weight(1f) gives the text column all width left after the 56dp circle and the 16dp gap, which
   * pushes the half-transparent arrow to the far end.
   */
  val `lambda-29`: @Composable() (ColumnScope.() -> Unit) = @Composable {
          Row(modifier = Modifier.fillMaxWidth().padding(all = 20.dp), verticalAlignment = Alignment.CenterVertically) {
              Box(modifier = Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colorScheme.secondary), contentAlignment = Alignment.Center) {
                  Icon(imageVector = Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onSecondary)
              }
              Spacer(modifier = Modifier.width(16.dp))
              Column(modifier = Modifier.weight(1f)) {
                  Text("Partial Refund", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onSecondaryContainer, style = MaterialTheme.typography.titleLarge)
                  Text("Select specific items and quantities", color = MaterialTheme.colorScheme.onSecondaryContainer, style = MaterialTheme.typography.bodyMedium)
              }
              Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null, tint = MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.5f))
          }
      }


  /**
   * The "Clear" description matters because nothing else labels this icon when it is used as a
   * lone trailing button.
   */
  val `lambda-30`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Clear",
    )
  }


  /**
   * This has the same wrapping Box as lambda-26, but with a Person icon tinted onSecondary instead
   * of onError.
   */
  val `lambda-31`: @Composable (() -> Unit) = @Composable {
    Box(contentAlignment = Alignment.Center) {
      Icon(
        imageVector = Icons.Default.Person,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSecondary,
      )
    }
  }


  /**
   * An 8dp spacer comes before a titleMedium heading that also has 8dp of vertical padding.
   * lambda-52 uses the same layout for Items Purchased.
   */
  val `lambda-32`: @Composable() (LazyItemScope.() -> Unit) = @Composable {
          Spacer(modifier = Modifier.height(8.dp))
          Text("Customer Details", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      }


  /**
   * It is a black text-only label, with no icon.
   */
  val `lambda-33`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Close", color = Color.Black)
      }


  /**
   * lambda-51 holds the same label; a wording change must be made in both.
   */
  val `lambda-34`: @Composable (() -> Unit) = @Composable {
    Text(text = "Refund Reason")
  }


  /**
   * This is the longer hint; it adds "Wrong item" to the text in lambda-21.
   */
  val `lambda-35`: @Composable (() -> Unit) = @Composable {
    Text(text = "e.g., Defective product, Customer request, Wrong item...")
  }


  /**
   * The layout is the same as the Partial Refund card: a clipped 56dp circle, a weighted text
   * column and a faded arrow. It uses error-based colors and a Close icon.
   */
  val `lambda-36`: @Composable() (ColumnScope.() -> Unit) = @Composable {
          Row(modifier = Modifier.fillMaxWidth().padding(all = 20.dp), verticalAlignment = Alignment.CenterVertically) {
              Box(modifier = Modifier.size(56.dp).clip(CircleShape).background(MaterialTheme.colorScheme.error), contentAlignment = Alignment.Center) {
                  Icon(imageVector = Icons.Default.Close, contentDescription = null, modifier = Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onError)
              }
              Spacer(modifier = Modifier.width(16.dp))
              Column(modifier = Modifier.weight(1f)) {
                  Text("Full Refund", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleLarge)
                  Text("Refund all items in this sale", color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.bodyMedium)
              }
              Icon(imageVector = Icons.Default.ArrowForward, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer.copy(alpha = 0.5f))
          }
      }


  /**
   * This is a shorter Restore label than lambda-4's and has a 20dp icon in place of the default
   * size.
   */
  val `lambda-37`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(imageVector = Icons.Default.Restore, contentDescription = null, modifier = Modifier.size(20.dp), tint = Color.Black)
          Spacer(modifier = Modifier.width(8.dp))
          Text("Restore", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * It duplicates lambda-24.
   */
  val `lambda-38`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Save", color = Color.Black)
      }


  /**
   * No color is set, so the text uses the content color of the Row's container, such as a
   * button's.
   */
  val `lambda-39`: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
      text = "Cancel",
    )
  }


  /**
   * At 18dp this icon is smaller than the 20dp customer edit icons. Its tint is
   * onPrimaryContainer.
   */
  val `lambda-40`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Edit Payment",
      tint = MaterialTheme.colorScheme.onPrimaryContainer,
      modifier = Modifier.size(18.dp),
    )
  }


  /**
   * This snackbar body is identical to lambda-22.
   */
  val `lambda-41`: @Composable() ((SnackbarData) -> Unit) = @Composable {
          Snackbar(containerColor = Color.White, content = { Text(it.visuals.message, color = Color.Black) })
      }


  /**
   * It is theme-colored text like lambda-39.
   */
  val `lambda-42`: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
      text = "Cancel",
    )
  }


  /**
   * This is a third copy of the white snackbar body.
   */
  val `lambda-43`: @Composable() ((SnackbarData) -> Unit) = @Composable {
          Snackbar(containerColor = Color.White, content = { Text(it.visuals.message, color = Color.Black) })
      }


  /**
   * spacedBy(8.dp) puts 8dp between every child, including after the heading, so four children
   * give three gaps, or 24dp. lambda-15 uses an explicit 12dp Spacer instead.
   */
  val `lambda-44`: @Composable() (ColumnScope.() -> Unit) = @Composable {
          Column(modifier = Modifier.padding(all = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
              Text(
                  text = "This will:",
                  fontWeight = FontWeight.Bold,
                  color = MaterialTheme.colorScheme.onErrorContainer,
                  style = MaterialTheme.typography.labelMedium
              )
              deleteActionItemWrapper("Permanently delete this sale record")
              deleteActionItemWrapper("Restore all products back to stock")
              deleteActionItemWrapper("Cannot be undone")
          }
      }


  /**
   * This is another theme-colored Cancel label.
   */
  val `lambda-45`: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
      text = "Cancel",
    )
  }


  /**
   * This is another white Cancel label.
   */
  val `lambda-46`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Cancel", color = Color.White)
      }


  /**
   * The ChevronRight icon's "View purchase history" description is what screen readers announce.
   */
  val `lambda-47`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.ChevronRight,
      contentDescription = "View purchase history",
      tint = MaterialTheme.colorScheme.onSecondaryContainer,
      modifier = Modifier.size(20.dp),
    )
  }


  /**
   * It has the same check icon, 8dp gap and bold black label as the Process Refund content.
   */
  val `lambda-48`: @Composable() (RowScope.() -> Unit) = @Composable {
          Icon(
              imageVector = Icons.Default.Check,
              contentDescription = null,
              modifier = Modifier.size(20.dp),
              tint = Color.Black
          )
          Spacer(modifier = Modifier.width(8.dp))
          Text("Confirm Refund", fontWeight = FontWeight.Bold, color = Color.Black)
      }


  /**
   * This is a white Cancel label identical to lambda-19.
   */
  val `lambda-49`: @Composable() (RowScope.() -> Unit) = @Composable {
          Text("Cancel", color = Color.White)
      }


  /**
   * This is a theme-colored Cancel label.
   */
  val `lambda-50`: @Composable() (RowScope.() -> Unit) = @Composable {
    Text(
      text = "Cancel",
    )
  }


  /**
   * It carries the same text as lambda-34.
   */
  val `lambda-51`: @Composable (() -> Unit) = @Composable {
    Text(text = "Refund Reason")
  }


  /**
   * This is the section heading for purchased items, laid out like the Customer Details heading.
   */
  val `lambda-52`: @Composable() (LazyItemScope.() -> Unit) = @Composable {
          Spacer(modifier = Modifier.height(8.dp))
          Text("Items Purchased", modifier = Modifier.padding(vertical = 8.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
      }


  /**
   * It has the same badge geometry as the Completed badge, but uses the Delete icon and onError
   * theme colors in place of fixed white.
   */
  val `lambda-53`: @Composable (() -> Unit) = @Composable {
    Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
      Icon(imageVector = Icons.Default.Delete, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onError)
      Spacer(modifier = Modifier.width(4.dp))
      Text("Deleted", fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onError, style = MaterialTheme.typography.bodySmall)
    }
  }


  /**
   * This is plain text with no style.
   */
  val `lambda-54`: @Composable (() -> Unit) = @Composable {
    Text(text = "Discount Value")
  }


  /**
   * It duplicates lambda-17.
   */
  val `lambda-55`: @Composable (() -> Unit) = @Composable {
    Icon(
      imageVector = Icons.Default.Description,
      contentDescription = null,
      tint = MaterialTheme.colorScheme.primary,
    )
  }


  /**
   * It is the same refunded notice as lambda-27.
   */
  val `lambda-56`: @Composable (() -> Unit) = @Composable {
    Text(
      text = "Cannot edit: This sale has been refunded",
      modifier = Modifier.padding(all = 12.dp),
      color = MaterialTheme.colorScheme.error,
      style = MaterialTheme.typography.bodySmall,
    )
  }
}


// The sale detail's fixed pieces above, under the one-letter names the app.sales dispatchers call
// (SingletonContentDispatcher, SingletonContentDispatcherB): each draws one of them in the scope it is given.

@Composable fun f(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-4`(scope); return Unit }
/**
 * Each RowScope wrapper passes its scope as the lambda's receiver, so the label is laid out by the
 * caller's Row. The return value is always Unit, typed as Any.
 */
@Composable fun L(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-5`(scope); return Unit }
@Composable fun c(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-7`(scope); return Unit }
@Composable fun J(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-8`(scope); return Unit }
@Composable fun d(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-10`(scope); return Unit }
@Composable fun Z(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-12`(scope); return Unit }
/**
 * The Process Refund content is drawn here; y draws the near-identical Confirm Refund content.
 */
@Composable fun I(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-16`(scope); return Unit }
@Composable fun q(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-19`(scope); return Unit }
@Composable fun u(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-24`(scope); return Unit }
@Composable fun a0(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-33`(scope); return Unit }
@Composable fun v(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-37`(scope); return Unit }
/**
 * t and u draw identical Save labels from two separate lambdas.
 */
@Composable fun t(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-38`(scope); return Unit }
@Composable fun c0(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-39`(scope); return Unit }
@Composable fun R(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-42`(scope); return Unit }
@Composable fun F(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-45`(scope); return Unit }
@Composable fun i(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-46`(scope); return Unit }
@Composable fun y(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-48`(scope); return Unit }
/**
 * V, i and q all draw the same white Cancel label through different lambda instances.
 */
@Composable fun V(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-49`(scope); return Unit }
@Composable fun z(scope: RowScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-50`(scope); return Unit }

/**
 * The ColumnScope wrappers pass the scope on, but each lambda lays out its own inner Column or Row
 * inside it.
 */
@Composable fun U(scope: ColumnScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-15`(scope); return Unit }
/**
 * T draws the Partial Refund card and l the Full Refund card; both fill the width of the caller's
 * Column.
 */
@Composable fun T(scope: ColumnScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-29`(scope); return Unit }
@Composable fun l(scope: ColumnScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-36`(scope); return Unit }

/**
 * These take a LazyItemScope so they can be used as lazy list item bodies.
 */
@Composable fun n(scope: LazyItemScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-13`(scope); return Unit }
@Composable fun e(scope: LazyItemScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-32`(scope); return Unit }
@Composable fun w(scope: LazyItemScope): Any { ComposableSingletonsSaleDetailScreen.`lambda-52`(scope); return Unit }

/**
 * E, G and h draw identical white snackbars, since the three lambdas share one body.
 */
@Composable fun E(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-22`(data); return Unit }
@Composable fun G(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-41`(data); return Unit }
@Composable fun h(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-43`(data); return Unit }

/**
 * The no-scope wrappers take no arguments. Their pieces get size and color only from the theme and
 * the local text style at the call site.
 */
@Composable fun A(): Any { ComposableSingletonsSaleDetailScreen.`lambda-1`(); return Unit }
@Composable fun a(): Any { ComposableSingletonsSaleDetailScreen.`lambda-2`(); return Unit }
@Composable fun M(): Any { ComposableSingletonsSaleDetailScreen.`lambda-3`(); return Unit }
@Composable fun e0(): Any { ComposableSingletonsSaleDetailScreen.`lambda-6`(); return Unit }
@Composable fun b0(): Any { ComposableSingletonsSaleDetailScreen.`lambda-9`(); return Unit }
@Composable fun H(): Any { ComposableSingletonsSaleDetailScreen.`lambda-11`(); return Unit }
@Composable fun N(): Any { ComposableSingletonsSaleDetailScreen.`lambda-14`(); return Unit }
@Composable fun D(): Any { ComposableSingletonsSaleDetailScreen.`lambda-17`(); return Unit }
@Composable fun m(): Any { ComposableSingletonsSaleDetailScreen.`lambda-18`(); return Unit }
@Composable fun b(): Any { ComposableSingletonsSaleDetailScreen.`lambda-20`(); return Unit }

// The other fixed pieces and the snackbars under the names SaleDetailComposableDispatch and SnackbarComposableLambda call.

@Composable fun saleDetailContent13(): Any { ComposableSingletonsSaleDetailScreen.`lambda-21`(); return Unit }
/**
 * The numbers in these names do not follow the lambda index; saleDetailContent14 draws lambda-23,
 * the CASH amount label.
 */
@Composable fun saleDetailContent14(): Any { ComposableSingletonsSaleDetailScreen.`lambda-23`(); return Unit }
@Composable fun saleDetailContent15(): Any { ComposableSingletonsSaleDetailScreen.`lambda-25`(); return Unit }
@Composable fun saleDetailContent16(): Any { ComposableSingletonsSaleDetailScreen.`lambda-26`(); return Unit }
/**
 * saleDetailContent17 and saleDetailContentDefault draw the same refunded notice from different
 * lambdas.
 */
@Composable fun saleDetailContent17(): Any { ComposableSingletonsSaleDetailScreen.`lambda-27`(); return Unit }
@Composable fun saleDetailContent18(): Any { ComposableSingletonsSaleDetailScreen.`lambda-28`(); return Unit }
@Composable fun saleDetailContent19(): Any { ComposableSingletonsSaleDetailScreen.`lambda-30`(); return Unit }
@Composable fun saleDetailContent20(): Any { ComposableSingletonsSaleDetailScreen.`lambda-31`(); return Unit }
@Composable fun saleDetailContent21(): Any { ComposableSingletonsSaleDetailScreen.`lambda-34`(); return Unit }
@Composable fun saleDetailContent22(): Any { ComposableSingletonsSaleDetailScreen.`lambda-35`(); return Unit }
@Composable fun saleDetailContent23(): Any { ComposableSingletonsSaleDetailScreen.`lambda-40`(); return Unit }
/**
 * It draws the chevron with the "View purchase history" description.
 */
@Composable fun saleDetailContent24(): Any { ComposableSingletonsSaleDetailScreen.`lambda-47`(); return Unit }
@Composable fun saleDetailContent25(): Any { ComposableSingletonsSaleDetailScreen.`lambda-51`(); return Unit }
/**
 * It draws the Deleted badge; saleDetailContent18 draws the Completed badge.
 */
@Composable fun saleDetailContent26(): Any { ComposableSingletonsSaleDetailScreen.`lambda-53`(); return Unit }
@Composable fun saleDetailContent27(): Any { ComposableSingletonsSaleDetailScreen.`lambda-54`(); return Unit }
@Composable fun saleDetailContent28(): Any { ComposableSingletonsSaleDetailScreen.`lambda-55`(); return Unit }
/**
 * Despite its name, this wrapper takes no input and picks nothing. It always draws lambda-56.
 */
@Composable fun saleDetailContentDefault(): Any { ComposableSingletonsSaleDetailScreen.`lambda-56`(); return Unit }

/**
 * These call the same lambdas as E, G and h, so both sets of names draw identical snackbars.
 */
@Composable fun saleDetailSnackbarX(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-22`(data); return Unit }
@Composable fun saleDetailSnackbarB(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-41`(data); return Unit }
@Composable fun saleDetailSnackbarJ(data: SnackbarData): Any { ComposableSingletonsSaleDetailScreen.`lambda-43`(data); return Unit }
