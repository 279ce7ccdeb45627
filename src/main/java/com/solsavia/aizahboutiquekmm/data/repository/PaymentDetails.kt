package com.solsavia.aizahboutiquekmm.data.repository

/**
 * Represents the payment details associated with an account.
 *
 * @param paymentName  The display name registered for the UPI/payment handle.
 * @param qrCodeBase64 The base64-encoded QR code image string.
 * @param supportNumber The contact/support phone number.
 * @param upiId        The UPI ID.
 */
data class PaymentDetails(
    val paymentName: String,
    val qrCodeBase64: String,
    val supportNumber: String,
    val upiId: String
)
