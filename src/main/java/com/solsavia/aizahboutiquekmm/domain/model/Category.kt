package com.solsavia.aizahboutiquekmm.domain.model

/** A product category as the sale screen lists it: its number in the configured list and its name. */
data class Category(val id: Long, val name: String)
