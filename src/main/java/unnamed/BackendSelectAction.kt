package unnamed

/** The choice of the pinned silent-install method, as the settings screen names it. */
typealias BackendSelectAction = ChoiceStateHandler
