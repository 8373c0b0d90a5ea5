/*
 * makes both system bars transparent and sets their icon appearance from the two dark-content
 * flags. It picks an insets controller by API level: InsetsControllerApi35 on API 35 and later,
 * InsetsControllerCompat with 1 on API 30 to 34, and with 0 below that.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class SystemBarsStyler implements WindowStyleCallback {

    @Override
    public void applyWindowStyle(
            Slot statusBarScrimSlot,
            Slot navigationBarScrimSlot,
            Window window,
            View view,
            boolean statusBarDarkContent,
            boolean navigationBarDarkContent) {
        FontProviderBase.setLightStatusBars( window, false);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
		WindowUtils.configureStatusBar( window);
			WindowUtils.configureNavigationBar(window);
			WebViewSubscriptionHolder systemBars = new WebViewSubscriptionHolder(view);
			InsetsControllerCompat insetsController;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ) {
				insetsController = new InsetsControllerApi35(window, systemBars, 1);
			} else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				insetsController = new InsetsControllerCompat(window, systemBars, 1);
			} else {
				insetsController = new InsetsControllerCompat(window, systemBars, 0);
			}
			// each light setting is the inverse of its dark-content argument, e.g.
			// statusBarDarkContent true sets status bars light to false.
			insetsController.setStatusBarsLight(!statusBarDarkContent);
			insetsController.setNavigationBarsLight(!navigationBarDarkContent);
    }
}
