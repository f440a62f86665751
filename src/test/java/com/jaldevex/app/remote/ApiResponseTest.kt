/*
 * Checks ApiResponse.create on Retrofit responses and on a throwable. A body gives
 * ApiSuccessResponse, and a null body or a 204 gives ApiEmptyResponse. An error gives an
 * ApiErrorResponse whose message is chosen in a fixed order, traced case by case in the second
 * test.
 */
package com.jaldevex.app.remote

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** A Retrofit response as a success, an empty success or an error with the best message found. */
class ApiResponseTest {
    /**
     * Builds an error response with the given body and media type, then returns its message. The
     * cast fails if create did not treat the response as an error.
     */
    private fun errorOf(code: Int, body: String, type: String = "application/json") =
        (ApiResponse.create(Response.error<String>(code, body.toResponseBody(type.toMediaType()))) as ApiErrorResponse).errorMessage

    @Test
    fun successesWithAndWithoutABody() {
        assertEquals(ApiSuccessResponse("ok"), ApiResponse.create(Response.success("ok")))
        assertTrue(ApiResponse.create(Response.success<String>(null)) is ApiEmptyResponse)
        // A 204 counts as empty even when a body is given.
        assertTrue(ApiResponse.create(Response.success(204, "ignored")) is ApiEmptyResponse)
    }

    @Test
    fun errorMessageIsTheJsonMessageElseTheBodyElseTheStatusLine() {
        // A JSON "message" field wins; JSON without one gives the whole body, and a non-JSON body
        // is kept as it is.
        assertEquals("Class not found", errorOf(404, """{"status":404,"message":"Class not found"}"""))
        assertEquals("""{"status":500}""", errorOf(500, """{"status":500}"""))
        assertEquals("<h1>Bad gateway</h1>", errorOf(502, "<h1>Bad gateway</h1>", "text/html"))
        // An empty body falls back to the raw response's message, which Retrofit's Response.error
        // sets to "Response.error()".
        assertEquals("Response.error()", errorOf(503, ""))
        // A throwable with no message gives the fixed text.
        assertEquals("Unknown error.", ApiResponse.create<String>(RuntimeException()).errorMessage)
    }
}
