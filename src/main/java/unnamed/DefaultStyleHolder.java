/*
 * Holds one provided local whose default is Style.DEFAULT, created once at class load.
 */
package unnamed;

public abstract class DefaultStyleHolder {
    public static final ProvidedLocal defaultStyle;

    static {
        defaultStyle = new ProvidedLocal(Style.DEFAULT);
    }
}
