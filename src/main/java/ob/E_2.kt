package ob

/** kotlin.Unit as Java callers in compiled form reach it (`ob.E_2.a`). */
object E_2 {
    /**
     * A static field, so Java reads E_2.a without going through INSTANCE.
     */
    @JvmField val a: Unit = Unit
}
