/*
 * Builds an update request from the installed apps, sends it through the service, and emits one
 * list of scan results for packages whose remote version is newer than the installed one.
 * Responses are filtered twice: first by version name text, then by version comparison against the
 * matching installed app, before each remaining package is mapped to a result.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun DeviceQuery.collectApps(apps: List<InstalledApp>): Flow<List<AppScanResult>> = flow {
        // Build the UpdatesRequest body
        val appsArray = apps.map { app ->
            ApkInfo(
                app.packageName,
                app.versionCode.toString(),
                app.signatureHex.chunked(2).joinToString(":") { it.uppercase() },
                true
            )
        }
        val updatesResponse = service.checkUpdates(
            UpdatesRequest(apps = appsArray, query = query),
            true,
            false,
        )
        val updatePackages = updatesResponse.apps
            .filter { pkg ->
                val filePath = pkg.file.versionName ?: ""
                // A missing version name counts as empty here, so it passes this filter and is
                // dropped by the next one.
                !filePath.contains("CrOS") && !filePath.contains("-tv") && !filePath.startsWith("2000000000")
            }
            .filter { pkg ->
                val remoteVer = pkg.file.versionName ?: return@filter false
                // With no matching installed app, the remote version is compared against an empty
                // string.
                val installedVer = AppUtils.findByPackage(pkg.packageName, apps)?.versionName ?: ""
                VersionComparator2.isNewer(remoteVer, installedVer)
            }
        val scanItems = updatePackages.map { pkg ->
            val installedApp = AppUtils.findByPackage(pkg.packageName, apps)
            AppScanResult(
                appName = pkg.name,
                appPackage = pkg.packageName,
                installed = installedApp?.versionName ?: "?",
                appLatest = pkg.file.versionName,
                APKStore = AppUtils.currentStore(),
                appIcon = pkg.icon ?: "",
                Url = LinkState.UrlState(pkg.file.url),
                featureGraphic = ""
            )
        }
        emit(scanItems)
    }
