package us.zoom.zapp.protos

/** The in-meeting apps platform's messages that the pages are handed, as plain classes (no field is read). */
object ZappProtos {
    class ZappAuthorizeResult

    class ZappContext
}
