package com.jaldevex.app.data

/** The backend's reply envelope: {"status", "data", "message"}. */
data class BaseResponse<T>(
    val status: Int? = null,
    val data: T? = null,
    val message: String? = null,
)
