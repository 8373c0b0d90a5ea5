/*
 * Persists the app's user data in a private SharedPreferences file, mostly as JSON written by one
 * shared Gson instance, and keeps the GitHub token apart in an encrypted file when that can be
 * built. Each reader decodes one key and returns an empty or default value when the key is missing
 * or fails to parse. Every write goes through apply, several after trimming a list or map to a
 * fixed size. getSettings and saveSettings act as a pair: settings are saved with a blank token,
 * and on reading the token is merged back in and old theme values are normalized.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.compose.ui.graphics.Color
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchHistoryStore(context: Context) {
    /**
     * Every key except github_token lives in this file, including github_token_fallback.
     */
    private val prefs = context.getSharedPreferences("vyxel_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * Encrypted store for the GitHub token. Null when it cannot be created; the token
     * then goes to the plain store instead.
     */
    private val tokenPrefs: SharedPreferences? = try {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // The encrypted file is named vyxel_secure; key names are encrypted with AES256_SIV and
        // values with AES256_GCM under the AES256_GCM master key.
        EncryptedSharedPreferences.create(
            context, "vyxel_secure", masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } catch (_: Exception) { null }

    /**
     * A malformed blob and a JSON null both give an empty map; most list and map readers below
     * follow the same pattern.
     */
    fun getCatViews(): Map<String, Int> { val j = prefs.getString("catviews", null) ?: return emptyMap(); return try { gson.fromJson(j, object : TypeToken<Map<String, Int>>() {}.type) ?: emptyMap() } catch (_: Exception) { emptyMap() } }

    /**
     * A missing key reads as DARK, and a stored name that matches no ThemeMode makes valueOf
     * throw, which also yields DARK.
     */
    fun getTheme(): ThemeMode { return try { ThemeMode.valueOf(prefs.getString("theme", "DARK")!!) } catch (_: Exception) { ThemeMode.DARK } }

    fun getHistory(): List<GitHubRepo> { val j = prefs.getString("history", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<GitHubRepo>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }
    /**
     * take(50) keeps the head, so with 73 entries only indices 0 to 49 are saved.
     */
    fun setHistory(list: List<GitHubRepo>) { prefs.edit().putString("history", gson.toJson(list.take(50))).apply() }

    fun getFavourites(): List<GitHubRepo> { val j = prefs.getString("favourites", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<GitHubRepo>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }
    /**
     * Favourites are saved in full, with no cap.
     */
    fun setFavourites(list: List<GitHubRepo>) { prefs.edit().putString("favourites", gson.toJson(list)).apply() }

    fun getInstallHistory(): List<InstallHistoryEntry> { val j = prefs.getString("install_history", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<InstallHistoryEntry>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }

    /**
     * takeLast(60) keeps the tail rather than the head, so with 75 entries only indices 15 to 74
     * are saved.
     */
    fun setInstallHistory(list: List<InstallHistoryEntry>) { prefs.edit().putString("install_history", gson.toJson(list.takeLast(60))).apply() }

    fun getRecentSearches(): List<String> { val j = prefs.getString("recent_searches", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<String>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }

    /**
     * Only the first 10 searches are saved.
     */
    fun setRecentSearches(list: List<String>) { prefs.edit().putString("recent_searches", gson.toJson(list.take(10))).apply() }

    // Per-query timestamp of the last search, capped at 10 entries.
    fun getRecentSearchTimes(): Map<String, Long> { val j = prefs.getString("recent_search_times", null) ?: return emptyMap(); return try { gson.fromJson(j, object : TypeToken<Map<String, Long>>() {}.type) ?: emptyMap() } catch (_: Exception) { emptyMap() } }

    /**
     * Reads the stored map, sets this query's time (replacing any earlier one), sorts by time
     * descending and keeps the 10 latest; with 10 stored queries, a new 11th drops whichever has
     * the smallest timestamp.
     */
    fun recordSearchTime(now: Long, query: String) { val m = getRecentSearchTimes().toMutableMap(); m[query] = now; val kept = m.entries.sortedBy { -(it.value) }.take(10).associate { it.key to it.value }; prefs.edit().putString("recent_search_times", gson.toJson(kept)).apply() }

    fun clearRecentSearchTimes() { prefs.edit().remove("recent_search_times").apply() }

    /**
     * Builds settings in four steps: parse the stored blob, merge in the token, normalize
     * appearance and theme strings, then default notificationUpdates.
     */
    fun getSettings(): AppSettings {
        // raw only signals whether any blob exists and, at the end, whether notificationUpdates
        // was stored; it is the current blob when present, else the legacy one.
        val raw = prefs.getString("settings", null) ?: prefs.getString("app_settings_v2", null)
        // "settings" is tried first, then the legacy "app_settings_v2"; a blob that fails to parse counts as missing.
        var settings = if (raw == null) AppSettings() else (
            (try { prefs.getString("settings", null)?.let { gson.fromJson(it, AppSettings::class.java) } } catch (_: Exception) { null })
                ?: (try { prefs.getString("app_settings_v2", null)?.let { gson.fromJson(it, AppSettings::class.java) } } catch (_: Exception) { null })
                ?: AppSettings())
        // The token comes from the encrypted store, or from the plain fallback key when that is missing or unreadable.
        val token = try {
            // An empty token in the encrypted file is kept as is; only a missing entry falls
            // through to the plain fallback key.
            if (tokenPrefs != null) tokenPrefs.getString("github_token", null) ?: (prefs.getString("github_token_fallback", "") ?: "")
            else (prefs.getString("github_token_fallback", "") ?: "")
        } catch (t: Throwable) {
            // Any Throwable from the reads above is caught, not only Exception, and logged before
            // the fallback key is read.
            Log.w("PreferencesManager", "encrypted token store unreadable; using fallback", t)
            (prefs.getString("github_token_fallback", "") ?: "")
        }
        // Only the token is replaced; every other parsed field is kept.
        settings = settings.copy(githubToken = token)
        // Unknown appearance modes fall back to "system".
        val am0 = settings.appearanceMode
        // The check is case-sensitive, so a stored "Dark" becomes "system".
        val am = if (am0 in setOf("system", "light", "dark")) am0 else "system"
        // Legacy theme modes are mapped onto the current families; unknown ones become "glass".
        val tm0 = settings.themeMode
        // For example "Sunset" becomes "clay", "Neon Punk" is kept as is, a value equal to some
        // ThemeOption id passes through, and any other string becomes "glass".
        val tm = when (tm0) {
            "Light", "Minimal", "Dark", "AMOLED", "System" -> "glass"
            "Sunset" -> "clay"
            "Dynamic" -> "material"
            "Liquid Glass Dark", "Liquid Glass Light" -> "glass"
            "Custom" -> "Custom"
            "Cyberpunk", "Neon Punk" -> tm0
            else -> if (tm0 in ThemeOption.entries.map { it.id }) tm0 else "glass"
        }
        // Stored settings without a notificationUpdates value get it switched on.
        return settings.copy(themeMode = tm, appearanceMode = am)
            .let { if (raw == null || !raw.contains("\"notificationUpdates\"")) it.copy(notificationUpdates = true) else it }
    }

    // The token goes to the encrypted store (or the plain fallback key); the settings blob is saved with it blanked.
    fun saveSettings(settings: AppSettings) {
        val token = settings.githubToken
        // enc is null only when tokenPrefs is null, and then the token is written to the plain
        // fallback key.
        val enc = tokenPrefs?.edit()?.putString("github_token", token)
        if (enc != null) enc.apply() else prefs.edit().putString("github_token_fallback", token).apply()
        // The blob is written after the token with githubToken blanked, which is why getSettings
        // merges the token back in.
        prefs.edit().putString("settings", gson.toJson(settings.copy(githubToken = ""))).apply()
    }

    // An empty fallback is returned when no picks were stored.
    fun getTodayPicks(): TodayPicks = (try { prefs.getString("today_picks", null)?.let { gson.fromJson(it, TodayPicks::class.java) } } catch (_: Exception) { null }) ?: TodayPicks()
    /**
     * Stored whole, replacing any earlier picks.
     */
    fun setTodayPicks(v: TodayPicks) { prefs.edit().putString("today_picks", gson.toJson(v)).apply() }

    fun getCustomRepos(): List<CustomRepo> { val j = prefs.getString("custom_repos", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<CustomRepo>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }
    /**
     * Custom repos are saved in full, with no cap.
     */
    fun setCustomRepos(list: List<CustomRepo>) { prefs.edit().putString("custom_repos", gson.toJson(list)).apply() }

    /**
     * Same fallback as getTheme: a missing or unknown name yields Platform.ALL.
     */
    fun getSearchPlatform(): Platform { return try { Platform.valueOf(prefs.getString("search_platform", "ALL")!!) } catch (_: Exception) { Platform.ALL } }
    /**
     * The enum name is stored, so renaming a Platform constant makes old values read back as ALL.
     */
    fun setSearchPlatform(p: Platform) { prefs.edit().putString("search_platform", p.name).apply() }

    fun getSearchSubs(): Set<String> = prefs.getStringSet("search_subs", emptySet()) ?: emptySet()
    fun setSearchSubs(subs: Set<String>) { prefs.edit().putStringSet("search_subs", subs).apply() }

    /**
     * A missing key, a parse failure or a JSON null all give a default CustomThemeData.
     */
    fun getCustomTheme(): CustomThemeData { return try { prefs.getString("custom_theme", null)?.let { gson.fromJson(it, CustomThemeData::class.java) } } catch (_: Exception) { null } ?: CustomThemeData() }

    fun setCustomTheme(t: CustomThemeData) { prefs.edit().putString("custom_theme", gson.toJson(t)).apply() }

    fun getCachedUpdates(): List<UpdateInfo> { val j = prefs.getString("cached_updates", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<UpdateInfo>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }
    /**
     * Cached updates are replaced as a whole on each call.
     */
    fun setCachedUpdates(updates: List<UpdateInfo>) { prefs.edit().putString("cached_updates", gson.toJson(updates)).apply() }

    fun getIgnoredVersions(): Set<String> = prefs.getStringSet("ignored_versions", emptySet()) ?: emptySet()
    fun setIgnoredVersions(versions: Set<String>) { prefs.edit().putStringSet("ignored_versions", versions).apply() }

    fun getListingMeta(): Map<String, AppListingMeta> { val j = prefs.getString("listing_meta", null) ?: return emptyMap(); return try { gson.fromJson(j, object : TypeToken<Map<String, AppListingMeta>>() {}.type) ?: emptyMap() } catch (_: Exception) { emptyMap() } }

    fun setListingMeta(meta: Map<String, AppListingMeta>) { prefs.edit().putString("listing_meta", gson.toJson(meta)).apply() }

    /**
     * Defaults to false when never set.
     */
    fun isWifiOnlyDownloads(): Boolean = prefs.getBoolean("wifi_only_downloads", false)
    fun setWifiOnlyDownloads(value: Boolean) { prefs.edit().putBoolean("wifi_only_downloads", value).apply() }

    /** Per-package auto-update opt-out (all included by default). */
    fun getAutoUpdateOptOut(): Set<String> = prefs.getStringSet("auto_update_opt_out", emptySet()) ?: emptySet()

    /**
     * Stores the given set as is, replacing the previous opt-out set.
     */
    fun setAutoUpdateOptOut(keys: Set<String>) { prefs.edit().putStringSet("auto_update_opt_out", keys).apply() }

    /**
     * Reads false when never set, and resetNotifsDismissed writes false explicitly.
     */
    fun isNotifsDismissed(): Boolean = prefs.getBoolean("notifs_dismissed", false)

    fun resetNotifsDismissed() { prefs.edit().putBoolean("notifs_dismissed", false).apply() }

    fun getSeenAnnouncements(): Set<String> = prefs.getStringSet("seen_announcements", emptySet()) ?: emptySet()

    /**
     * Replaces the whole set, so callers must pass the old ids plus the new ones to keep them.
     */
    fun setSeenAnnouncements(ids: Set<String>) { prefs.edit().putStringSet("seen_announcements", ids).apply() }

    /** Dismissed categories, capped at 50. */
    fun getDismissedCategories(): List<String> { val j = prefs.getString("dismissed_categories", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<String>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }

    fun setDismissedCategories(keys: List<String>) { prefs.edit().putString("dismissed_categories", gson.toJson(keys.take(50))).apply() }

    // -- On-device profile (Interests) -- interest categories (capped 12) plus the push dedupe state.
    fun getInterestCategories(): List<String> { val j = prefs.getString("interest_categories", null) ?: return emptyList(); return try { gson.fromJson(j, object : TypeToken<List<String>>() {}.type) ?: emptyList() } catch (_: Exception) { emptyList() } }
    fun setInterestCategories(keys: List<String>) { prefs.edit().putString("interest_categories", gson.toJson(keys.take(12))).apply() }
    /**
     * String sets hold only strings, so ids are stored as decimal text and any entry that does not
     * parse as a Long is dropped on reading.
     */
    fun getRecPushIds(): Set<Long> = prefs.getStringSet("rec_push_ids", emptySet())?.mapNotNull { it.toLongOrNull() }?.toSet() ?: emptySet()
    fun setRecPushIds(ids: Set<Long>) { prefs.edit().putStringSet("rec_push_ids", ids.map { it.toString() }.toSet()).apply() }
    /**
     * Reads 0 when no push day was recorded.
     */
    fun getRecPushLast(): Long = prefs.getLong("rec_push_last", 0L)
    fun setRecPushLast(dayMillis: Long) { prefs.edit().putLong("rec_push_last", dayMillis).apply() }

    fun getPreRegistered(): Map<String, String> { val j = prefs.getString("pre_registered", null) ?: return emptyMap(); return try { gson.fromJson(j, object : TypeToken<Map<String, String>>() {}.type) ?: emptyMap() } catch (_: Exception) { emptyMap() } }

    fun setPreRegistered(map: Map<String, String>) { prefs.edit().putString("pre_registered", gson.toJson(map)).apply() }

    /**
     * A missing key, a parse failure or a JSON null all give a default UserProfile.
     */
    fun getProfile(): UserProfile = (try { prefs.getString("profile", null)?.let { gson.fromJson(it, UserProfile::class.java) } } catch (_: Exception) { null }) ?: UserProfile()
    fun setProfile(p: UserProfile) { prefs.edit().putString("profile", gson.toJson(p)).apply() }

    // Accent colour is stored as its unsigned value string; an empty string means none.
    fun getAccent(): Color? = try {
        // Missing and empty both mean no accent.
        val s = prefs.getString("accent", "") ?: ""
        // The string is the unsigned Color.value written by setAccent; a non-numeric string makes
        // toULong throw, giving null.
        if (s.isEmpty()) null else Color(s.toULong())
    } catch (_: Exception) { null }

    /**
     * A null colour is written as the empty string, which getAccent reads back as null.
     */
    fun setAccent(color: Color?) { prefs.edit().putString("accent", color?.value?.toString() ?: "").apply() }
}
