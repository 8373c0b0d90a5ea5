/*
 * Exception type that passes its message straight to MessageException.
 */
package unnamed;

public final class StringException
    extends MessageException {

  public StringException(String message) {
    super(message);
  }
}
