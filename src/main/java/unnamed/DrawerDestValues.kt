package unnamed

/** The drawer's destinations in declaration order, for code in compiled form. */
object DrawerDestValues {
    @JvmStatic
    fun entries(): List<DrawerDest> = DrawerDest.entries
}
