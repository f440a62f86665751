/*
 * Lists the meeting states and turns an ordinal back into its state name.
 */
package us.zoom.component.businessline.meeting.api

enum class IZmMeetingState {
    Idle,
    Preparing,
    Prepared,
    Leaving,
    Leaved;

    companion object {

        /**
         * An out-of-range ordinal such as -1 or 5 returns an error text instead of throwing; 4
         * gives Leaved.
         */
        fun nameForOrdinal(ordinal: Int): String {
            val values = values()
            return if (ordinal < 0 || ordinal >= values.size) {
                "Error! Invalid Ordinal"
            } else values[ordinal].name
        }
    }
}
