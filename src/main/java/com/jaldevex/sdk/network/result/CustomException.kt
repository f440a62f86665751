package com.jaldevex.sdk.network.result

/**
 * This class is used to wrap Exception with more information like errorMessage, statusCode and errorFlag
 * @property errorMessage stores detailed error message corresponding to the API hit
 * @property statusCode stores the status code of API
 *
 */

data class CustomException(
    var statusCode: Int? = 0,
    var errorMessage: String = "",
    var errorFlag: String? = null) : Exception(errorMessage)
