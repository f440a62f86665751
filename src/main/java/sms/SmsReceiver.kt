/*
 * Turns a Play services SMS Retriever broadcast into one listener call: the code on success,
 * onTimeout on timeout, onError otherwise. Broadcasts with another action or without a Status
 * extra are ignored, and nothing is reported until setListener has been called.
 */
package sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS Retriever's broadcast and hands on the one-time code of the message (its first
 * run of 4 to 8 digits).
 */
class SmsReceiver : BroadcastReceiver() {

    interface Listener {
        fun onOtpReceived(otp: String)

        fun onError(message: String)

        fun onTimeout()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> {
                val message = intent.extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                // Takes the first match only: "Code 123456, ref 98765432" yields 123456, and a run
                // longer than 8 digits yields its first 8.
                val otp = Regex("\\d{4,8}").find(message)?.value
                if (otp != null) listener?.onOtpReceived(otp) else listener?.onError("No code in the message")
            }
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
            else -> listener?.onError(status.statusMessage ?: "SMS retrieval failed")
        }
    }
}
