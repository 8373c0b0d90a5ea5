package unnamed

/** The font list's selection (SettingsAction in kind 1), as the font picker names it. */
typealias FontSelectAction = SettingsAction
