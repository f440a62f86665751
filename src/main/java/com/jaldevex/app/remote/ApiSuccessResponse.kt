/*
 * Success outcome of an API call, holding the response body.
 */
package com.jaldevex.app.remote

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
