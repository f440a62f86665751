package app.sublist

/** A read-only collection whose lists give windows (views) rather than copies. */
interface WindowedCollection<out E> : Collection<E>
