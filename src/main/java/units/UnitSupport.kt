package units

/** value.sp as the packed TextUnit compiled callers pass on (as sb.f_2.s). */
object UnitSupport {
    /**
     * Same signature as TextUnits.sp; callers choose it by name.
     */
    @JvmStatic fun sp(value: Int): Long = sb.f_2.s(value)
}
