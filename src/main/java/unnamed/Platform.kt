/*
 * Lists the platforms, each with a label, an emoji and an optional drawable. Only ALL has no icon
 * and a non-empty emoji.
 */
package unnamed

import com.renvilor.vyxelapps.R

enum class Platform(val label: String, val emoji: String, val iconRes: Int?) {
    ALL("All", "⬡", null),
    ANDROID("Android", "", R.drawable.ic_android_logo),
    WINDOWS("Windows", "", R.drawable.ic_windows_logo),
    LINUX("Linux", "", R.drawable.ic_linux_logo),
    TV("TV", "", R.drawable.ic_tv_logo),
    IOS("iOS", "", R.drawable.ic_ios_logo)
}
