/*
 * Checks the input guards of the catalog parsers. CatalogClient3 builds chart URLs only for https
 * bases and known charts, and parses chart lists. CatalogClient2 keeps only https APK files, and
 * PlayDatasetRow.toAppInfo keeps only https icons.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PlayCatalogGuardsTest {
    @Test
    fun chartUrlsAreHttpsAndKnownChartsOnly() {
        assertEquals(
            "https://host.example/catalog/play_browse/games/top_paid",
            CatalogClient3.buildBrowseUrl(" https://host.example/catalog/ ", "games", "top_paid"),
        )
        assertNull(CatalogClient3.buildBrowseUrl("http://host.example/catalog", "apps", "top_free"))
        assertNull(CatalogClient3.buildBrowseUrl("https://host.example/catalog", "apps", "top_new"))
    }

    @Test
    fun chartKeepsOrderAndSkipsEntriesWithoutTitleOrPackage() {
        val apps = CatalogClient3.parseApps(
            """{"apps":[{"package":"b.b","title":"B"},{"short_description":"x"},7,{"package":"a.a"}]}""",
        ) as List<GitHubRepo>
        assertEquals(listOf("B", "a.a"), apps.map { it.name })
        assertEquals(DistributionChannel.PLAY, apps[0].source)
        // An object without an apps array gives null, not an empty list.
        assertNull(CatalogClient3.parseApps("""{"items":[]}"""))
    }

    @Test
    fun onlyHttpsFilesAndIconsAreKept() {
        val manifest = CatalogClient2.parseAvailability(
            """{"available":true,"version_code":7,"base":{"url":"http://h/base.apk","size":1},
               "splits":[{"url":"https://h/a.apk","size":2,"name":"a"},{"url":"ftp://h/b.apk"}]}""",
        )!!
        // The base's http URL leaves base null, and the ftp split is dropped, so only the https
        // split remains.
        assertNull(manifest.base)
        assertEquals(listOf("https://h/a.apk"), manifest.allApks.map { it.url })
        val row = PlayDatasetRow(packageName = "p.q", name = "P", icon = "http://h/i.png")
        assertEquals("", row.toAppInfo()!!.owner.avatarUrl)
        assertEquals("https://h/i.png", row.copy(icon = "https://h/i.png").toAppInfo()!!.owner.avatarUrl)
        // A blank name and no package give no app info.
        assertNull(PlayDatasetRow(name = " ").toAppInfo())
    }
}
