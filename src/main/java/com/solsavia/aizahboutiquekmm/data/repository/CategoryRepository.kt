package com.solsavia.aizahboutiquekmm.data.repository

import com.solsavia.aizahboutiquekmm.domain.model.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Categories from the configured list (Configuration key "categories"), numbered from 1 in list order. */
class CategoryRepository(private val configurationRepository: ConfigurationRepository) {
    suspend fun getAllCategories(): List<Category> = withContext(Dispatchers.IO) {
        configurationRepository.loadCategories()
        configurationRepository.categories.value.mapIndexed { index, name -> Category(index + 1L, name) }
    }
}
