package com.jaldevex.sdk.network.result

/**
 * This Sealed class is used as a wrapper for response from dataSource from where data is being returned to UI
 */
sealed class BaseResult<out T> {
    data class Success<out T>(val responseData: T) : BaseResult<T>()
    /**
     * Typed as Nothing, so an Error fits any BaseResult<T> through covariance.
     */
    data class Error(val exception: CustomException?) : BaseResult<Nothing>()
    object Loading : BaseResult<Nothing>()
    /**
     * Loading is an object and is matched by identity, without is.
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=${this.responseData}]"
            is Error -> "Error[exception=${this.exception}]"
            Loading -> "Loading"
        }
    }
}
