package com.jaldevex.sdk.meeting

/** Thrown by the SDK init flow when init fails, so the caller can retry it. */
class MeetingInitException : Exception("Meeting SDK initialisation failed")
