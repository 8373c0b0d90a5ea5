package io.obrilia.payments;

import android.app.Activity;
import android.os.Bundle;

/**
 * Google Pay for the payment sheet. The wallet library is not available to this build, so this is
 * a stand-in: it takes the request (extra "googlePayRequest") and answers at once that nothing was
 * paid (RESULT_CANCELED).
 */
public final class GooglePayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
