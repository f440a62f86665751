package com.jaldevex.sdk.data

import com.google.gson.Gson
import com.jaldevex.sdk.network.result.BaseResult
import com.jaldevex.sdk.network.result.CustomException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

open class BaseRepository {
    private fun <T> error(code: Int? = 0, result: Response<T>): BaseResult<T> {
        var errorMessage: String? = null
        var errorFlag: String? = null
        // Only 4xx error bodies are parsed; other codes, and an empty or non-JSON body, give an empty
        // message and a null flag with the status kept.
        if (code in 400..499) {
            val gson = Gson()
            val errorResponse = runCatching { gson.fromJson(result.errorBody()?.string(), BaseResponse::class.java) }.getOrNull()
            errorMessage = errorResponse?.message
            errorFlag = errorResponse?.errorFlag
        }

        return BaseResult.Error(
            CustomException(
                code,
                errorMessage ?: "",
                errorFlag = errorFlag
            )
        )
    }

    protected suspend fun <T> getResult(block: suspend () -> Response<T>): BaseResult<T> {
        return try {
            val result = block.invoke()
            // A successful response with a null body still becomes an Error carrying its status
            // code.
            if (result.isSuccessful) {
                val body = result.body()
                if (body != null) {
                    return BaseResult.Success(body)
                }
            }
            error(result.code(), result)
        } catch (e: Exception) {
            // Any exception from block but a cancellation becomes an Error with code -100 and its
            // message; a cancellation goes on to the caller.
            if (e is CancellationException) throw e
            error(e.message ?: e.toString())
        }
    }

    private fun <T> error(message: String): BaseResult<T> {
        return BaseResult.Error(
            CustomException(
                -100,
                message
            )
        )
    }

}
