/*
 * Acts as several small interfaces at once. The constructor fixes the final type field, and each
 * switching method uses it to choose a branch for arrangement, size blending, crypto engine
 * creation, preference summaries or toString; any type not listed takes the default branch. Static
 * helpers build gradient brushes from float offsets packed into longs, and pass a script call to a
 * host's WebView.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.renvilor.vyxelapps.R;

import java.security.KeyFactory;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Shared implementation of several small interfaces; {@link #type} selects the behaviour.
 */

public class Arrangement implements HorizontalArrangement, VerticalArrangement, ColorBlender, IndexMapping, EngineFactory, OpenHelperFactory, EnabledCheck, StateStore, StartupGate {
	public final int type;

	public static Arrangement primary;
	public static Arrangement secondary;

	public Arrangement(Activity activity, WalletResultHandler walletResultHandler) {
		// This constructor fixes type 21; getClass() throws NullPointerException on a null
		// argument, so the two calls act as null checks.
		this.type = 21;
		activity.getClass();
		walletResultHandler.getClass();
	}

	// Offsets are two floats packed into a long: x in the high half, y in the low half.
	public static LinearGradientBrush createSizedBounds(List items, float x, float y, int i) {
		// Bit 4 of i replaces y with positive infinity and bit 2 replaces x with 0, so i = 6 gives
		// a brush from (0, 0) to (+inf, 0).
		if ((i & 4) != 0) {
			y = Float.POSITIVE_INFINITY;
		}

		if ((i & 2) != 0) {
			x = 0.0F;
		}
		// x becomes the start's x and y the end's x, both with y 0, so the gradient is horizontal;
		// y = 100 gives an end of (100, 0).
		long l = ((((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL));
		long l2 = ((((long) Float.floatToRawIntBits(y)) << 32) | (Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL));
		return new LinearGradientBrush(items, null, l, l2);
	}

	public static LinearGradientBrush createBounds(List list, long start, long end) {
		return new LinearGradientBrush(list, null, start, end);
	}

	public static RadialGradientBrush createWeighted(List list, long center, float radius) {
		return new RadialGradientBrush(list, null, center, radius);
	}

	public static void evaluateScript(WebViewHost host, ScriptCall call) {
		host.getClass();
		call.getClass();
		WebView webView = host.getWebView();
		// getOrNull gives null for empty args, and a first argument that isn't a String is passed
		// on as null too.
		Object obj = CollectionsKt.getOrNull(call.args, 0);
		webView.evaluateJavascript((obj instanceof String) ? (String) obj : null, null);
	}

	public static LinearGradientBrush createFromPairs(Pair[] pairs) {
		// Each pair holds a stop position first and a ColorValue second; colors and stops are
		// built in the same order, so stop k belongs to color k, and an empty array gives two
		// empty lists.
		Pair[] copy = Arrays.copyOf(pairs, pairs.length);
		// The start (0, 0) and end (0, +inf) make this gradient run along the y axis, unlike
		// createSizedBounds.
		long start = ((((long) Float.floatToRawIntBits(0.0F)) << 32) | (Float.floatToRawIntBits(0.0F) & 0xFFFFFFFFL));
		long end = ((((long) Float.floatToRawIntBits(0.0F)) << 32) | (Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xFFFFFFFFL));
		int length = copy.length;
		ArrayList colors = new ArrayList<>(length);
		int i = 0;
		for (int index = 0; index < length; index++) {
			long value = ((ColorValue) copy[index].getSecond()).value;
			colors.add(new ColorValue(value));
		}
		int stopCount = copy.length;
		ArrayList stops = new ArrayList<>(stopCount);
		for (; i < stopCount; i++) {
			stops.add(Float.valueOf(((Number) copy[i].getFirst()).floatValue()));
		}
		return new LinearGradientBrush(colors, stops, start, end);
	}

	@Override
	public float spacing() {
		switch (this.type) {
			case 0:
				return 0.0F;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			default:
				return 0.0F;
		}
	}

	@Override
	public OpenHelper create(OpenHelperConfig config) {
		return new FrameworkOpenHelper(config.context, config.name, config.callback, config.noBackupDirectory, config.allowDataLoss);
	}

	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public long blend(long source, long target) {
		switch (this.type) {
			case 7: {
				// Type 7 takes the larger per-axis ratio target/source for both axes: source (100,
				// 50) into target (200, 200) gives ratios 2 and 4, so the result is (4, 4).
				float max = Math.max(Float.intBitsToFloat((int) (target >> 32)) / Float.intBitsToFloat((int) (source >> 32)), Float.intBitsToFloat((int) (target & 0xFFFFFFFFL)) / Float.intBitsToFloat((int) (source & 0xFFFFFFFFL)));
				long result = ((((long) Float.floatToRawIntBits(max)) << 32) | (Float.floatToRawIntBits(max) & 0xFFFFFFFFL));
				int unspecified = ScaleFactorDefaults.unspecified;
				return result;
			}
			default: {
				long result;
				// Other types never scale up: a source within the target on both axes, such as
				// (100, 50) in (200, 200), gives (1, 1); otherwise one factor from
				// ScaleMath.fitScale is used for both axes.
				if (Float.intBitsToFloat((int) (source >> 32)) <= Float.intBitsToFloat((int) (target >> 32))
						&& Float.intBitsToFloat((int) (source & 0xFFFFFFFFL)) <= Float.intBitsToFloat((int) (target & 0xFFFFFFFFL))) {
					result = ((((long) Float.floatToRawIntBits(1.0F)) << 32) | (Float.floatToRawIntBits(1.0F) & 0xFFFFFFFFL));
					int unspecified = ScaleFactorDefaults.unspecified;
				} else {
					float o = ScaleMath.fitScale(source, target);
					result = ((((long) Float.floatToRawIntBits(o)) << 32) | (Float.floatToRawIntBits(o) & 0xFFFFFFFFL));
					int unspecified = ScaleFactorDefaults.unspecified;
				}
				return result;
			}
		}
	}

	@Override
	public Object createInstance(String algorithm, Provider provider) {
		try {
			switch (this.type) {
				case 12:
					// Types 12, 13 and 14 create a Cipher, KeyFactory or Mac and any other type a
					// Signature; a null provider uses the plain getInstance lookup.
					return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
				case 13:
					return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
				case 14:
					return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
				default:
					return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// 64 is PackageManager.GET_SIGNATURES.
	public android.content.pm.Signature[] getSignatures(PackageManager packageManager, String packageName)
			throws PackageManager.NameNotFoundException {
		return packageManager.getPackageInfo(packageName, 64).signatures;
	}

	@Override
	public void log(String message) {
		// Level.FINE prints as its name, so message "x" appears as "[FINE] x" on standard output.
		System.out.println("[" + Level.FINE + "] " + message);
	}

	public CharSequence getSummary(Preference preference) {
		String string = null;
		// Type 10 expects an EditTextPreference and any other type a ListPreference, so a mismatch
		// throws ClassCastException; null or empty text shows the not_set string.
		switch (this.type) {
			case 10:
				EditTextPreference editTextPreference = (EditTextPreference) preference;
				string = editTextPreference.getText();
				return TextUtils.isEmpty(string) ? editTextPreference.getContext().getString(R.string.not_set) : string;
			default:
				ListPreference listPreference = (ListPreference) preference;
				string = listPreference.getEntry() == null ? null : listPreference.getEntry().toString();
				return TextUtils.isEmpty(string) ? listPreference.getContext().getString(R.string.not_set) : string;
		}
	}

	@Override
	public void arrangeHorizontal(ComposeDensity composeDensity, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions) {
		// Type 0 centers and any other type spaces items evenly; the helper's last argument is
		// true exactly when the direction isn't Ltr.
		switch (this.type) {
			case 0:
				if (layoutDirection == LayoutDirection.Ltr) {
					ArrangementHelper.placeCenter(totalSize, sizes, outPositions, false);
				} else {
					ArrangementHelper.placeCenter(totalSize, sizes, outPositions, true);
				}
				return;
			default:
				if (layoutDirection == LayoutDirection.Ltr) {
					ArrangementHelper.placeSpaceEvenly(totalSize, sizes, outPositions, false);
				} else {
					ArrangementHelper.placeSpaceEvenly(totalSize, sizes, outPositions, true);
				}
				return;
		}
	}

	@Override
	public int mapForward(int i) {
		return i;
	}

	@Override
	public int mapBackward(int i) {
		return i;
	}

	@Override
	public void arrangeVertical(int totalSize, MeasureScope measureScope, int[] sizes, int[] outPositions) {
		// Vertical placement ignores layout direction and passes false; the type split matches
		// arrangeHorizontal.
		switch (this.type) {
			case 0:
				ArrangementHelper.placeCenter(totalSize, sizes, outPositions, false);
				return;
			default:
				ArrangementHelper.placeSpaceEvenly(totalSize, sizes, outPositions, false);
				return;
		}
	}

	@Override
	public void shutdown() {
	}

	@Override
	public String toString() {
		// Only types 0, 1 and 6 have fixed names.
		switch (this.type) {
			case 0:
				return "Arrangement#Center";
			case 1:
				return "Arrangement#SpaceEvenly";
			case 2:
			case 3:
			case 4:
			case 5:
			default:
				return super.toString();
			case 6:
				return "Empty";
		}
	}

	public Arrangement(int i) {
		this.type = i;
	}

	public Arrangement(StartupOptions options) {
		this.type = 18;
		new CopyOnWriteArrayList<>();
	}

	// Rethrows checked exceptions without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast lets T be inferred as RuntimeException at the call site, and the return type
		// lets callers write throw sneakyThrow(...) so the compiler sees the path end.
		throw (T) thrown;
	}
}
