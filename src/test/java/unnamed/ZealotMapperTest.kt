/*
 * Runs one hand-built index entry through ZealotMapper.parseItems and buildAppInfo and checks the
 * mapped repo field by field. It also checks the empty results for text that is not JSON and for a
 * bare entry.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ZealotMapperTest {
    @Test
    fun indexEntryMapsWithHttpsOnlyMediaAndOrderedReviews() {
        val json = """{"apps":[{"id":"42","package_name":"org.z","slug":"z","listing":{"title":"","icon":{"url":"https://h/i.png"},
            "screenshots":[{"url":"http://h/1.png"},{"url":"https://h/2.png"}]},"publisher":{"name":" "},
            "links":{"site":"https://site"},
            "versions":[{"version_name":"2.0","download_url":"https://h/z.apk","sha256":"ab",
              "delta_patches":[{"from_version_code":"1","download_url":"http://h/p"},{"from_version_code":"1","download_url":"https://h/p"}]}],
            "reviews":[{"author_name":"old","rating":4,"commented_on":"2024-01-01"},{"author_name":"bad","rating":9,"commented_on":"2025-01-01"}],
            "anonymous_reviews":[{"rating":5,"created_at":"2025-02-01","version_code":"7"},{"rating":3}],
            "base_stats":{"downloads":-5,"rating":{"average":4.5,"count":2}}}]}"""
        val repo = ZealotMapper.buildAppInfo(ZealotMapper.parseItems(json).single())
        // The string id 42 comes out as 10,000,000,000 + 42.
        assertEquals(10_000_000_042L, repo.id)
        // With a blank title the name is the slug, and with a blank publisher name the owner login
        // is zealot.
        assertEquals("z", repo.name)
        assertEquals("zealot", repo.owner.login)
        assertEquals("https://h/i.png", repo.owner.avatarUrl)
        assertEquals("https://site", repo.html_url)
        assertEquals(DistributionChannel.ZEALOT, repo.source)
        assertEquals("https://h/z.apk" to "2.0", repo.apkUrl to repo.cdnVersion)
        // Screenshots and delta patches with http URLs are dropped; only https ones are kept.
        assertEquals(listOf("https://h/2.png"), repo.screenshots)
        assertEquals(listOf("https://h/p"), repo.deltaPatches!!.map { it.downloadUrl })
        // Two reviews come out of the four given, and a version_code of 7 reads as build 7.
        assertEquals(listOf("build 7", ""), repo.zealotReviews!!.map { it.version })
        // The -5 downloads come out as 0; the rating count is taken from base_stats.
        assertEquals(0L to 2L, repo.downloads to repo.ratingCount)
        assertEquals(emptyList<ZealotEntry>(), ZealotMapper.parseItems("not json"))
        assertNull(ZealotMapper.buildAppInfo(ZealotEntry(id = "x")).zealotReviews)
    }
}
