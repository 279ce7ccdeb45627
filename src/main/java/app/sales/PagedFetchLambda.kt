/*
 * Supplies page fetchers that take an offset and a limit and return one page of stock products,
 * customers or leads. The stock fetcher passes every StockFilters field into one repository query
 * and returns an empty page on any exception. The customer and lead fetchers choose a filtered or
 * plain paged repository query depending on whether the search text is blank. If that query
 * throws, they load every record and page it in memory with drop and take. PagedFetchLambda binds
 * a filter set and repository to the stock fetcher as a suspend (offset, limit) function that a
 * pager can call once per page.
 */
package app.sales

import app.viewmodel.CustomersViewModel
import app.viewmodel.LeadsViewModel
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository

// =====================================================
// PAGED LOADING - Paginated Fetchers
// Provides paginated fetch functions for each view type using DB-level pagination
// =====================================================

/**
 * Fetch function for Stock view
 */
private suspend fun fetchStockPaged(
    filters: StockFilters,
    productRepository: ProductRepository,
    offset: Int,
    limit: Int
): List<StockProduct> {
    // Writes to standard output on every page request, with the offset, limit and full filter set.
    println("📦 Stock Fetcher (DB-OPTIMIZED) - Offset: $offset, Limit: $limit")
    println("   Filters: $filters")

    // A blank search becomes null, showOutOfStockOnly is sent as showCriticalOnly, and each
    // recency flag is sent as 7 when set and as null when not.
    return try {
        // DB-level pagination with all filters applied in the query
        val products = productRepository.getProductsPagedWithAllFilters(
            limit = limit,
            offset = offset,
            searchQuery = filters.searchQuery.ifBlank { null },
            category = filters.selectedCategory,
            showLowStockOnly = filters.showLowStockOnly,
            showCriticalOnly = filters.showOutOfStockOnly,
            showBelowMinOnly = filters.showBelowMinOnly,
            showRecentlyAdded = if (filters.showRecentlyAdded) 7 else null,
            showRecentlyUpdated = if (filters.showRecentlyUpdated) 7 else null
        )

        println("   ✅ Got ${products.size} products (DB-filtered, zero client-side processing)")
        products
    } catch (e: Exception) {
        println("   ⚠️ Query failed: ${e.message}")
        e.printStackTrace()
        // A failed query gives an empty page, which looks the same to the caller as running out of
        // rows.
        emptyList()
    }
}

/**
 * Fetch function for Customers view
 */
private suspend fun fetchCustomersPaged(
    searchQuery: String,
    customersViewModel: CustomersViewModel,
    offset: Int,
    limit: Int
): List<com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile> {
    // The view model is only used to reach its repository, and no view model state is read or
    // changed.
    val customerRepository = customersViewModel.customerRepository

    println("🔍 CustomersViewModel Fetcher Called:")
    println("   Query: '${searchQuery.ifBlank { "<empty>" }}'")
    println("   Offset: $offset, Limit: $limit")

    // A whitespace-only query counts as blank, so "   " takes the unfiltered branch.
    return if (searchQuery.isNotBlank()) {
        // Try filtered query first
        try {
            println("   → Calling customerRepository.getCustomersPagedFiltered($limit, $offset, '$searchQuery')")
            // The repository receives the query untrimmed, while the in-memory fallback below
            // trims and lowercases it.
            customerRepository.getCustomersPagedFiltered(limit, offset, searchQuery).also {
                println("   ✅ Got ${it.size} customers from filtered paged query")
            }
        } catch (e: Exception) {
            println("   ⚠️ Filtered paged query failed: ${e.message}")
            println("   → Falling back to in-memory filter")

            // Fallback: Get all and filter in memory
            val allCustomers = customerRepository.getAllCustomers()
            // Lowercasing both sides makes the fallback a case-insensitive substring match.
            val query = searchQuery.trim().lowercase()
            // A customer matches if its name, phone or location contains the query. A null field
            // gives null, which fails the == true check, so null fields never match.
            val filtered = allCustomers.filter {
                it.name?.lowercase()?.contains(query) == true ||
                        it.phone?.lowercase()?.contains(query) == true ||
                        it.location?.lowercase()?.contains(query) == true
            }

            // Apply offset and limit
            filtered.drop(offset).take(limit).also {
                // The logged total is the match count before paging. For example, 45 matches with
                // offset 40 and limit 20 drop to 5 and keep all 5.
                println("   ✅ Got ${it.size} customers from fallback filter (total matched: ${filtered.size})")
            }
        }
    } else {
        // No filter, use direct pagination method
        try {
            println("   → Calling customerRepository.getCustomersPaged($limit, $offset)")
            // The repository gets limit before offset, which is the reverse of this function's
            // parameter order.
            customerRepository.getCustomersPaged(limit, offset).also {
                println("   ✅ Got ${it.size} customers from paged query")
            }
        } catch (e: Exception) {
            println("   ⚠️ Paged query failed: ${e.message}")
            println("   → Falling back to getAllCustomers()")

            // Fallback: Get all and apply pagination in memory
            val allCustomers = customerRepository.getAllCustomers()
            // An offset past the end gives an empty page rather than an error, for example offset
            // 60 with 50 customers.
            allCustomers.drop(offset).take(limit).also {
                println("   ✅ Got ${it.size} customers from fallback (total: ${allCustomers.size})")
            }
        }
    }
}

/**
 * Fetch function for Leads view
 */
private suspend fun fetchLeadsPaged(
    searchQuery: String,
    leadsViewModel: LeadsViewModel,
    offset: Int,
    limit: Int
): List<com.solsavia.aizahboutiquekmm.domain.model.Lead> {
    // Follows the same branches and fallbacks as the customer fetcher, but for leads.
    val leadRepository = leadsViewModel.leadRepository

    println("🔍 LeadsViewModel Fetcher Called:")
    println("   Query: '${searchQuery.ifBlank { "<empty>" }}'")
    println("   Offset: $offset, Limit: $limit")

    // Blank or whitespace-only text again selects plain pagination.
    return if (searchQuery.isNotBlank()) {
        // Try filtered query first
        try {
            println("   → Calling leadRepository.getLeadsPagedFiltered($limit, $offset, '$searchQuery')")
            // The untrimmed query goes to the repository, as in the customer fetcher.
            leadRepository.getLeadsPagedFiltered(limit, offset, searchQuery).also {
                println("   ✅ Got ${it.size} leads from filtered paged query")
            }
        } catch (e: Exception) {
            println("   ⚠️ Filtered paged query failed: ${e.message}")
            println("   → Falling back to in-memory filter")

            // Fallback: Get all and filter in memory
            val allLeads = leadRepository.getAllLeads()
            val query = searchQuery.trim().lowercase()
            // Only the description is searched. It is read without a null check, unlike the
            // customer fields.
            val filtered = allLeads.filter {
                it.description.lowercase().contains(query)
            }

            // Apply offset and limit
            filtered.drop(offset).take(limit).also {
                println("   ✅ Got ${it.size} leads from fallback filter (total matched: ${filtered.size})")
            }
        }
    } else {
        // No filter, use direct pagination method
        try {
            println("   → Calling leadRepository.getLeadsPaged($limit, $offset)")
            // The arguments are passed in the order limit, then offset.
            leadRepository.getLeadsPaged(limit, offset).also {
                println("   ✅ Got ${it.size} leads from paged query")
            }
        } catch (e: Exception) {
            println("   ⚠️ Paged query failed: ${e.message}")
            println("   → Falling back to getAllLeads()")

            // Fallback: Get all and apply pagination in memory
            val allLeads = leadRepository.getAllLeads()
            // This fallback pages the full, unfiltered lead list in memory.
            allLeads.drop(offset).take(limit).also {
                println("   ✅ Got ${it.size} leads from fallback (total: ${allLeads.size})")
            }
        }
    }
}

/**
 * The stock pager's fetch function: each page of the products that match [filters].
 */
class PagedFetchLambda(
    private val filters: StockFilters,
    private val productRepository: ProductRepository
) : suspend (Int, Int) -> List<StockProduct> {
    /**
     * The filters and repository are fixed for this instance's lifetime, so a different filter set
     * needs a new instance.
     */
    override suspend fun invoke(offset: Int, limit: Int): List<StockProduct> =
        fetchStockPaged(filters, productRepository, offset, limit)
}
