/*
 * Checks that selecting a profile updates the view model's state at once, and that a second
 * AppViewModel built on the same application reads the saved profile back. A fresh view model
 * starts from the default UserProfile.
 */
package unnamed

import android.app.Application
import com.renvilor.vyxelapps.AppViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun savedProfileShowsAtOnceAndIsKeptForTheNextViewModel() {
        val first = AppViewModel(app)
        assertEquals(UserProfile(), first.currentState().profile)
        val saved = UserProfile(name = "Ada", email = "ada@example.invalid", avatar = "/data/avatar.png", photoPath = "/data/avatar.png")
        // The profile is saved and shown at once, with no call to wait on.
        first.onProfileSelected(saved)
        assertEquals(saved, first.currentState().profile)

        // a new start: a new view model reads it back from the store
        assertEquals(saved, AppViewModel(app).currentState().profile)
    }
}
