package unnamed

import androidx.compose.runtime.Composer

/** The app logo header for code in compiled form. */
object LogoScreens {
    @JvmStatic
    fun AppLogoHeader(size: Int, composer: Composer, changed: Int) = composer.composeWith { unnamed.AppLogoHeader(size) }
}
