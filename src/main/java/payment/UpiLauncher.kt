package payment

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone's UPI app with a payment request to [upiId]: the payment itself is made in that
 * app, and the subscription is set by the shop's administrator once it has arrived.
 */
object UpiLauncher {
    fun open(context: Any, upiId: String, amount: String, note: String) {
        val uri = Uri.Builder().scheme("upi").authority("pay")
            .appendQueryParameter("pa", upiId)
            .appendQueryParameter("am", amount)
            .appendQueryParameter("cu", "INR")
            .appendQueryParameter("tn", note)
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        (context as Context).startActivity(Intent.createChooser(intent, "Pay with").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
