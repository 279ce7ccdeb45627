package app.device

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract

class ContactSaver(private val context: Context) {

    /**
     * Opens the system insert-contact screen using Intent.ACTION_INSERT,
     * prefilled with the given name, phone and notes.
     * 
     * The phone number is normalized to include country code (+91).
     * 
     * @param name Contact name
     * @param phone Phone number (will be normalized with country code)
     * @param notes Optional notes to save with contact
     * @return true if the insert screen was started, false otherwise
     */
    fun saveContact(name: String, phone: String, notes: String): Boolean {
        return try {
            // Normalize phone number to include country code (+91)
            val normalizedPhone = normalizePhone(phone)
            
            // The insert intent opens the system contact editor rather than writing to contacts,
            // so no contacts permission is needed here.
            val intent = Intent(Intent.ACTION_INSERT).apply {
                type = ContactsContract.RawContacts.CONTENT_TYPE
                putExtra(ContactsContract.Intents.Insert.NAME, name)
                putExtra(ContactsContract.Intents.Insert.PHONE, normalizedPhone)
                // Blank notes are left out rather than saved as empty text.
                if (notes.isNotBlank()) {
                    putExtra(ContactsContract.Intents.Insert.NOTES, notes)
                }
            }
            // Any failure to start the activity, such as no app handling ACTION_INSERT, is caught
            // and reported as false.
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            // ignore
            false
        }
    }

    companion object {
        /**
         * Normalizes phone number to include country code (+91).
         * 
         * Rules:
         * - If the trimmed phone is blank or already has + prefix, return it as-is
         * - If phone is 10 digits (Indian mobile), add +91
         * - If phone is 12 digits starting with 91, add +
         * - If phone is 11 digits starting with 0, replace the 0 with +91
         * - Otherwise return the trimmed phone
         */
        fun normalizePhone(phone: String): String {
            val cleaned = phone.trim()
            // Whitespace-only input gives an empty result. Input starting with + keeps the trimmed
            // text, including any spaces and dashes.
            if (cleaned.isBlank()) return ""
            
            // Already has country code
            if (cleaned.startsWith("+")) return cleaned
            
            // Remove all non-digit characters
            val digitsOnly = cleaned.filter { it.isDigit() }
            
            // For example, 98765 43210, 09876543210 and 919876543210 all give +919876543210. Other
            // lengths return the trimmed input with its separators, not the digits.
            return when {
                // 10-digit number (Indian mobile) - add +91
                digitsOnly.length == 10 -> "+91$digitsOnly"
                // 12-digit number starting with 91 - add +
                digitsOnly.length == 12 && digitsOnly.startsWith("91") -> "+$digitsOnly"
                // 11-digit number with leading 0 - replace the 0 with +91
                digitsOnly.length == 11 && digitsOnly.startsWith("0") -> "+91${digitsOnly.drop(1)}"
                // Return as-is if we can't normalize
                else -> cleaned
            }
        }
    }
}
