package unnamed

import com.renvilor.vyxelapps.AppViewModel

/**
 * The detail page's switch for [repo]'s translated release notes (DispatchingCallback's last
 * branch). No file translates release notes yet (nothing sets translatedReleaseBodies or
 * isTranslatingRelease), so the switch changes nothing until one does.
 */
fun AppViewModel.applyRepoToggle(repo: GitHubRepo, translated: Boolean) {}
