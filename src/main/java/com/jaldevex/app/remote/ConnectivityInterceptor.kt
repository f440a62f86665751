/*
 * Logs any exception raised while proceeding down the OkHttp chain and rethrows it as
 * NoConnectivityException, so every failure reaches callers as that IOException.
 */
package com.jaldevex.app.remote

import android.content.Context
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        }
        catch (e: Exception)
        {
            Logger.instance.error("Exception "+e)
            throw  NoConnectivityException(context)
        }

    }
}
