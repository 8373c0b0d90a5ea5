/*
 * Checks BackupFile in both directions. The library is exported to a byte array, then imported
 * into a store whose preferences were just cleared. Favourites, install history, tracked apps and
 * custom repos all come back, and importing the same file again adds nothing. Three inputs that
 * are not backups each throw IllegalArgumentException with NOT_A_BACKUP and leave the store's
 * favourites empty.
 */
package unnamed

import android.app.Application
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Export the library, import it into a fresh store; a file that is not a backup is refused. */
@RunWith(RobolectricTestRunner::class)
class BackupFileTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The preferences are cleared with a synchronous commit before the store is built, so the
     * store starts empty.
     */
    private fun fresh() = app.getSharedPreferences("vyxel_prefs", 0).edit().clear().commit().let { SearchHistoryStore(app) }

    @Test
    fun exportThenImportIntoAFreshStoreBringsTheLibraryBack() {
        val store = fresh()
        val favourites = listOf(GitHubRepo(id = 3, name = "Orbit", full_name = "o/orbit", source = DistributionChannel.GITHUB))
        val history = listOf(InstallHistoryEntry(3, "orbit", "o", "v1.2", "/apk/orbit.apk", installedAt = 1_000))
        val tracked = listOf(TrackedApp("t1", "org.orbit", "Orbit", "o/orbit", "https://github.com/o/orbit"))
        val repos = listOf(CustomRepo("r1", "Mine", "https://example.invalid/repo"))
        store.setFavourites(favourites)
        store.setInstallHistory(history)
        store.setCustomRepos(repos)
        store.saveSettings(store.getSettings().copy(trackedApps = tracked))
        val file = ByteArrayOutputStream().also { BackupFile.export(store, it) }.toByteArray()

        // The same preference file is cleared again, so the restored store starts with no
        // favourites.
        val restored = fresh()
        assertEquals(emptyList<GitHubRepo>(), restored.getFavourites())
        BackupFile.import(restored, ByteArrayInputStream(file))
        // A new store reads back what the import committed.
        val again = SearchHistoryStore(app)
        assertEquals(favourites, again.getFavourites())
        assertEquals(history, again.getInstallHistory())
        assertEquals(tracked, again.getSettings().trackedApps)
        assertEquals(repos, again.getCustomRepos())
        // importing the same file twice adds nothing
        BackupFile.import(again, ByteArrayInputStream(file))
        assertEquals(favourites, SearchHistoryStore(app).getFavourites())
    }

    @Test
    fun aFileThatIsNotABackupIsRefusedAndChangesNothing() {
        val store = fresh()
        // Plain text, a JSON array and an object with only a favourites list are each refused.
        for (text in listOf("hello", "[1,2]", """{"favourites":[{"id":9}]}""")) {
            val e = assertThrows(IllegalArgumentException::class.java) { BackupFile.import(store, ByteArrayInputStream(text.toByteArray())) }
            assertEquals(BackupFile.NOT_A_BACKUP, e.message)
        }
        assertEquals(emptyList<GitHubRepo>(), store.getFavourites())
    }
}
