/*
 * Keeps the category and size lists as StateFlows, each backed by one database row whose value
 * joins the items with "|||". The constructor loads both rows. The save methods write the row and
 * then publish the list. The add and remove helpers edit the current flow value and pass it to the
 * matching save. Categories are sorted on add, while sizes keep insertion order.
 */
package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.db.AizahBoutiqueDB
import com.solsavia.aizahboutiquekmm.db.ConfigurationQueries
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Repository for managing categories and sizes configuration
 */
class ConfigurationRepository(
    private val database: AizahBoutiqueDB
) {
    private val configQueries: ConfigurationQueries = database.configurationQueries

    // Published state flows
    private val _categories = MutableStateFlow<List<String>>(emptyList())
    val categories: StateFlow<List<String>> = _categories.asStateFlow()

    private val _sizes = MutableStateFlow<List<String>>(emptyList())
    val sizes: StateFlow<List<String>> = _sizes.asStateFlow()
    init {
        loadCategories()
        loadSizes()
    }

    /**
     * Load categories from database
     */
    fun loadCategories() {
        _categories.value = try {
            val config = configQueries.selectByKey("categories").executeAsOneOrNull()
            // Blank pieces are dropped, so "a|||b|||" reads as [a, b] and an empty stored string
            // reads as an empty list.
            config?.value_?.split("|||")?.filter { it.isNotBlank() } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Load sizes from database
     */
    fun loadSizes() {
        _sizes.value = try {
            val config = configQueries.selectByKey("sizes").executeAsOneOrNull()
            config?.value_?.split("|||")?.filter { it.isNotBlank() } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Save categories to database and update state
     */
    suspend fun saveCategories(categories: List<String>) {
        // An empty list is stored as an empty string, which loadCategories reads back as empty.
        // Blank names are kept in the flow here but dropped on the next load.
        val value = categories.joinToString("|||")
        configQueries.insertOrReplace("categories", value)
        _categories.value = categories
    }

    /**
     * Save sizes to database and update state
     */
    suspend fun saveSizes(sizes: List<String>) {
        val value = sizes.joinToString("|||")
        configQueries.insertOrReplace("sizes", value)
        _sizes.value = sizes
    }

    /**
     * Add a category
     */
    suspend fun addCategory(category: String) {
        // The duplicate check is an exact, case-sensitive match. After adding, the whole list is
        // sorted, so [Tops] plus Dresses saves [Dresses, Tops].
        val current = _categories.value.toMutableList()
        if (!current.contains(category)) {
            current.add(category)
            current.sort()
            saveCategories(current)
        }
    }

    /**
     * Add a size
     */
    suspend fun addSize(size: String) {
        // Unlike addCategory, there is no sort here, so the new size goes at the end.
        val current = _sizes.value.toMutableList()
        if (!current.contains(size)) {
            current.add(size)
            saveSizes(current)
        }
    }

    /**
     * Remove a category
     */
    suspend fun removeCategory(category: String) {
        // Removes only the first matching entry. It saves even when nothing matched, rewriting the
        // row with the same value.
        val current = _categories.value.toMutableList()
        current.remove(category)
        saveCategories(current)
    }

    /**
     * Remove a size
     */
    suspend fun removeSize(size: String) {
        val current = _sizes.value.toMutableList()
        current.remove(size)
        saveSizes(current)
    }
}
