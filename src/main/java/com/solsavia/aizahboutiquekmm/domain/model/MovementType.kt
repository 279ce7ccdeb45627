/*
 * Lists the seven kinds of stock movement as plain constants with no attached data.
 */
package com.solsavia.aizahboutiquekmm.domain.model

enum class MovementType {
    Sale,
    Restock,
    Adjustment,
    Damage,
    Return,
    Transfer,
    Manual
}
