package com.jaldevex.sdk.data

/**
 * The backend's response envelope: {"status", "data", "message", "errorFlag"}.
 */
data class BaseResponse<T>(
    val status: Int? = null,
    val data: T? = null,
    val message: String? = null,
    val errorFlag: String? = null,
)
