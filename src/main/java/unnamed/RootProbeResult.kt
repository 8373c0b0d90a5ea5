package unnamed

/** What a probe found out about one silent-install method (root, Shizuku or Dhizuku). */
enum class RootProbeResult {
    /** Present and usable: silent installs can run through it. */
    Ready,
    /** Present and running, but this app has not been granted access. */
    Running,
    NotInstalled,
    /** The probe itself failed. */
    Unknown,
}
