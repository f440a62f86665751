/*
 * Maps a Retrofit response or a thrown error onto one sealed outcome: ApiEmptyResponse,
 * ApiSuccessResponse with the body, or ApiErrorResponse with a message. For HTTP failures the
 * message comes from the first non-empty source among the JSON message field, the raw error text
 * and the HTTP status message.
 */
package com.jaldevex.app.remote

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jaldevex.app.data.BaseResponse
import retrofit2.Response

/**
 * Common class used by API responses.
 * @param <T> the type of the response object
 */
sealed class ApiResponse<T> {
    companion object {
        fun <T> create(response: Response<T>): ApiResponse<T> {
            return if (response.isSuccessful()) {
                val body = response.body()
                // A 204 counts as empty even if the converter produced a body object.
                if (body == null || response.code() == 204) {
                    ApiEmptyResponse()
                } else {
                    ApiSuccessResponse(body = body)
                }
            } else {
                var errorMsg: String? = null
                // The body can be read once: its text serves both the JSON parse and the fallback.
                val errorBody = response.errorBody()?.string()
                val contentType = response.errorBody()?.contentType()?.subtype
                // Matching on the subtype lets both application/json and application/problem+json
                // bodies be parsed.
                if (contentType?.contains("json") == true) {
                    try {
                        val responseData = Gson()
                            .fromJson<BaseResponse<*>>(
                                errorBody,
                                object : TypeToken<BaseResponse<*>>() {}.type
                            )
                        errorMsg = responseData.message
                    } catch (e: Exception) {
                        // Unparseable JSON leaves an empty message, which the next check treats
                        // like a missing one.
                        errorMsg = ""
                    }
                }
                // Example: a 500 with the plain-text body oops skips parsing and yields oops, and
                // with an empty body it yields the status message.
                if (errorMsg == null || errorMsg.isEmpty()) {
                    errorMsg = errorBody
                    if (errorMsg.isNullOrEmpty()) {
                        errorMsg = response.message()
                    }
                }
                ApiErrorResponse(errorMessage = errorMsg ?:"Unknown error.")
            }
        }
        /**
         * For calls that threw before any response existed.
         */
        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(error.message ?: "Unknown error.")
        }
    }
}
