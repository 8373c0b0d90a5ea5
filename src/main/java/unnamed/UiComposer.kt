package unnamed

import androidx.compose.runtime.Composer

/** The composer, as code in compiled form names it. */
typealias UiComposer = Composer
