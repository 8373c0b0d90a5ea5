package com.renvilor.vyxelapps

/** Whether RecommendationWorker may post now; [Blocked] says why not. */
sealed interface PushDecision

object Allowed : PushDecision

data class Blocked(val reason: String) : PushDecision
