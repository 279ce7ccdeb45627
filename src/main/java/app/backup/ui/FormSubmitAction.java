/*
 * Bundles the arguments for one of five actions and runs that action when invoked with no
 * arguments. Kinds 0, 1, 2 and 4 start a coroutine in the stored scope: a DeleteBackupAction, a
 * ProductDeleteAction, a LoadDeletedCustomerSales2, or, for kind 4, a LoadProductMovements after
 * the product is stored in state. Kind 3 runs on the calling thread. It validates price, purchase
 * price and quantity text read from MutableStates, writes the first failure message to errorState,
 * and calls the stored Function4 only when every check passes. invoke returns Unit.
 */
package app.backup.ui;

import androidx.compose.runtime.MutableState;

import com.google.api.services.drive.model.File;
import com.solsavia.aizahboutiquekmm.data.backup.cloud.GoogleDriveBackupManager;
import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.Product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import app.presentation.effects.ProductDeleteAction;
import app.sales.LoadDeletedCustomerSales2;
import app.sales.LoadProductMovements;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Field roles change by kind, set by the constructor. callback is a MutableState in kinds 0, 2 and
 * 4, an Function0 in kind 1, and a MutableState holding the purchase price in kind 3.
 */
public final class FormSubmitAction implements Function0 {
   public final Object callback;
   public final MutableState state;
   public final MutableState errorState;
   // Holds a coroutine scope, or the submit callback in kind 3
   public final Object scope;
   public final int kind;
   /**
    * item and service, like scope and callback, are typed Object because each constructor stores a
    * different type in them. invoke casts them back by kind, so the kind must match the
    * constructor that filled them.
    */
   public final Object item;
   public final Object service;

   /**
    * Kind 1: the repository goes in item and the sync manager in service, and callback is the
    * Function0 handed on to ProductDeleteAction.
    */
   public FormSubmitAction(Function0 callback, CoroutineScope scope, MutableState state, MutableState errorState,
         ProductRepository item, ProductSyncManager service) {
      this.kind = 1;
      this.scope = scope;
      this.state = state;
      this.item = item;
      this.service = service;
      this.callback = callback;
      this.errorState = errorState;
   }

   /**
    * Kind 3: state holds the price text, errorState the message, callback the purchase price text,
    * item the quantity text and service the name. scope holds the Function4 that receives the
    * parsed values.
    */
   public FormSubmitAction(Function4 scope, MutableState state, MutableState errorState, MutableState callback,
         MutableState item, MutableState service) {
      this.kind = 3;
      this.scope = scope;
      this.state = state;
      this.errorState = errorState;
      this.callback = callback;
      this.item = item;
      this.service = service;
   }

   /**
    * Kind 0: the Drive File goes in item and the Drive manager in service, and callback is a
    * MutableState passed last to DeleteBackupAction.
    */
   public FormSubmitAction(CoroutineScope scope, File item, GoogleDriveBackupManager service, MutableState state,
         MutableState errorState, MutableState callback) {
      this.kind = 0;
      this.scope = scope;
      this.item = item;
      this.service = service;
      this.state = state;
      this.errorState = errorState;
      this.callback = callback;
   }

   public FormSubmitAction(CoroutineScope scope, CustomerRepository item, MutableState state, SaleRepository service,
         MutableState errorState, MutableState callback) {
      this.kind = 2;
      this.scope = scope;
      this.item = item;
      this.state = state;
      this.service = service;
      this.errorState = errorState;
      this.callback = callback;
   }

   /**
    * Kind 4: item holds the Product that invoke stores in state and passes to
    * LoadProductMovements.
    */
   public FormSubmitAction(Product item, CoroutineScope scope, MutableState state, InventoryMovementRepository service,
         MutableState errorState, MutableState callback) {
      this.kind = 4;
      this.item = item;
      this.scope = scope;
      this.state = state;
      this.service = service;
      this.errorState = errorState;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            // Passes the scope, null, the new action and 3 to BuildersKt.launch and returns at once.
            BuildersKt.launch(
               (CoroutineScope) this.scope,
               kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               new DeleteBackupAction(
                  (File) this.item,
                  (GoogleDriveBackupManager) this.service,
                  this.state,
                  this.errorState,
                  (MutableState) this.callback,
                  null
               )
            );
            break;
         case 1:
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            ProductRepository productRepository = (ProductRepository) this.item;
            ProductSyncManager syncManager = (ProductSyncManager) this.service;
            Function0 onDone = (Function0) this.callback;
            // ProductDeleteAction takes state, repository, sync manager, callback and errorState
            // in that order, which is not the constructor's order.
            BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               new ProductDeleteAction(this.state, productRepository, syncManager, onDone, this.errorState, null));
            break;
         case 2:
            BuildersKt.launch(
               (CoroutineScope) this.scope,
               kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               new LoadDeletedCustomerSales2(
                  this.state, this.errorState, (MutableState) this.callback, (CustomerRepository) this.item, (SaleRepository) this.service, null
               )
            );
            break;
         case 3:
            // On success, onSubmit gets the trimmed name, the parsed price and quantity, and the
            // trimmed purchase price parsed or null. For example, name " Scarf ", price "12.5",
            // quantity "3" and purchase "" submit ("Scarf", 12.5, 3, null).
            Function4 onSubmit = (Function4) this.scope;
            MutableState purchasePriceState = (MutableState) this.callback;
            MutableState quantityState = (MutableState) this.item;
            MutableState nameState = (MutableState) this.service;
            MutableState priceState = this.state;
            MutableState messageState = this.errorState;
            // Checks run in a fixed order and stop at the first failure, so only one message is
            // set. For example, price "abc" gives "Invalid price" even if the quantity is blank.
            if (StringsKt.isBlank((String) priceState.getValue())) {
               messageState.setValue("Price is required");
            } else if (StringsKt.toDoubleOrNull((String) priceState.getValue()) == null) {
               messageState.setValue("Invalid price");
            } else if (Double.parseDouble((String) priceState.getValue()) <= 0.0) {
               messageState.setValue("Price must be greater than 0");
            } else if (!StringsKt.isBlank((String) purchasePriceState.getValue())
               && StringsKt.toDoubleOrNull((String) purchasePriceState.getValue()) == null) {
               // Reached only for non-blank purchase text that is not a number. A blank purchase
               // price passes, and its sign is never checked.
               messageState.setValue("Invalid purchase price");
            } else if (StringsKt.isBlank((String) quantityState.getValue())) {
               messageState.setValue("Quantity is required");
            } else if (StringsKt.toIntOrNull((String) quantityState.getValue()) == null) {
               // Reached for text that is not a whole number, such as "2.5". "0" or "-1" pass this
               // check and get the at-least-1 message instead.
               messageState.setValue("Invalid quantity");
            } else if (Integer.parseInt((String) quantityState.getValue()) <= 0) {
               messageState.setValue("Quantity must be at least 1");
            } else {
               // The purchase price is passed as the StringsKt.toDoubleOrNull result, not via Double.parseDouble as
               // price and quantity are.
               onSubmit.invoke(
                  StringsKt.trim((String) nameState.getValue()).toString(),
                  Double.parseDouble((String) priceState.getValue()),
                  Integer.parseInt((String) quantityState.getValue()),
                  StringsKt.toDoubleOrNull(StringsKt.trim((String) purchasePriceState.getValue()).toString())
               );
            }
            break;
         default:
            // Kind 4, and any kind not matched above, lands here and casts item to Product.
            Product product = (Product) this.item;
            CoroutineScope launchScope = (CoroutineScope) this.scope;
            InventoryMovementRepository movementRepository = (InventoryMovementRepository) this.service;
            MutableState callbackState = (MutableState) this.callback;
            // state is set to the product synchronously, before BuildersKt.launch is called.
            this.state.setValue(product);
            // LoadProductMovements gets the product, the movement repository, errorState and the
            // callback state; state is not passed to it.
            BuildersKt.launch(launchScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
               new LoadProductMovements(product, movementRepository, this.errorState, callbackState, null));
            break;
      }

      return kotlin.Unit.INSTANCE;
   }
}
