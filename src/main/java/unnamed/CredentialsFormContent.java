/*
 * Draws a card for a stored token as a padded column: a header row with an icon and the view
 * model's primary and secondary texts, then one of two bodies, then two dividers. When
 * showSecretFlow is false and the stored token is not blank, the body is a row with the masked or
 * revealed token and three text buttons. In every other case it is a text field bound to
 * secretText, a wide surface and, if a token is stored, a second button. Click handlers are kept
 * in the composer and rebuilt only when what they capture changes. Each node and group opened is
 * closed in reverse order before Unit is returned.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Used as a three-argument composable body: invoke receives the column scope, the composer and the
 * changed flags, and all other inputs come from the fields set once by the constructor.
 */
public final class CredentialsFormContent implements Function3 {
    /**
     * Supplies the stored token read by both bodies. A new instance makes the copy, surface and
     * second-button callbacks be rebuilt.
     */
    public final AppSettings state;
    /**
     * Gives the header texts and is handed to the lambdas that draw button and field content.
     */
    public final NavItem viewModel;
    /**
     * Boolean state: when true the editor body is shown even if a token is stored.
     */
    public final MutableState showSecretFlow;
    /**
     * String state holding the field text. It is written through the remembered ToggleFn and also
     * given to the surface and second-button callbacks.
     */
    public final MutableState secretText;
    /**
     * Read through BitmapConfig.isRevealed to choose plain or masked display in both bodies.
     */
    public final MutableState revealState;
    public final Function1 onSecretChange;
    public final MutableState secretFlowState;
    /**
     * stateO through stateG0 are not read here; they are only passed on to the SecretFieldLambda
     * built for the surface click.
     */
    public final MutableState stateO;
    public final MutableState stateP;
    public final MutableState stateQ;
    public final MutableState stateR;
    public final MutableState stateS;
    public final MutableState stateT;
    public final MutableState stateU;
    public final MutableState stateV;
    public final MutableState stateW;
    public final MutableState stateX;
    public final MutableState stateY;
    public final MutableState stateZ;
    public final MutableState stateA0;
    public final MutableState stateB0;
    public final MutableState stateC0;
    public final MutableState stateD0;
    public final MutableState stateE0;
    public final MutableState stateF0;
    public final MutableState stateG0;
    /**
     * Used only by the copy callback, which is rebuilt when a different context instance arrives.
     */
    public final Context context;

    public CredentialsFormContent(AppSettings state, NavItem viewModel, MutableState showSecretFlow, MutableState secretText, MutableState revealState, Function1 onSecretChange, 
            MutableState secretFlowState, MutableState stateO, MutableState stateP, MutableState stateQ, MutableState stateR, MutableState stateS, MutableState stateT, MutableState stateU, 
            MutableState stateV, MutableState stateW, MutableState stateX, MutableState stateY, MutableState stateZ, MutableState stateA0, MutableState stateB0, MutableState stateC0, 
            MutableState stateD0, MutableState stateE0, MutableState stateF0, MutableState stateG0, Context context) {
        this.state = state;
        this.viewModel = viewModel;
        this.showSecretFlow = showSecretFlow;
        this.secretText = secretText;
        this.revealState = revealState;
        this.onSecretChange = onSecretChange;
        this.secretFlowState = secretFlowState;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.stateR = stateR;
        this.stateS = stateS;
        this.stateT = stateT;
        this.stateU = stateU;
        this.stateV = stateV;
        this.stateW = stateW;
        this.stateX = stateX;
        this.stateY = stateY;
        this.stateZ = stateZ;
        this.stateA0 = stateA0;
        this.stateB0 = stateB0;
        this.stateC0 = stateC0;
        this.stateD0 = stateD0;
        this.stateE0 = stateE0;
        this.stateF0 = stateF0;
        this.stateG0 = stateG0;
        this.context = context;
    }

    /**
     * Casts the three raw arguments, then emits the whole card into the composer, or skips it, and
     * always returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changedObj) {
        ColumnScope columnScope = (ColumnScope) scope;
        Composer composer = (Composer) composerObj;
        int changedBits = (Integer) changedObj;
        // getClass throws NullPointerException at once if no scope was passed.
        columnScope.getClass();
        // When shouldExecute says no work is needed, skipToGroupEnd keeps the output of the
        // previous pass instead of emitting anything.
        if (composer.shouldExecute(changedBits & 1, (changedBits & 0x11) != 16)) {
            EmptyModifier emptyModifier = EmptyModifier.Empty;
            // Outer column: padding of 16 on the modifier and spacing of 12 between children.
            CoroutineContextElement paddedModifier = HashHelper.padding(emptyModifier, 16.0F);
            SpacingParams spacingParams = new SpacingParams(12.0F, true, new Preconditions(13));
            HorizontalBias horizontalBias = NullCallbacks.DEFAULT_HORIZONTAL_BIAS;
            ColumnMeasurePolicy columnPolicy = ColumnHelper.columnPolicy(spacingParams, horizontalBias, composer, 6);
            int compositeHash = Long.hashCode(composer.compositeKeyHash);
            StateReader locals = composer.currentLocals();
            CoroutineContextElement materialized = BitmapDecoder.materialize(composer, paddedModifier);
            ComposeUi.INSTANCE.getClass();
            // Every layout node here follows the same steps: start a reusable node, create it
            // while inserting or reuse the existing one, then set measure policy, locals,
            // composite hash and modifier. A matching endGroup(true) closes it.
            composer.startReusableNode();
            NodeFactory nodeFactory = NodeConstructors.LAYOUT_NODE;
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter setMeasurePolicy = NullProviders.SET_MEASURE_POLICY;
            Updater.set(composer, columnPolicy, setMeasurePolicy);
            ComposeSetter setDensity = NullProviders.SET_DENSITY;
            Updater.set(composer, locals, setDensity);
            ComposeSetter setCompositeHash = NullProviders.SET_COMPOSITE_HASH;
            Updater.set(composer, compositeHash, setCompositeHash);
            Updater.prepare(composer);
            ComposeSetter setModifier = NullProviders.SET_MODIFIER;
            Updater.set(composer, materialized, setModifier);
            Alignment alignment = NullCallbacks.DEFAULT_ALIGNMENT;
            // Header row with spacing of 8, holding the icon and a nested text column.
            RowMeasurePolicy rowPolicy = PolicyFactory.rowPolicy(new SpacingParams(8.0F, true, new Preconditions(13)), alignment, composer, 54);
            int compositeHash1 = Long.hashCode(composer.compositeKeyHash);
            StateReader locals1 = composer.currentLocals();
            CoroutineContextElement materialized1 = BitmapDecoder.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, rowPolicy, setMeasurePolicy);
            Updater.set(composer, locals1, setDensity);
            StringConcat.set(compositeHash1, composer, setCompositeHash, composer);
            Updater.set(composer, materialized1, setModifier);
            // Icon drawn at size 38 from the github vector resource.
            StateUtils.icon(NodeCoordinator.vectorResource(AppIcons.github, composer), null, BorderFactory.size(emptyModifier, 38.0F), null, null, 0.0F, null, composer, 440, 120);
            ColumnMeasurePolicy columnPolicy1 = ColumnHelper.columnPolicy(Spacings.MEDIUM, horizontalBias, composer, 0);
            int compositeHash2 = Long.hashCode(composer.compositeKeyHash);
            StateReader locals2 = composer.currentLocals();
            CoroutineContextElement materialized2 = BitmapDecoder.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, columnPolicy1, setMeasurePolicy);
            Updater.set(composer, locals2, setDensity);
            StringConcat.set(compositeHash2, composer, setCompositeHash, composer);
            Updater.set(composer, materialized2, setModifier);
            NavItem viewModel = this.viewModel;
            String primaryText = viewModel.getPrimaryText();
            ItemKey labelStyle = SharedHelpers.getCurrentTextScale(composer).labelStyle;
            FontWeight weight = FontWeight.REGULAR;
            // The primary text uses the label style in regular weight on onSurface. The secondary
            // text below uses the body style on onSurfaceVariant.
            TextContent.text(primaryText, null, SharedHelpers.getCurrentColors(composer).onSurface, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 1572864, 0, 131002);
            String secondaryText = viewModel.getSecondaryText();
            ItemKey bodyStyle = SharedHelpers.getCurrentTextScale(composer).bodyStyle;
            TextContent.text(secondaryText, null, SharedHelpers.getCurrentColors(composer).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 131066);
            // The first call closes the text column and the second closes the header row, so the
            // body chosen below becomes a direct child of the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
            MutableState showSecretFlow = this.showSecretFlow;
            boolean showSecret = (Boolean) showSecretFlow.getValue();
            AppSettings state = this.state;
            MutableState revealState = this.revealState;
            Arrangement empty = SlotDefaults.DEFAULT;

            // A stored token is shown as a row with its actions; otherwise the input field is shown
            if (!showSecret && !StringsKt.isBlank(state.getGithubToken())) {
                // Example: with showSecretFlow false and a token of three spaces, isBlank is true
                // and the editor runs. With showSecretFlow true, the editor runs even for a real
                // token.
                composer.startReplaceableGroup(-1297948676);
                // The token row fills the width, is clipped to the card shape on surfaceVariant
                // and is padded only on its start edge, by 16.
                CoroutineContextElement contentModifier = HashHelper.paddingEdges(AnimationSpecs.clip(DescriptorFactory.background(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), SharedHelpers.getCurrentTypography(composer).background), SharedHelpers.getCurrentColors(composer).surfaceVariant, ShapeDefaults.CARD), 16.0F, 0.0F, 0.0F, 0.0F, 14);
                RowMeasurePolicy rowPolicy2 = PolicyFactory.rowPolicy(Spacings.SMALL, alignment, composer, 54);
                int compositeHash3 = Long.hashCode(composer.compositeKeyHash);
                StateReader locals3 = composer.currentLocals();
                CoroutineContextElement materialized3 = BitmapDecoder.materialize(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, rowPolicy2, setMeasurePolicy);
                Updater.set(composer, locals3, setDensity);
                StringConcat.set(compositeHash3, composer, setCompositeHash, composer);
                Updater.set(composer, materialized3, setModifier);
                // Unless revealed, a fixed run of bullet characters stands in for the token, so
                // its length is hidden as well.
                String displayedToken = BitmapConfig.isRevealed(revealState) ? state.getGithubToken() : "\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022";
                ItemKey tokenStyle = SharedHelpers.getCurrentTextScale(composer).labelStyle;
                // The token text is drawn at 60% alpha of onSurface.
                long tokenColor = Color2.copyAlpha(0.6F, SharedHelpers.getCurrentColors(composer).onSurface);
                TextContent.text(displayedToken, HashHelper.sizedPadding(RowScope.weight(1.0F), 0.0F, 14.0F, 1), tokenColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, tokenStyle, composer, 0, 24960, 110584);

                // The reveal callback is replaced only when revealState is a different object or
                // nothing has been stored yet, so the same instance is reused across passes.
                boolean revealChanged = composer.changed(revealState);
                Object onRevealClick = composer.rememberedValue();
                if (revealChanged || onRevealClick == empty) {
                    onRevealClick = new RetryFn(16, revealState);
                    composer.updateRememberedValue(onRevealClick);
                }
                NavItem viewModelCopy;
                // The assignment inside the call keeps viewModel in viewModelCopy for the copy
                // button content.
                AnimationKeys.TextButton(1572864, 62, composer, null, null, null, (Function0) onRevealClick, ContentLayout.composableLambda(-1669900229, new SecretLambda(viewModelCopy = viewModel, revealState, 3), composer), false);

                Context context = this.context;
                // The non-short-circuit | makes both checks run on every pass, whichever input
                // changed.
                boolean copyChanged = composer.changedInstance(context) | composer.changedInstance(state);
                Object onCopyClick = composer.rememberedValue();
                if (copyChanged || onCopyClick == empty) {
                    onCopyClick = new MultiTaskFunction(9, context, state);
                    composer.updateRememberedValue(onCopyClick);
                }
                AnimationKeys.TextButton(1572864, 62, composer, null, null, null, (Function0) onCopyClick, ContentLayout.composableLambda(60320292, new ActionLambda(viewModelCopy, 7), composer), false);

                // This callback has no change check: it is built only when the slot still holds
                // the empty marker.
                Object onToggleClick = composer.rememberedValue();
                if (onToggleClick == empty) {
                    onToggleClick = new RetryFn(17, showSecretFlow);
                    composer.updateRememberedValue(onToggleClick);
                }
                Function0 toggleAction = (Function0) onToggleClick;
                Singletons.INSTANCE.getClass();
                AnimationKeys.TextButton(1572870, 62, composer, null, null, null, toggleAction, Singletons.getToggleButtonContent(), false);
                
                // Closes the token row node, then the replaceable group of this body.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // Editor body: a text field bound to secretText, then a button row.
                composer.startReplaceableGroup(-1301824978);
                MutableState secretText = this.secretText;
                String value = (String) secretText.getValue();
                CoroutineContextElement textModifier = DescriptorFactory.background(BorderFactory.fillMaxWidth(emptyModifier, 1.0F), SharedHelpers.getCurrentTypography(composer).background);
                // Masking needs more than four characters and no reveal. For example, "abcd" stays
                // plain and "abcde" is masked.
                VisualTransformation transformation = ((String)secretText.getValue()).length() > 4 && !BitmapConfig.isRevealed(revealState) ? new MaskTransformation() : NullCallbacks.NO_TRANSFORMATION;

                ComposableContent trailing;
                // A trailing slot is supplied only for non-empty text. The empty case still opens
                // and closes its own group, so the group structure differs only by key.
                if (((String)secretText.getValue()).length() > 0) {
                    composer.startReplaceableGroup(-1301215766);
                    trailing = ContentLayout.composableLambda(-1466469525, new SecretLambda(revealState, viewModel, 2), composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1300511044);
                    composer.endGroup(false);
                    trailing = null;
                }

                // Both indicator colours use surfaceVariant, the container uses surface, and one
                // colour slot is transparent.
                long focusedColor = SharedHelpers.getCurrentColors(composer).surfaceVariant;
                long unfocusedColor = SharedHelpers.getCurrentColors(composer).surfaceVariant;
                long containerColor = SharedHelpers.getCurrentColors(composer).surface;
                long transparent = Color2.TRANSPARENT;
                TextFieldColors colors = NullCallbacks.textFieldColors(SharedHelpers.getCurrentColors(composer).onSurface, SharedHelpers.getCurrentColors(composer).onSurface, focusedColor, unfocusedColor, 0L, containerColor, transparent, 0L, 0L, composer, 2147477452);

                Object onValueChange = composer.rememberedValue();
                // The value-change handler is built once, when the slot is empty, and writes into
                // secretText.
                if (onValueChange == empty) {
                    onValueChange = new ToggleFn(13, secretText);
                    composer.updateRememberedValue(onValueChange);
                }
                Function1 onChange = (Function1) onValueChange;
                Singletons.INSTANCE.getClass();
                NodeCoordinator.BasicTextField(value, onChange, textModifier, false, null, null, Singletons.getFieldLabelContent(), null, trailing, null, false, transformation, null, null, true, 0, 0, null, colors, composer, 12582960, 4046200);
                
                // Button row with spacing of 8, aligned with BUTTON_ALIGNMENT.
                RowMeasurePolicy rowPolicy3 = PolicyFactory.rowPolicy(new SpacingParams(8.0F, true, new Preconditions(13)), NullCallbacks.BUTTON_ALIGNMENT, composer, 6);
                int compositeHash4 = Long.hashCode(composer.compositeKeyHash);
                StateReader locals4 = composer.currentLocals();
                CoroutineContextElement materialized4 = BitmapDecoder.materialize(composer, emptyModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, rowPolicy3, setMeasurePolicy);
                Updater.set(composer, locals4, setDensity);
                StringConcat.set(compositeHash4, composer, setCompositeHash, composer);
                Updater.set(composer, materialized4, setModifier);

                Function1 onSecretChange = this.onSecretChange;
                // Rebuilt when onSecretChange changes or a new state instance arrives. The
                // callback captures the field text, all the extra states and showSecretFlow.
                boolean secretChanged = composer.changed(onSecretChange) | composer.changedInstance(state);
                Object onSecretClick = composer.rememberedValue();
                if (secretChanged || onSecretClick == empty) {
                    onSecretClick = new SecretFieldLambda(onSecretChange, this.secretFlowState, secretText, state, stateO, stateP, stateQ, stateR, stateS, stateT, stateU, stateV, stateW, stateX, stateY, stateZ, stateA0, stateB0, stateC0, stateD0, stateE0, stateF0, stateG0, showSecretFlow);
                    composer.updateRememberedValue(onSecretClick);
                }
                // The surface takes the remaining row width at a height of 44, with its content
                // drawn by PlaceholderLambda.
                DimensionValue.Surface((Function0) onSecretClick, BorderFactory.height(RowScope.weight(1.0F), 44.0F), false, SharedHelpers.getCurrentTypography(composer).shapeSize, null, null, null, null, ContentLayout.composableLambda(-323825966, new PlaceholderLambda(viewModel, 28), composer), composer, 805306368, 500);

                // This test uses length rather than isBlank, so a token of only spaces still gets
                // the second button.
                if (state.getGithubToken().length() > 0) {
                    composer.startReplaceableGroup(-230771963);
                    ShapeSize shapeSize = SharedHelpers.getCurrentTypography(composer).shapeSize;
                    CoroutineContextElement focusModifier = BorderFactory.height(emptyModifier, 44.0F);
                    boolean changedState = composer.changedInstance(state);
                    Object onFocusClick = composer.rememberedValue();
                    if (changedState || onFocusClick == empty) {
                        // Captures state, secretText and showSecretFlow, and is rebuilt only when
                        // a new state instance arrives.
                        onFocusClick = new MultiActionCallable(state, secretText, showSecretFlow, 5);
                        composer.updateRememberedValue(onFocusClick);
                    }
                    DimensionValue.Button((Function0) onFocusClick, focusModifier, false, shapeSize, null, null, null, Singletons.getSecondaryButtonContent(), composer, 805306416, 500);
                } else {
                    // An empty group with its own key keeps the group count the same as in the
                    // token case, so the single endGroup below balances either way.
                    composer.startReplaceableGroup(-295854944);
                }
                composer.endGroup(false);

                // Closes the button row node, then the editor body's replaceable group.
                composer.endGroup(true);
                composer.endGroup(false);
            }

            // A divider in outline colour at 50% alpha, followed by a horizontal divider; then the
            // outer column is closed.
            StateUtils.divider(null, 0.0F, Color2.copyAlpha(0.5F, SharedHelpers.getCurrentColors(composer).outline), composer, 0, 3);
            Divider.HorizontalDivider(null, composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
