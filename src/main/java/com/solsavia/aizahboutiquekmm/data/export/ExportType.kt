/*
 * Lists the record kinds an export can target, plus ALL covering every kind.
 */
package com.solsavia.aizahboutiquekmm.data.export

enum class ExportType { PRODUCTS, SALES, CUSTOMERS, INVENTORY_MOVEMENTS, REFUNDS, ALL }
