/*
 * Wraps a single non-null payload of any type in an immutable value.
 */
package com.jaldevex.app.data

data class NotificationReceivedEvent(val payload: Any)
