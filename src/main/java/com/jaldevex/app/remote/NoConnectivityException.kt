/*
 * IOException whose message is looked up from a string resource through the given context on every
 * read.
 */
package com.jaldevex.app.remote

import android.content.Context
import com.jaldevex.app.R
import java.io.IOException

class NoConnectivityException(private val context: Context) : IOException() {
    override val message: String
        get() = context.getString(R.string.error_connectivity)
}
