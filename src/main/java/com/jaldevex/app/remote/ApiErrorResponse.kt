/*
 * Error outcome of an API call, carrying a human-readable message.
 */
package com.jaldevex.app.remote

data class ApiErrorResponse<T>(val errorMessage: String) : ApiResponse<T>()
