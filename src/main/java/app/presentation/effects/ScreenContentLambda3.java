/*
 * Adapts four screen-body composables to the three-argument shape Compose content slots call with
 * a scope, a Composer and changed flags. The eight Object fields are untyped slots whose meaning
 * depends on the kind, and invoke casts each one to the type the chosen body expects. A field's
 * name therefore says little about what it holds for a given kind. The first two constructors fix
 * the kind and take typed arguments; the third takes the kind explicitly.
 */
package app.presentation.effects;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.device.ImageStorageManager;
import app.device.PhotoUriProvider;
import app.product.ProductEditViewModel;
import app.product.ProductEditViewModel2;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ImagePickerComponent_androidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenAndroidKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.foundation.lazy.LazyListState;

/** Compose content lambdas merged into one class; {@code kind} selects which body runs. */
public final class ScreenContentLambda3 implements Function3 {
   /**
    * 0 is the image picker card, 1 the product form, 2 the product list, and any other value the
    * deleted customers content. Kinds 1 and 2 expect PaddingValues as the scope, while kind 0 and
    * the default expect a ColumnScope.
    */
   public final int kind;
   public final Object viewModel;
   public final Object onDismiss;
   public final Object onConfirm;
   public final Object uiState;
   public final Object customerSource;
   public final Object helper;
   public final Object context;
   public final Object snackbarHostState;

   /**
    * Sets kind 1 and fills the slots the product form body reads. The ImageStorageManager goes
    * into customerSource and the CoroutineScope into helper.
    */
   public ScreenContentLambda3(ProductEditViewModel viewModel, Function0 onDismiss, Function0 onConfirm, State uiState, ImageStorageManager customerSource, CoroutineScope helper, Context context, SnackbarHostState snackbarHostState) {
      this.kind = 1;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.uiState = uiState;
      this.customerSource = customerSource;
      this.helper = helper;
      this.context = context;
      this.snackbarHostState = snackbarHostState;
   }

   /**
    * Sets kind 0. It stores five activity result launchers, the Context, the photo URI provider
    * and one MutableState in the slots the card body reads.
    */
   public ScreenContentLambda3(Context context, ActivityResultLauncher viewModel, ActivityResultLauncher onDismiss, ActivityResultLauncher onConfirm, PhotoUriProvider helper, ActivityResultLauncher uiState, ActivityResultLauncher customerSource, MutableState snackbarHostState) {
      this.kind = 0;
      this.context = context;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.helper = helper;
      this.uiState = uiState;
      this.customerSource = customerSource;
      this.snackbarHostState = snackbarHostState;
   }

   /**
    * Takes the kind explicitly. uiState, customerSource and snackbarHostState are typed to match
    * what both the product list and the deleted customers bodies cast them to.
    */
   public ScreenContentLambda3(Object context, Object viewModel, Object onDismiss, Object onConfirm, Function uiState, Function1 customerSource, MutableState snackbarHostState, Object helper, int kind) {
      this.kind = kind;
      this.context = context;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
      this.uiState = uiState;
      this.customerSource = customerSource;
      this.snackbarHostState = snackbarHostState;
      this.helper = helper;
   }

   @Override
   public Object invoke(Object scope, Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            return ImagePickerComponent_androidKt.cardContent((Context) this.context, (ActivityResultLauncher) this.viewModel, (ActivityResultLauncher) this.onDismiss, (ActivityResultLauncher) this.onConfirm, (PhotoUriProvider) this.helper, (ActivityResultLauncher) this.uiState, (ActivityResultLauncher) this.customerSource, (MutableState) this.snackbarHostState, (ColumnScope) scope, (Composer) composer, (Integer) changed);
         case 1:
            return ProductFormScreenAndroidKt.productFormContent((ProductEditViewModel) this.viewModel, (Function0) this.onDismiss, (Function0) this.onConfirm, (State) this.uiState, (ImageStorageManager) this.customerSource, (CoroutineScope) this.helper, (Context) this.context, (SnackbarHostState) this.snackbarHostState, (PaddingValues) scope, (Composer) composer, (Integer) changed);
         case 2:
            // For the product list, context holds the State, onDismiss the LazyListState,
            // onConfirm the User and helper a second MutableState.
            return ProductListScreenKt.productListContent((State) this.context, (ProductEditViewModel2) this.viewModel, (LazyListState) this.onDismiss, (User) this.onConfirm, (Function1) this.uiState, (Function1) this.customerSource, (MutableState) this.snackbarHostState, (MutableState) this.helper, (PaddingValues) scope, (Composer) composer, (Integer) changed);
         default:
            // For deleted customers, context holds the CustomerProfile, viewModel a Function0,
            // onDismiss a CoroutineScope, onConfirm the repository and helper the
            // SnackbarHostState.
            return DeletedCustomersScreenKt.deletedCustomersContent((CustomerProfile) this.context, (Function0) this.viewModel, (CoroutineScope) this.onDismiss, (CustomerRepository) this.onConfirm, (Function0) this.uiState, (Function1) this.customerSource, (MutableState) this.snackbarHostState, (SnackbarHostState) this.helper, (ColumnScope) scope, (Composer) composer, (Integer) changed);
      }
   }
}
