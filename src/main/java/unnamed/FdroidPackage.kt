/*
 * Holds one package entry from an F-Droid index, with a default for every field; five fields have
 * getters, while hash and hashType are reachable only through data-class equality, hashing, copy
 * and toString.
 */
package unnamed

data class FdroidPackage(
  private val apkName: String = "",
  private val versionCode: Long = 0,
  private val versionName: String = "",
  private val minSdkVersion: Int = 0,
  private val nativecode: List<String> = listOf(),
  private val hash: String = "",
  private val hashType: String = "",
) {
  fun getApkName() = apkName;
  fun getVersionCode() = versionCode;
  fun getVersionName() = versionName;
  fun getMinSdkVersion() = minSdkVersion;
  fun getNativecode() = nativecode;
}
