/*
 * Requests keyboard focus only when no package name was prefilled.
 */
package com.renvilor.vyxelapps

import androidx.compose.ui.focus.FocusRequester

internal suspend fun enterRepoSheetFocus(prefilledPackage: String, focusReq: FocusRequester) {
    if (prefilledPackage.isEmpty()) {
        focusReq.requestFocus()
    }
}
