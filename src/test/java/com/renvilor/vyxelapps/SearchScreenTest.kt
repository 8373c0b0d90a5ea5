/*
 * Renders the SearchResults composable in a bare activity, with its state taken from
 * AppViewModel's uiState and its callbacks bound to the view model's methods. UiDriver then types
 * a query, waits for matches from the stub server, and turns on the installed-only filter from the
 * Filters menu. The screen is configured at 400 by 1600 dp.
 */
package com.renvilor.vyxelapps

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.SearchResults

/** The search tab's screen on the app's view model, against stubs/server.py. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1600dp")
class SearchScreenTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun typingAQueryListsTheMatchesAndAFilterFromTheMenuNarrowsThem() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaterialTheme {
                val s = vm.uiState
                SearchResults(
                    s.searchQuery, s.searchResults, s.platform, s.recentSearches, s.isSearching, s.searchFilters,
                    onQueryChange = vm::onQueryChanged, onPlatformSelected = vm::onPlatformSelected,
                    onFiltersChange = vm::onSearchFiltersChanged, onOpen = {}, onSearch = vm::onSearchSubmitted,
                )
            }
        }
        // idle lets the first frames compose before anything is typed.
        val ui = UiDriver(activity).also { it.idle() }
        ui.type("android")
        // Labels also match as substrings, so pixel-tuner finds the GitLab repo's full name.
        ui.waitFor("pixel-tuner")
        ui.waitFor("example-org/quiet-reader")

        // nothing from the list is installed here
        ui.tap("Filters")
        ui.tap("Installed only")
        ui.tap("Filters")
        // Nothing is installed, so the filter removes every match and leaves the no-match message
        // naming the query.
        ui.waitFor("No apps match \"android\".")
    }
}
