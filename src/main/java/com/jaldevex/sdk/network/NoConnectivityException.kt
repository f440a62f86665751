package com.jaldevex.sdk.network

import android.content.Context
import com.jaldevex.sdk.R
import java.io.IOException

/**
 * @package com.jaldevex.sdk.network
 * <p>
 * Exception thrown when there is no connectivity
 */
class NoConnectivityException(private val context: Context) : IOException() {
    /**
     * The message text comes from the no_internet_message string resource.
     */
    override val message: String get() {
        return context.getString(R.string.no_internet_message)
    }
}
