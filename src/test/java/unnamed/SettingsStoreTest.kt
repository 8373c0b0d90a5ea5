/*
 * Checks how SearchHistoryStore keeps AppSettings in the vyxel_prefs preferences. It covers a
 * round trip through a new store and the GitHub token held outside the settings JSON blob. It also
 * checks that the token reaches GitHub requests after the application starts, and the mapping
 * applied to old or unknown values on read. Each test starts from cleared preferences and writes
 * either through the store or straight into the raw file.
 */
package unnamed

import android.app.Application
import com.renvilor.vyxelapps.AppstoreApp
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Settings in vyxel_prefs, the token apart from the blob, and the legacy mapping on read. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * The store's preferences file; tests read its settings key directly or seed values into it.
     */
    private fun raw() = app.getSharedPreferences("vyxel_prefs", 0)

    @Before
    fun clear() { raw().edit().clear().commit() }

    @Test
    fun aSavedSettingSurvivesANewStoreAndTheTokenIsKeptOutOfTheBlob() {
        SearchHistoryStore(app).saveSettings(
            AppSettings(notificationRecommendations = true, themeMode = "dune", githubToken = "ghp_secret")
        )
        val read = SearchHistoryStore(app).getSettings()
        assertTrue(read.notificationRecommendations)
        assertEquals("dune", read.themeMode)
        assertEquals("ghp_secret", read.githubToken)
        // The token comes back even though the blob lacks it, so the store keeps it somewhere
        // else.
        assertFalse(raw().getString("settings", "")!!.contains("ghp_secret"))
    }

    @Test
    fun theSavedTokenIsSentToGitHubFromTheNextStart() {
        val server = MockWebServer().apply { start() }
        // The property points GitHubClient's requests at the MockWebServer.
        System.setProperty(ApiClient.STUB_SERVER, server.url("/").toString())
        try {
            SearchHistoryStore(app).saveSettings(AppSettings(githubToken = "ghp_saved"))
            (app as AppstoreApp).onCreate()
            server.enqueue(MockResponse().setBody("""{"items":[]}"""))
            runBlocking { GitHubClient.service.searchGitHubRepos("x") }
            assertEquals("Bearer ghp_saved", server.takeRequest().getHeader("Authorization"))
        } finally {
            System.clearProperty(ApiClient.STUB_SERVER)
            // The client token is global, so it is reset here whether or not the test passed.
            GitHubClient.setAuthToken("")
            server.shutdown()
        }
    }

    @Test
    fun legacyAndUnknownValuesAreMappedOnRead() {
        fun read(blob: String) = raw().edit().putString("settings", blob).commit().let { SearchHistoryStore(app).getSettings() }
        // Old theme names are renamed (Sunset becomes clay, Dynamic becomes material), a current
        // one such as Neon Punk is kept, and an unknown one falls back to glass.
        assertEquals("clay", read("""{"themeMode":"Sunset","notificationUpdates":false}""").themeMode)
        assertEquals("material", read("""{"themeMode":"Dynamic"}""").themeMode)
        assertEquals("Neon Punk", read("""{"themeMode":"Neon Punk"}""").themeMode)
        assertEquals("glass", read("""{"themeMode":"gone"}""").themeMode)
        // A stored appearanceMode of Dark is read back as system.
        assertEquals("system", read("""{"appearanceMode":"Dark"}""").appearanceMode)
        // a blob without notificationUpdates gets it on; one that holds false keeps it
        assertTrue(read("""{"themeMode":"glass"}""").notificationUpdates)
        assertFalse(read("""{"notificationUpdates":false}""").notificationUpdates)
        // the legacy key is read when "settings" is missing
        raw().edit().clear().putString("app_settings_v2", """{"sortBy":"Name"}""").commit()
        // sortBy can only come from app_settings_v2 here, since the settings key has been cleared.
        assertEquals("Name", SearchHistoryStore(app).getSettings().sortBy)
    }
}
