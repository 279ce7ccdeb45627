@file:JvmMultifileClass
@file:JvmName("NewSaleScreenKt")

package com.solsavia.aizahboutiquekmm.presentation.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.solsavia.aizahboutiquekmm.domain.model.Product

/** A product offered for the sale, as its option reads: name and SKU. */
@Composable
fun productOptionContent(product: Product): Any = Text("${product.name} (${product.sku})")
