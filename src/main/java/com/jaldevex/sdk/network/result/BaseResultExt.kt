package com.jaldevex.sdk.network.result

/** The data of a Success, else null. */
val <T> BaseResult<T>.responseData: T?
    get() = (this as? BaseResult.Success)?.responseData

val <T> BaseResult<T>.succeeded: Boolean
    get() = this is BaseResult.Success && responseData != null

@JvmName("responseDataOrNull")
fun <T> BaseResult<T>.getResponseData(): T? = responseData
