/*
 * Empty FileProvider subclass; all behavior comes unchanged from androidx FileProvider.
 */
package io.obrilia.webview.utils;

import androidx.core.content.FileProvider;

public class HSWebViewFileProvider extends FileProvider {
}
