/*
 * Exports the first downloaded file under pkg. An empty list or a null context throws.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.io.File

suspend fun installDownloaded(vm: AppViewModel, downloaded: ArrayList<File>, pkg: String) = FileExporter.export(AppViewModel.contextOf(vm)!!, downloaded.first(), pkg)
