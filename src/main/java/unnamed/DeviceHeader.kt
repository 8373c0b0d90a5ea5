/*
 * Wraps a DeviceInfo in a value type whose equality and hash depend only on that field, so two
 * headers with equal info compare equal.
 */
package unnamed

class DeviceHeader(private val device_info: DeviceInfo = DeviceInfo()) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceHeader) return false

        if (device_info != other.device_info) return false
        return true
    }

    override fun hashCode(): Int {
        return device_info.hashCode()
    }

    override fun toString(): String {
        return "ApkPureDeviceHeader(device_info=$device_info)"
    }
}
