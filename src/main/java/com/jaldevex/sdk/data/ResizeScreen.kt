/*
 * Four nullable integers giving the lens and zoom window widths and heights.
 */
package com.jaldevex.sdk.data

data class ResizeScreen(
    var lensWindowWidth: Int? = null,
    var  zoomWindowWidth: Int? = null,
    var lensWindowHeight: Int?= null,
    var zoomWindowHeight: Int? = null
)
