package com.renvilor.vyxelapps

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The app's central view model, created by [MainActivity]. */
class AppViewModel(application: Application) : AndroidViewModel(application)
