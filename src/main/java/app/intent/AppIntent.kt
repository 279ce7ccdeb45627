package app.intent

/**
 * An action the product list sends to ProductEditViewModel2.handleAction; ProcessIntent handles
 * each kind (DeleteProduct, SearchProducts, FilterByCategory, RefreshProducts, LoadMore).
 */
abstract class AppIntent
