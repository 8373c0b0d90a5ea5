/*
 * Pairs a resource theme with an integer id as a value-equal key.
 */
package unnamed

import android.content.res.Resources

data class Key(val theme: Resources.Theme, val id: Int)
