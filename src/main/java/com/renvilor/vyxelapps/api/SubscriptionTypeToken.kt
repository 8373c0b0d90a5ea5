package com.renvilor.vyxelapps.api

import com.google.gson.reflect.TypeToken
import unnamed.ActiveSubscription

/**
 * Gson type token for a list of subscriptions.
 */
class SubscriptionTypeToken : TypeToken<List<ActiveSubscription>>()
