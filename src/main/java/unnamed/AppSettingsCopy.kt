package unnamed

/** AppSettings.copy in the one form code in compiled form calls it: the effects switch changed. */
object AppSettingsCopy {
    @JvmStatic
    fun copy(settings: AppSettings, cyberpunkEffects: Boolean): AppSettings = settings.copy(cyberpunkEffects = cyberpunkEffects)
}
