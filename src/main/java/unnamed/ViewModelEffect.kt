package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The top charts tab's effect, run once the tab shows: loads the top charts ([topChartsLoader]). */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun ViewModelEffect(viewModel: AppViewModel, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit =
    { viewModel.topChartsLoader() }
