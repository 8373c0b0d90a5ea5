/*
 * Builds a switch lookup table for Answer in which slot 2 maps to 1 and every other slot stays 0.
 */
package unnamed;

public abstract class AnswerSwitchMap {
    public static final int[] $SwitchMap$unnamed$Answer;

    static {
        int[] ordinals = new int[Answer.values().length];
        try {
            Answer answer = Answer.Yes;
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$Answer = ordinals;
    }
}
