package com.renvilor.vyxelapps.api

import com.google.gson.reflect.TypeToken

/**
 * Gson type token for a list of in-app purchases.
 */
class InAppPurchaseTypeToken : TypeToken<List<Any>>()
