/*
 * Draws an update prompt as a two-level composable lambda, with variant choosing the level.
 * Variant 0 emits a surface through e64.a and passes it, as content, a new instance with variant 1
 * built from the same captured values. Variant 1 emits a padded column holding the title, an
 * optional download-size line, a message, and two radio rows bound to the networkPref state (any
 * network or Wi-Fi only). After these come a button row, an a00.h element and a footer row with
 * the launcher icon and app name. Nodes are opened with e0 and closed with p(true), so those calls
 * must stay paired.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UpdateDialogContent implements Function2 {
    public final String $appName;
    public final Function0 $onUpdate;
    public final Function1 $onNetworkChange;
    public final vn2 $globalPref;
    public final Long $downloadSize;
    // Selects the body run by invoke: 0 wraps the dialog surface, any other value draws its content.
    public final int variant;

    public UpdateDialogContent(String appName, Long downloadSize, vn2 networkPref, Function0 onUpdate, Function1 onNetworkChange, int variant) {
        this.variant = variant;
        this.$appName = appName;
        this.$downloadSize = downloadSize;
        this.$globalPref = networkPref;
        this.$onUpdate = onUpdate;
        this.$onNetworkChange = onNetworkChange;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.variant) {
            case 0: {
                ch1 composer = (ch1) arg1;
                int changed = (Integer) arg2;
                // composer.R gets bit 0 of changed and whether bits 0 and 1 differ from 2. For
                // changed = 2 it gets (0, false), and a false result skips the body with U().
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The inner lambda is a copy with variant 1, not this, so it takes the default
                    // branch. i54.J0 wraps it under a fixed key.
                    e64.a(null, qk3.a(28.0F), ((ig2) composer.j(kg2.a)).a.G, 0L, 6.0F, 0.0F, null,
                            i54.J0(-669205556, new UpdateDialogContent(this.$appName, this.$downloadSize, this.$globalPref, this.$onUpdate, this.$onNetworkChange, 1), composer),
                            composer, 12607488, 105);
                }
                else {
                    composer.U();
                }

                return Unit.INSTANCE;
            }
            default: {
                ch1 composer = (ch1) arg1;
                int changed = (Integer) arg2;
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    lj2 modifier = lj2.c;
                    // Padding of 24 on both axes around the base modifier lj2.c; the column uses
                    // this modifier.
                    oj2 padded = kv4.g0(modifier, 24.0F, 24.0F);
                    bh0 columnPolicy = ah0.a(yy.c, r90.V, composer, 0);
                    // The hash of composer.T becomes this node's key and is written by setKey
                    // below. The button row and the footer repeat this pattern.
                    int columnKey = Long.hashCode(composer.T);
                    n13 columnLocals = composer.l();
                    oj2 columnModifier = mz.L(composer, padded);
                    gk0.b.getClass();
                    composer.e0();
                    boolean inserting = composer.S;
                    l12 nodeFactory = t52.w0;
                    // When the composer is inserting, a new node comes from nodeFactory; otherwise
                    // n0() moves to the existing one. The setters below then write policy, locals,
                    // key and modifier into the node.
                    if (inserting) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.n0();
                    }

                    fk0 setMeasurePolicy = ok1.S;
                    kk4.d(composer, columnPolicy, setMeasurePolicy);
                    fk0 setLocals = ok1.R;
                    kk4.d(composer, columnLocals, setLocals);
                    Integer boxedColumnKey = columnKey;
                    fk0 setKey = ok1.T;
                    kk4.d(composer, boxedColumnKey, setKey);
                    kk4.c(composer);
                    fk0 setModifier = ok1.Q;
                    kk4.d(composer, columnModifier, setModifier);
                    // For appName Foo, the title reads "Update Foo?".
                    String title = "Update " + this.$appName + "?";
                    bd4 titleStyle = qa2.O(composer).f;
                    ff1 titleWeight = ff1.z;
                    jc4.b(title, null, qa2.F(composer).q, 0L, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                            1572864, 0, 131002);
                    // Each n82.f call with a qx3.g or qx3.o modifier separates two sections; the
                    // numbers are their sizes.
                    n82.f(composer, qx3.g(modifier, 16.0F));
                    Long downloadSize = this.$downloadSize;
                    if (downloadSize != null) {
                        // The two branches open groups under different keys, so the slot layout
                        // differs with and without the size line. The p(false) after the branch
                        // closes either group.
                        composer.a0(1246991886);
                        String sizeText = "Download size: ".concat(NumberFormatter.M(downloadSize));
                        bd4 sizeStyle = qa2.O(composer).k;
                        jc4.b(sizeText, null, qa2.F(composer).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, sizeStyle,
                                composer, 0, 0, 131066);
                        n82.f(composer, qx3.g(modifier, 16.0F));
                    }
                    else {
                        composer.a0(1243440960);
                    }

                    composer.p(false);
                    AppConfig.INSTANCE.getClass();
                    // The message starts with the configured app name from AppConfig, not
                    // $appName, and q93.j joins it to the fixed sentence.
                    String message = q93.j(AppConfig.e().a().a(),
                            " recommends that you update to the latest version. You can keep using this app while downloading the update.");
                    bd4 messageStyle = qa2.O(composer).k;
                    jc4.b(message, null, qa2.F(composer).q, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0,
                            0, 131066);
                    n82.f(composer, qx3.g(modifier, 20.0F));
                    vn2 networkPref = this.$globalPref;
                    // A row is selected when networkPref's current value equals its policy.
                    boolean anyNetworkSelected = (UpdateNetworkPolicy) networkPref.getValue() == UpdateNetworkPolicy.NOW_ANY_NETWORK;
                    Object onAnyNetwork = composer.O();
                    ty empty = mk0.a;
                    // O() returns the remembered slot. Only when it holds the empty marker is a
                    // RetryFn with id 24 over networkPref built and stored with k0, so
                    // recompositions reuse one instance. The Wi-Fi row does the same with id 25.
                    if (onAnyNetwork == empty) {
                        onAnyNetwork = new RetryFn(24, networkPref);
                        composer.k0(onAnyNetwork);
                    }

                    RadioOptionRow.b(anyNetworkSelected, "Now (over any network)", "Data charges may apply", (Function0) onAnyNetwork, composer, 3504);
                    n82.f(composer, qx3.g(modifier, 12.0F));
                    boolean wifiOnlySelected = (UpdateNetworkPolicy) networkPref.getValue() == UpdateNetworkPolicy.WIFI_ONLY;
                    Object onWifiOnly = composer.O();
                    if (onWifiOnly == empty) {
                        onWifiOnly = new RetryFn(25, networkPref);
                        composer.k0(onWifiOnly);
                    }

                    RadioOptionRow.b(wifiOnlySelected, "When Wi-Fi is available", null, (Function0) onWifiOnly, composer, 3504);
                    n82.f(composer, qx3.g(modifier, 24.0F));
                    // The button row fills the width and repeats the column's node setup, with
                    // q93.s writing the key.
                    oj2 fullWidth = qx3.e(modifier, 1.0F);
                    z50 verticalAlignment = r90.T;
                    xk3 buttonRowPolicy = wk3.a(yy.b, verticalAlignment, composer, 54);
                    int buttonRowKey = Long.hashCode(composer.T);
                    n13 buttonRowLocals = composer.l();
                    oj2 buttonRowModifier = mz.L(composer, fullWidth);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.n0();
                    }

                    kk4.d(composer, buttonRowPolicy, setMeasurePolicy);
                    kk4.d(composer, buttonRowLocals, setLocals);
                    q93.s(buttonRowKey, composer, setKey, composer);
                    kk4.d(composer, buttonRowModifier, setModifier);
                    UpdateDialogSingletons.INSTANCE.getClass();
                    Function3 updateLabel = UpdateDialogSingletons.a();
                    // The first button calls onUpdate directly and takes its label from
                    // UpdateDialogSingletons.a().
                    g40.j(this.$onUpdate, null, false, null, null, null, updateLabel, composer, 805306368, 510);
                    n82.f(composer, qx3.o(modifier, 8.0F));
                    Function1 onNetworkChange = this.$onNetworkChange;
                    boolean callbackChanged = composer.f(onNetworkChange);
                    Object onApplyChoice = composer.O();
                    // Unlike the radio lambdas, this remembered im is rebuilt whenever composer.f
                    // reports that onNetworkChange changed. The stored lambda therefore pairs the
                    // current callback with networkPref.
                    if (callbackChanged || onApplyChoice == empty) {
                        onApplyChoice = new im(onNetworkChange, networkPref, 1);
                        composer.k0(onApplyChoice);
                    }

                    g40.j((Function0) onApplyChoice, null, false, null, null, null, UpdateDialogSingletons.b(), composer, 805306368, 510);
                    // Closes the button row; the outer column stays open.
                    composer.p(true);
                    n82.f(composer, qx3.g(modifier, 16.0F));
                    // a00.h, coloured from theme value B, sits between the buttons and the footer.
                    a00.h(null, 0.0F, qa2.F(composer).B, composer, 0, 3);
                    n82.f(composer, qx3.g(modifier, 16.0F));
                    // The footer row uses the yy.a arrangement, the shared vertical alignment and
                    // the bare modifier.
                    xk3 footerPolicy = wk3.a(yy.a, verticalAlignment, composer, 48);
                    int footerKey = Long.hashCode(composer.T);
                    n13 footerLocals = composer.l();
                    oj2 footerModifier = mz.L(composer, modifier);
                    composer.e0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.n0();
                    }

                    kk4.d(composer, footerPolicy, setMeasurePolicy);
                    kk4.d(composer, footerLocals, setLocals);
                    q93.s(footerKey, composer, setKey, composer);
                    kk4.d(composer, footerModifier, setModifier);
                    // The launcher drawable is loaded by n82.W and shown at size 20 via qx3.k.
                    a00.i(n82.W(Drawables.ic_launcher, composer), null, qx3.k(modifier, 20.0F), null, null, 0.0F, null, composer, 440, 120);
                    n82.f(composer, qx3.o(modifier, 8.0F));
                    // The footer also shows the configured app name, not $appName.
                    String appName = AppConfig.e().a().a();
                    bd4 footerStyle = qa2.O(composer).m;
                    jc4.b(appName, null, qa2.F(composer).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, footerStyle, composer, 0,
                            0, 131066);
                    // Closes the footer row, and the next call closes the outer column.
                    composer.p(true);
                    composer.p(true);
                }
                else {
                    composer.U();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
