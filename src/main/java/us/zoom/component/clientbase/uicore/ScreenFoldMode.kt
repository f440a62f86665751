package us.zoom.component.clientbase.uicore

/** The posture of a foldable screen that the meeting pages lay themselves out for. */
enum class ScreenFoldMode {
    /** Unfolded, or a device without a hinge. */
    Flat,

    /** Half open around a vertical hinge, like a book. */
    Book,

    /** Half open around a horizontal hinge, standing like a laptop. */
    Tabletop,
}
