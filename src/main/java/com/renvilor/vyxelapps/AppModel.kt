package com.renvilor.vyxelapps

/** The name unnamed/ComposeLambda.kt gives the view model it hands to MainActivity.routeScreen. */
typealias AppModel = AppViewModel
