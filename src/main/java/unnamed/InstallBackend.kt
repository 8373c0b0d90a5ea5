package unnamed

/** A silent-install method (root, Shizuku or Dhizuku), as the settings screen names it. */
typealias InstallBackend = ElevationMethod
