package com.renvilor.vyxelapps

/** The name unnamed/MultiActionCallable.kt gives the view model (updateRepo, updateSettings, its scope). */
typealias MainModel = AppViewModel
