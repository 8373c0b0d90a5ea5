/*
 * Pushes Unit into the channel on every change, delivered on the given Handler. trySend does not
 * suspend, and its result is ignored.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import kotlin.Unit;

import kotlinx.coroutines.channels.Channel;

public final class SettingsChangeObserver extends ContentObserver {
    public final Channel channel;

    public SettingsChangeObserver(Channel channel, Handler handler) {
        super(handler);
        this.channel = channel;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        this.channel.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
