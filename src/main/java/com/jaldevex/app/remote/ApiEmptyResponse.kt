package com.jaldevex.app.remote

/** Success without a body (a null body or status 204). */
class ApiEmptyResponse<T> : ApiResponse<T>()
