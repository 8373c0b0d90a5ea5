/*
 * Writes the view model's export text for a repo into outFile through FileExporter.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.io.File

suspend fun exportRepo(viewModel: AppViewModel, outFile: File, repo: GitHubRepo) = FileExporter.export(
    viewModel.context(),
    outFile,
    viewModel.exportText(repo),
)
