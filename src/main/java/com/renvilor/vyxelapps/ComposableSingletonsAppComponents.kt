/*
 * Holds ready-made Compose content lambdas, each stored in a val, so the same instance can be
 * passed as a slot argument as often as needed. None of them takes data beyond its receiver or an
 * ignored state argument, so each reads only theme values and resources when composed. They cover
 * three kinds of content: loading and error placeholders for a Coil subcompose image, icon and
 * text content for buttons and fields, and a spinner for a lazy list item. They hold no mutable
 * state, so they can be used in any order.
 */
package com.renvilor.vyxelapps

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Clear
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.OpenInBrowser
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

// Capture-free composable lambdas shared by the components in AppComponents.kt.
internal object `ComposableSingletons$AppComponentsKt` {

  /**
   * Loading slot that ignores the loading state. matchParentSize gives the Box the image's own
   * bounds without changing the image's measured size, so the 20 dp spinner sits centred where the
   * picture will appear. Primary colour at 0.55 alpha keeps the spinner muted.
   */
  val `lambda$1407642832`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = { _ ->
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
      CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = MaterialTheme.colorScheme.primary.copy(alpha = 0.55f),
        strokeWidth = 2.dp
      )
    }
  }

  /**
   * Error slot that shows the ic_android_logo drawable in place of an empty area. It fills the
   * bounds less 6 dp on each side and is tinted onSurfaceVariant at 0.45 alpha. The null
   * description marks it as decorative for accessibility services.
   */
  val `lambda$2002861574`: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = { _ ->
    Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.Center) {
      Icon(
        painter = painterResource(R.drawable.ic_android_logo),
        contentDescription = null,
        modifier = Modifier.fillMaxSize().padding(6.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f)
      )
    }
  }

  /**
   * Logo image and title, 8 dp apart and vertically centred, so the 32 dp image and the titleLarge
   * text line up despite their different heights.
   */
  val `lambda$1563142423`: @Composable () -> Unit = {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
      Image(
        painter = painterResource(R.drawable.skpic),
        contentDescription = "Logo",
        modifier = Modifier.size(32.dp).clip(MaterialTheme.shapes.small)
      )
      Text(
        text = "Vyxel Apps",
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.ExtraBold,
        style = MaterialTheme.typography.titleLarge
      )
    }
  }

  /**
   * Color.Unspecified as the tint makes Icon draw the drawable in its own colours rather than the
   * local content colour.
   */
  val `lambda$-241594743`: @Composable () -> Unit = {
    val painter = painterResource(R.drawable.ic_telegram)
    val size = Modifier.size(37.dp)
    val tint = Color.Unspecified
    Icon(painter = painter, contentDescription = "Custom Icon", modifier = size, tint = tint)
  }

  /**
   * Decorative search icon, tinted onSurfaceVariant rather than the inherited content colour.
   */
  val `lambda$-1365179179`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  /**
   * No tint is given, so the icon takes the local content colour of wherever it is placed.
   */
  val `lambda$-291591810`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_filter_logo), contentDescription = null, modifier = Modifier.size(18.dp))
  }

  val `lambda$1824666145`: @Composable ColumnScope.() -> Unit = {
  }

  val `lambda$-30997848`: @Composable BoxScope.() -> Unit = {
  }

  /**
   * Padding of 8 dp horizontally and 3 dp vertically gives the white 10 sp text its own inset. The
   * 1 sp letter spacing widens the uppercase label.
   */
  val `lambda$-854417316`: @Composable () -> Unit = {
    Text(text = "FEATURED", modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp), color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = 1.sp)
  }

  val `lambda$-2062717630`: @Composable () -> Unit = {
  }

  /**
   * The explicit Bold weight overrides the weight carried by the labelSmall style.
   */
  val `lambda$1691343802`: @Composable () -> Unit = {
    Text(text = "FEATURED", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }

  val `lambda$-1476854588`: @Composable () -> Unit = {
    Text(text = "Installed", style = MaterialTheme.typography.labelSmall)
  }

  val `lambda$1596685161`: @Composable () -> Unit = {
    Icon(painter = painterResource(R.drawable.ic_filter_logo), contentDescription = null, modifier = Modifier.size(18.dp))
  }

  /**
   * The auto-mirrored arrow flips in right-to-left layouts, so it always points toward the start
   * edge.
   */
  val `lambda$-1852343195`: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back")
  }

  /**
   * Share icon with a description, so screen readers announce it.
   */
  val `lambda$-995651048`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Share, contentDescription = "Share", tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  val `lambda$-464419056`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.OpenInBrowser, contentDescription = null, modifier = Modifier.size(20.dp))
  }

  val `lambda$617817068`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Verified, contentDescription = null, modifier = Modifier.size(20.dp))
  }

  /**
   * Same mirrored back arrow, but pinned to onSurface instead of the inherited colour.
   */
  val `lambda$-1989797951`: @Composable () -> Unit = {
    Icon(imageVector = Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "Back", tint = MaterialTheme.colorScheme.onSurface)
  }

  /**
   * Its RowScope receiver matches content slots that lay out their children in a row.
   */
  val `lambda$-810508276`: @Composable RowScope.() -> Unit = {
    Text(text = "Retry")
  }

  /**
   * Padding comes before size in the chain, so the icon draws at 20 dp inside 8 dp of padding,
   * which makes 36 dp overall. It is tinted white.
   */
  val `lambda$1605745846`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Close, contentDescription = "Close", modifier = Modifier.padding(8.dp).size(20.dp), tint = Color.White)
  }

  val `lambda$-174482091`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = null, modifier = Modifier.size(20.dp))
  }

  /**
   * Full-width list item that centres a 32 dp spinner 48 dp below its top edge.
   */
  val `lambda$767165485`: @Composable LazyItemScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth().padding(top = 48.dp), contentAlignment = Alignment.Center) {
      CircularProgressIndicator(modifier = Modifier.size(32.dp))
    }
  }

  val `lambda$-29410894`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Search, contentDescription = null, modifier = Modifier.size(20.dp))
  }

  /**
   * Clear icon at 18 dp, smaller than the 20 dp search icons.
   */
  val `lambda$992577587`: @Composable () -> Unit = {
    Icon(imageVector = Icons.Rounded.Clear, contentDescription = null,
      modifier = Modifier.size(18.dp)
    )
  }

  /**
   * Fixed text; nothing is passed in, so every use shows the same string.
   */
  val `lambda$-1784332291`: @Composable () -> Unit = {
    Text(text = "App Name")
  }

  val `lambda$651672487`: @Composable () -> Unit = {
    Text(text = "com.example.app")
  }
}
