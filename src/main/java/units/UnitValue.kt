/*
 * Exposes Kotlin's Unit object as a static field for callers.
 */
package units

object UnitValue {
    @JvmField val instance: Unit = Unit
}
