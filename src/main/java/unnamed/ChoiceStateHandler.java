package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Toggle handler: writes the chosen method's name, then rebuilds the settings from all option
 * states and reports them through onChange.
 */
public final class ChoiceStateHandler implements Function1 {
    public final ElevationMethod method;
    public final Function1 onChange;
    public final MutableState selectedName;
    public final AppSettings settings;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;
    public final MutableState tenthState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;
    public final MutableState fifteenthState;
    public final MutableState sixteenthState;
    public final MutableState seventeenthState;
    public final MutableState eighteenthState;
    public final MutableState nineteenthState;

    /**
     * selectedName is the third argument; the nineteen option states follow in the order
     * buildSettings expects them.
     */
    public ChoiceStateHandler(ElevationMethod elevationMethod, Function1 function1, MutableState mutableState, AppSettings appSettings, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, MutableState mutableState14, MutableState mutableState15, MutableState mutableState16, MutableState mutableState17, MutableState mutableState18, MutableState mutableState19, MutableState mutableState20) {
        this.method = elevationMethod;
        this.onChange = function1;
        this.selectedName = mutableState;
        this.settings = appSettings;
        this.firstState = mutableState2;
        this.secondState = mutableState3;
        this.thirdState = mutableState4;
        this.fourthState = mutableState5;
        this.fifthState = mutableState6;
        this.sixthState = mutableState7;
        this.seventhState = mutableState8;
        this.eighthState = mutableState9;
        this.ninthState = mutableState10;
        this.tenthState = mutableState11;
        this.eleventhState = mutableState12;
        this.twelfthState = mutableState13;
        this.thirteenthState = mutableState14;
        this.fourteenthState = mutableState15;
        this.fifteenthState = mutableState16;
        this.sixteenthState = mutableState17;
        this.seventeenthState = mutableState18;
        this.eighteenthState = mutableState19;
        this.nineteenthState = mutableState20;
    }

    @Override
    public final Object invoke(Object checked) {
        String strName;
        // Checked stores the method name; unchecked clears it to an empty string.
        if (((Boolean) checked).booleanValue()) {
            strName = this.method.name();
        } else {
            strName = "";
        }
        // The name is written before buildSettings runs, so the rebuilt settings read the new
        // value.
        MutableState mutableState = this.selectedName;
        mutableState.setValue(strName);
        // The selected name state is passed between the seventeenth and eighteenth option states
        AppSettings appSettings = BitmapConfig.buildSettings(this.settings, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.seventeenthState, mutableState, this.eighteenthState, this.nineteenthState);
        // onChange receives the rebuilt settings on every toggle, checked or not.
        this.onChange.invoke(appSettings);
        return Unit.INSTANCE;
    }
}
