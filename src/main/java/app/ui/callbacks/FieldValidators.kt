package app.ui.callbacks

import java.util.regex.Pattern

/**
 * Field validation utilities for registration forms
 */
object FieldValidators {

    private val usernamePattern: Pattern = Pattern.compile("^[a-z0-9._]+$")

    private val phonePattern: Pattern = Pattern.compile("^[0-9+\\-\\s()]{10,15}$")

    /**
     * Validates a mobile phone number
     * Format: 10 digits starting with 6-9, optionally prefixed with 0 (11 digits) or 91 (12 digits)
     */
    fun validatePhone(phoneRaw: String): String? {
        // Keep only digits
        val digitsOnly = phoneRaw.filter { it.isDigit() }
        
        if (digitsOnly.isEmpty()) return null // an empty number is not reported as invalid here
        
        // Example: "+91 98765-43210" filters to "919876543210", which is 12 digits, starts with 91
        // and has 9 as its third digit, so it is valid.
        val isValid = (digitsOnly.length == 10 && digitsOnly.firstOrNull() in '6'..'9') // exactly 10 digits starting with 6-9
                || (digitsOnly.length == 11 && digitsOnly.startsWith("0") && digitsOnly.getOrNull(1) in '6'..'9')
                || (digitsOnly.length == 12 && digitsOnly.startsWith("91") && digitsOnly.getOrNull(2) in '6'..'9')
        
        return if (isValid) null else "Invalid phone. Use 10-digit mobile (optionally prefix 0 or 91)"
    }
    
    fun validateShopName(shopName: String): String? {
        // The length < 1 test adds nothing to isBlank. Whitespace-only names are rejected here
        // even when the caller has not trimmed them.
        if (shopName.isBlank() || shopName.length < 1) {
            return "Shop name is required!"
        }
        // The 30-character limit counts the string as given. The registration flow trims before
        // calling, so surrounding spaces do not count there.
        if (shopName.length > 30) {
            return "Shop name must be at most 30 characters!"
        }
        return null
    }
    
    fun validateShopAddress(shopAddress: String): String? {
        if (shopAddress.length > 100) {
            return "Shop address must be at most 100 characters!"
        }
        return null
    }
    
    fun validateMobileNumber(phoneRaw: String): String? {
        // Remove non-digits
        val digitsOnly = phoneRaw.filter { it.isDigit() }
        if (digitsOnly.isEmpty()) return "Mobile number is required!"
        // Unlike validatePhone, an empty number is an error here. Only non-empty digit strings
        // reach validatePhone.
        return validatePhone(digitsOnly) ?: null
    }
}
