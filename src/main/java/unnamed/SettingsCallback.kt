package unnamed

import com.renvilor.vyxelapps.AppViewModel

/** The settings screen's change handler: the rebuilt settings go to the view model, which keeps them. */
class SettingsCallback(private val viewModel: AppViewModel) : (Any?) -> Unit {
    override fun invoke(settings: Any?) = viewModel.onSettingsChanged(settings as AppSettings)
}
