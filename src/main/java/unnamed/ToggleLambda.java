/*
 * Serves as a Boolean callback that rebuilds settings from twenty MutableStates through
 * BitmapConfig.fromStates, hands the result to onSettingsChange and returns Unit. The mode fixed
 * at construction decides which of fromStates' twenty state slots toggledState fills, and
 * secondState to twentiethState fill the remaining slots in field order. The only state this class
 * writes is toggledState, and never in mode 0. A maintainer adding a mode must keep that slot
 * order intact.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 whose mode picks the handler. Mode 0 writes the boolean through AppSettingsCopy.copy.
 * Modes 1 to 4, and any other value, store it in toggledState and rebuild through fromStates.
 */
public final class ToggleLambda implements Function1 {
    /**
     * Fixed at construction, and 0 from the first constructor. Values other than 0 to 4 run the
     * default branch.
     */
    public final int mode;
    /**
     * Written with the new Boolean in every mode except 0; mode 0 only reads it and passes it in
     * the first slot.
     */
    public final MutableState toggledState;
    /**
     * Receives the rebuilt settings on every call; its return value is ignored.
     */
    public final Function1 onSettingsChange;
    /**
     * secondState through twentiethState are only read. For modes other than 0 the caller must
     * pass them in fromStates' slot order with toggledState's slot left out. Their position, not
     * their name, decides which slot each fills.
     */
    public final MutableState thirdState;
    public final MutableState secondState;
    public final MutableState fourthState;
    public final MutableState fifteenthState;
    public final MutableState fifthState;
    /**
     * Passed as the first fromStates argument each time, ahead of the states.
     */
    public final AppSettings settings;
    public final MutableState sixthState;
    public final MutableState sixteenthState;
    public final MutableState seventhState;
    public final MutableState seventeenthState;
    public final MutableState eighthState;
    public final MutableState eighteenthState;
    public final MutableState ninthState;
    public final MutableState nineteenthState;
    public final MutableState tenthState;
    public final MutableState twentiethState;
    public final MutableState eleventhState;
    public final MutableState twelfthState;
    public final MutableState thirteenthState;
    public final MutableState fourteenthState;

    /**
     * Mode 0 constructor: parameters keep the same order as the general one, minus the mode.
     */
    public ToggleLambda(AppSettings settings, MutableState toggledState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState, MutableState sixteenthState, MutableState seventeenthState, MutableState eighteenthState, MutableState nineteenthState, MutableState twentiethState, Function1 onSettingsChange) {
        this.mode = 0;
        this.onSettingsChange = onSettingsChange;
        this.settings = settings;
        this.toggledState = toggledState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.seventeenthState = seventeenthState;
        this.eighteenthState = eighteenthState;
        this.nineteenthState = nineteenthState;
        this.twentiethState = twentiethState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // obj must be a non-null Boolean, or the cast or the unboxing throws. Mode 0
                // leaves toggledState unchanged, passes all twenty states to fromStates in field
                // order and writes the boolean as cyberpunkEffects (the effects row's switch).
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The boolean travels only through the copy, never through a state. For example,
                // invoke(true) sends copy(fromStates(...), true).
                this.onSettingsChange.invoke(
                        AppSettingsCopy.copy(BitmapConfig.fromStates(this.settings, this.toggledState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState), booleanValue));
                return unit;
            }
            case 1: {
                Boolean newIsPrecise = (Boolean) obj;
                // The discarded booleanValue() call makes a null argument throw here, before
                // setValue, so toggledState is never set to null.
                newIsPrecise.booleanValue();
                // setValue runs before fromStates, which receives toggledState itself, so any read
                // of it during the rebuild sees the new value.
                this.toggledState.setValue(newIsPrecise);
                // Mode 1 puts toggledState in slot 19 of 20, between nineteenthState and
                // twentiethState.
                this.onSettingsChange.invoke(
                        BitmapConfig.fromStates(this.settings, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.toggledState, this.twentiethState));
                return unit;
            }
            case 2: {
                Boolean newIsPrecise2 = (Boolean) obj;
                newIsPrecise2.booleanValue();
                this.toggledState.setValue(newIsPrecise2);
                // Mode 2 uses slot 14, between fourteenthState and fifteenthState.
                this.onSettingsChange.invoke(BitmapConfig.fromStates(this.settings, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.toggledState, this.fifteenthState, this.sixteenthState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState));
                return unit;
            }
            case 3: {
                Boolean newIsPrecise3 = (Boolean) obj;
                newIsPrecise3.booleanValue();
                this.toggledState.setValue(newIsPrecise3);
                // Mode 3 uses slot 15, after fifteenthState.
                this.onSettingsChange.invoke(BitmapConfig.fromStates(this.settings, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.toggledState, this.sixteenthState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState));
                return unit;
            }
            case 4: {
                Boolean newIsPrecise4 = (Boolean) obj;
                newIsPrecise4.booleanValue();
                this.toggledState.setValue(newIsPrecise4);
                // Mode 4 uses slot 16, after sixteenthState.
                this.onSettingsChange.invoke(BitmapConfig.fromStates(this.settings, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.toggledState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState));
                return unit;
            }
            default: {
                Boolean newIsPrecise5 = (Boolean) obj;
                newIsPrecise5.booleanValue();
                this.toggledState.setValue(newIsPrecise5);
                // Default uses the last slot, 20, so secondState to twentiethState take slots 1 to
                // 19.
                this.onSettingsChange.invoke(BitmapConfig.fromStates(this.settings, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, this.eleventhState, this.twelfthState, this.thirteenthState, this.fourteenthState, this.fifteenthState, this.sixteenthState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState, this.toggledState));
                return unit;
            }
        }
    }

    /**
     * General constructor; mode picks the branch of invoke, and any int is accepted.
     */
    public ToggleLambda(int mode, AppSettings settings, MutableState toggledState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, MutableState seventhState, MutableState eighthState, MutableState ninthState, MutableState tenthState, MutableState eleventhState, MutableState twelfthState, MutableState thirteenthState, MutableState fourteenthState, MutableState fifteenthState, MutableState sixteenthState, MutableState seventeenthState, MutableState eighteenthState, MutableState nineteenthState, MutableState twentiethState, Function1 onSettingsChange) {
        this.mode = mode;
        this.onSettingsChange = onSettingsChange;
        this.toggledState = toggledState;
        this.settings = settings;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
        this.twelfthState = twelfthState;
        this.thirteenthState = thirteenthState;
        this.fourteenthState = fourteenthState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.seventeenthState = seventeenthState;
        this.eighteenthState = eighteenthState;
        this.nineteenthState = nineteenthState;
        this.twentiethState = twentiethState;
    }
}
