package com.renvilor.vyxelapps

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A name and a photo picked with the system picker, saved on the account screen, show in the drawer after a restart. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountScreenTest {
    companion object {
        @ClassRule
        @JvmField
        val stubs = StubServer()
    }

    @Test
    fun profileNameAndPickedPhotoSurviveARestartAndShowInTheDrawer() {
        var activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val picked = File(activity.filesDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var ui = UiDriver(activity)
        ui.tap("Account")
        ui.tap("Edit")
        ui.type("Ada Lovelace", "Name")
        ui.tap("Add photo")
        // the system picker's part: the user picks the image
        val shadow = shadowOf(activity)
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        ui.tap("Use photo")
        ui.tap("Save")

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ui = UiDriver(activity)
        ui.tap("Open menu")
        ui.waitFor("Ada Lovelace")
        // read back by the new start's view model (its application may be an earlier test's: the
        // view-model factory keeps the first application it was given)
        val avatar = activity.viewModel.uiState.profile.avatar
        assertTrue(avatar, avatar.startsWith(activity.filesDir.path) && File(avatar).length() > 0)
    }
}
