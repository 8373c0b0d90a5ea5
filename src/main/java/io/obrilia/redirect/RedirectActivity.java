/*
 * Forwards the launching URI to a shared RedirectHandler each time the activity resumes, then
 * closes itself.
 */
package io.obrilia.redirect;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import unnamed.RedirectEvent;
import unnamed.RedirectHandler;

public final class RedirectActivity extends Activity {
    /**
     * Stores the new intent so the next onResume reads its data rather than that of the intent the
     * activity was first started with.
     */
    @Override // android.app.Activity
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
        // Double-checked creation under the class lock keeps every resume dispatching to one
        // shared handler; an intent without data dispatches a null URI.
        RedirectHandler redirectHandler = RedirectHandler.instance;
        if (redirectHandler == null) {
            synchronized (RedirectHandler.class) {
                redirectHandler = RedirectHandler.instance;
                if (redirectHandler == null) {
                    redirectHandler = new RedirectHandler();
                    RedirectHandler.instance = redirectHandler;
                }
            }
        }
        Intent intent = getIntent();
        Uri data = intent.getData();
        String uri = null;
        if (data != null) {
            uri = data.toString();
        }
        redirectHandler.dispatch(new RedirectEvent(uri));
        finish();
    }
}
