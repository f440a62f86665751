/*
 * Mutable holder whose three fields all default to null, allowing no-argument construction.
 */
package com.jaldevex.app.data

data class UpdateEntityProgress(
  var type: String? = null,
  var entityId: String? = null,
  var markedCovered: Boolean? = null
)
