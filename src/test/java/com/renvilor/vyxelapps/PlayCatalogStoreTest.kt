/*
 * Tests the Play catalogue's SQLite store. The seed has to survive a round trip through
 * storePlayApps and loadPlayApps, the category query has to order its names, both store functions
 * have to replace rows by id, and an old version-1 file has to be emptied when it is opened.
 * PlayCatalogDatabase keeps a static instance, so forgetHelper closes it and clears the field
 * before and after each test, and each test opens the database anew.
 */
package com.renvilor.vyxelapps

import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.GitHubRepo

@RunWith(RobolectricTestRunner::class)
class PlayCatalogStoreTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // the helper is a process-wide singleton; each test gets its own database file
    private fun forgetHelper() {
        // The private static field is reached by reflection; if it were renamed, getDeclaredField
        // would throw and every test would fail in setUp.
        val field = PlayCatalogDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (field.get(null) as PlayCatalogDatabase?)?.close()
        field.set(null, null)
    }

    @Before fun setUp() = forgetHelper()

    @After fun tearDown() = forgetHelper()

    @Test
    fun seedIsStoredAndReadBack() = runBlocking {
        val seed = loadPlaySeed(app)
        assertEquals(listOf("Firefox", "VLC", "Termux", "Signal"), seed.map { it.name })
        storePlayApps(app, seed)
        assertEquals(seed, loadPlayApps(app))
        // categories come largest first, each in stored order
        val byCategory = PlayCatalogDatabase.getOrCreate(app).loadCategories().map { it.name }
        assertEquals(listOf("Firefox", "Signal"), byCategory.take(2))
        // The last two are compared as a set, so the order of the smaller categories is left open.
        assertEquals(setOf("VLC", "Termux"), byCategory.drop(2).toSet())
    }

    @Test
    fun bothStoresReplaceByIdAndByCategoryCountsPerCategory() = runBlocking {
        val a = GitHubRepo(id = 1, name = "a", category = "X")
        val b = GitHubRepo(id = 2, name = "b", category = "Y")
        val c = GitHubRepo(id = 3, name = "c", category = "X")
        storePlayAppsByCategory(app, listOf(a, b, c))
        // positions restart per category: a=0, b=0, c=1
        assertEquals(listOf("a", "b", "c"), loadPlayApps(app).map { it.name })
        // A later store of only a2 changes row 1 in place, and only its name is checked.
        storePlayAppsByCategory(app, listOf(a.copy(name = "a2")))
        assertEquals("a2", loadPlayApps(app).first { it.id == 1L }.name)
        // Here c2 comes before a2 in the batch, which moves it ahead of a2 in the loaded order.
        storePlayApps(app, listOf(c.copy(name = "c2"), a.copy(name = "a2")))
        // a whole-batch store replaces rows and renumbers from 0: b=0 (id 2), c2=0 (id 3), a2=1
        assertEquals(listOf("b", "c2", "a2"), loadPlayApps(app).map { it.name })
    }

    @Test
    fun upgradeDropsTheOldCatalogue() = runBlocking {
        val file = app.getDatabasePath("play_catalog.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE play_apps (id INTEGER PRIMARY KEY, category TEXT, source TEXT, pos INTEGER, json TEXT)")
            db.execSQL("INSERT INTO play_apps VALUES (1, 'X', 'PLAY', 0, '{\"id\":1,\"name\":\"old\"}')")
            db.execSQL("CREATE TABLE meta (key TEXT PRIMARY KEY, value TEXT)")
            db.execSQL("INSERT INTO meta VALUES ('catalogue_complete', '1')")
            // The file is marked as schema version 1, so opening it through the helper runs its
            // upgrade over these tables.
            db.version = 1
        }
        // After the upgrade the old row is gone and the completion flag from meta no longer reads
        // as set, until markCatalogueComplete writes it again.
        assertTrue(loadPlayApps(app).isEmpty())
        assertFalse(PlayCatalogDatabase.isCatalogueComplete(app))
        PlayCatalogDatabase.markCatalogueComplete(app)
        assertTrue(PlayCatalogDatabase.isCatalogueComplete(app))
    }
}
