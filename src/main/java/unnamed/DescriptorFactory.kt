package unnamed

/**
 * Dhizuku's client calls. The Dhizuku client library is not served by Maven Central, so this build
 * cannot bind to the Dhizuku service: permission is never granted and no process can be started.
 */
object DescriptorFactory {
    fun isPermissionGranted(): Boolean = false
}
