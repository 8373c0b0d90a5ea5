/*
 * Builds a state-update function that fills an InstallState with a release's info and assets, a
 * chosen asset, the smart-install result and a progress state. It reads the three Ref holders only
 * when invoked, so it uses whatever they hold at that moment.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ItemListMapper(
    private val assetsRef: Ref.ObjectRef<Any?>,
    private val releaseInfoRef: Ref.ObjectRef<Any?>,
    private val smartResult: SmartInstallResult?,
    private val selectedAssetRef: Ref.ObjectRef<Any?>,
    private val progressState: ProgressState,
    private val variant: Int
) : (InstallState) -> InstallState {
    override fun invoke(state: InstallState): InstallState {
        // The cast checks only that the value is a List; the elements are checked only when they
        // are read as ReleaseAsset2.
        @Suppress("UNCHECKED_CAST")
        val list = assetsRef.element as List<ReleaseAsset2>
        val releaseInfo = releaseInfoRef.element as ReleaseInfo
        // Smart result's asset first, then the previously selected one, then the release's first asset
        val selectedAsset = smartResult?.asset ?: (selectedAssetRef.element as ReleaseAsset2?)
            ?: ((releaseInfoRef.element as ReleaseInfo).assets.firstOrNull() as ReleaseAsset2?)
        // Variant 0 keeps any existing errorMessage; every other variant clears it.
        return when (variant) {
            0 -> state.copy(
                isFilterRulesExpanded = false,
                releaseInfo = releaseInfo,
                availableAssets = list,
                selectedAsset = selectedAsset,
                smartAsset = smartResult,
                progressState = progressState
            )
        else -> state.copy(
                isFilterRulesExpanded = false,
                releaseInfo = releaseInfo,
                availableAssets = list,
                selectedAsset = selectedAsset,
                smartAsset = smartResult,
                progressState = progressState,
                errorMessage = null
            )
        }
    }
}
