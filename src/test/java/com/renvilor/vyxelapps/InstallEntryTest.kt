/*
 * Writes install entries for apps 1 and 2 through updateInstall and updateEntry, changes app 1
 * again through updateState, and checks each id's entry on its own, with no entry at all for the
 * untouched id 3.
 */
package com.renvilor.vyxelapps

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.InstallState
import unnamed.ReleaseInfo

@RunWith(RobolectricTestRunner::class)
class InstallEntryTest {
    @Test
    fun anUpdateOfOneAppsEntryLeavesTheOthersAsTheyWere() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        vm.updateInstall(1L) { it.copy(isLoadingRelease = true) }
        vm.updateEntry(2L) { it.copy(error = "Could not load release info.") }

        vm.updateState(1L) { it.copy(isLoadingRelease = false, release = ReleaseInfo("v2")) }

        // Setting isLoadingRelease to true and then false leaves an entry equal to a default
        // InstallState plus the release.
        assertEquals(InstallState(release = ReleaseInfo("v2")), vm.installStates[1L])
        assertEquals(InstallState(error = "Could not load release info."), vm.appDetails[2L])
        assertNull(vm.installStates()[3L])
    }
}
