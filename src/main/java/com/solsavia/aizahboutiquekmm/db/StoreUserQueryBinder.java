/*
 * Binds the parameters of one stored query into a prepared statement, choosing by caseId among
 * store, user, configuration, customer, inventory movement, lead and product queries. In order,
 * these are 0 for the store query, 1 and 2 for users, 3 for configuration, 4 to 9 for customers,
 * 10 to 12 for movements, 13 to 18 for leads, and 19 onward for products. The query is held as the
 * base type and downcast in invoke, so a query whose class does not match its caseId fails with
 * ClassCastException only when invoke runs.
 */
package com.solsavia.aizahboutiquekmm.db;

import app.cash.sqldelight.Query;
import app.cash.sqldelight.db.SqlPreparedStatement;

public final class StoreUserQueryBinder implements kotlin.jvm.functions.Function1 {
    public final int caseId;
    /**
     * Any SQLDelight Query, and it must be an instance of the class named by the chosen case.
     */
    public final Query query;

    public StoreUserQueryBinder(Query query, int i) {
        this.caseId = i;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The helper name changes per query family, such as bindStoreId, bindParameters,
        // bindMovementId or bindQueryParameters, so a moved or added case must call the method its
        // own class declares. Example: caseId 14 casts to LeadQueries.SelectLeadByIdQuery and
        // calls bindLeadId.
        switch (this.caseId) {
            case 0:
                return _1_StoreQueries.SelectStoreByIdQuery.bindStoreId((_1_StoreQueries.SelectStoreByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 1:
                return _2_UserQueries.SelectUserByIdQuery.bindQueryId((_2_UserQueries.SelectUserByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 2:
                return _2_UserQueries.SelectUserByUsernameQuery.bindQueryUsername((_2_UserQueries.SelectUserByUsernameQuery) this.query, (SqlPreparedStatement) obj);
            case 3:
                return ConfigurationQueries.SelectByKeyQuery.bindParameters((ConfigurationQueries.SelectByKeyQuery) this.query, (SqlPreparedStatement) obj);
            case 4:
                return CustomerQueries.CountCustomersFilteredQuery.bindParameters((CustomerQueries.CountCustomersFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 5:
                return CustomerQueries.SearchCustomersQuery.bindParameters((CustomerQueries.SearchCustomersQuery) this.query, (SqlPreparedStatement) obj);
            case 6:
                return CustomerQueries.SelectCustomerByIdIncludeDeletedQuery.bindParameters((CustomerQueries.SelectCustomerByIdIncludeDeletedQuery) this.query, (SqlPreparedStatement) obj);
            case 7:
                return CustomerQueries.SelectCustomerByIdQuery.bindParameters((CustomerQueries.SelectCustomerByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 8:
                return CustomerQueries.SelectCustomersPagedFilteredQuery.bindParameters((CustomerQueries.SelectCustomersPagedFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 9:
                return CustomerQueries.SelectCustomersPagedQuery.bindParameters((CustomerQueries.SelectCustomersPagedQuery) this.query, (SqlPreparedStatement) obj);
            case 10:
                return InventoryMovementQueries.MovementExistsQuery.bindMovementId((InventoryMovementQueries.MovementExistsQuery) this.query, (SqlPreparedStatement) obj);
            case 11:
                return InventoryMovementQueries.SelectMovementByIdQuery.bindMovementId((InventoryMovementQueries.SelectMovementByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 12:
                return InventoryMovementQueries.SelectMovementsForProductQuery.bindProductId((InventoryMovementQueries.SelectMovementsForProductQuery) this.query, (SqlPreparedStatement) obj);
            case 13:
                return LeadQueries.CountLeadsFilteredQuery.bindCountLeadsFilter((LeadQueries.CountLeadsFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 14:
                return LeadQueries.SelectLeadByIdQuery.bindLeadId((LeadQueries.SelectLeadByIdQuery) this.query, (SqlPreparedStatement) obj);
            case 15:
                return LeadQueries.SelectLeadsForCustomerQuery.bindCustomerId((LeadQueries.SelectLeadsForCustomerQuery) this.query, (SqlPreparedStatement) obj);
            case 16:
                return LeadQueries.SelectLeadsPagedFilteredQuery.bindPagedFilter((LeadQueries.SelectLeadsPagedFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 17:
                return LeadQueries.SelectLeadsPagedQuery.bindPage((LeadQueries.SelectLeadsPagedQuery) this.query, (SqlPreparedStatement) obj);
            case 18:
                return LeadQueries.SelectLeadsSyncedStatusQuery.bindSyncedStatus((LeadQueries.SelectLeadsSyncedStatusQuery) this.query, (SqlPreparedStatement) obj);
            case 19:
                return ProductQueries.CountProductsFilteredQuery.bindQueryParameters((ProductQueries.CountProductsFilteredQuery) this.query, (SqlPreparedStatement) obj);
            case 20:
                return ProductQueries.CountProductsWithAllFiltersQuery.bindQueryParameters((ProductQueries.CountProductsWithAllFiltersQuery) this.query, (SqlPreparedStatement) obj);
            case 21:
                return ProductQueries.CountProductsWithCategoryQuery.bindQueryParameters((ProductQueries.CountProductsWithCategoryQuery) this.query, (SqlPreparedStatement) obj);
            case 22:
                return ProductQueries.CountRecentlyAddedProductsQuery.bindQueryParameters((ProductQueries.CountRecentlyAddedProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 23:
                return ProductQueries.CountRecentlyUpdatedProductsQuery.bindQueryParameters((ProductQueries.CountRecentlyUpdatedProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 24:
                return ProductQueries.FilterProductsByCategoryQuery.bindQueryParameters((ProductQueries.FilterProductsByCategoryQuery) this.query, (SqlPreparedStatement) obj);
            case 25:
                return ProductQueries.SearchProductsByNameQuery.bindQueryParameters((ProductQueries.SearchProductsByNameQuery) this.query, (SqlPreparedStatement) obj);
            case 26:
                return ProductQueries.SearchProductsQuery.bindQueryParameters((ProductQueries.SearchProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 27:
                return ProductQueries.SelectBelowMinStockProductsQuery.bindQueryParameters((ProductQueries.SelectBelowMinStockProductsQuery) this.query, (SqlPreparedStatement) obj);
            case 28:
                return ProductQueries.SelectLowStockProductsQuery.bindQueryParameters((ProductQueries.SelectLowStockProductsQuery) this.query, (SqlPreparedStatement) obj);
            // Catches 29 and every unmatched value, negatives included, binding as
            // SelectOutOfStockProductsQuery.
            default:
                return ProductQueries.SelectOutOfStockProductsQuery.bindQueryParameters((ProductQueries.SelectOutOfStockProductsQuery) this.query, (SqlPreparedStatement) obj);
        }
    }
}
