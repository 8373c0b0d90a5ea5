/*
 * IllegalStateException carrying a kind code and a mutable cause field; the first constructor sets
 * kind 0 and stores the cause, the second leaves it null.
 */
package unnamed;

public final class WrappedStateException extends IllegalStateException {

  public final int kind;
  public Exception cause;

  public WrappedStateException(Exception cause, String msgToPrepend) {
    super(msgToPrepend);
    kind = 0;
    this.cause = cause;
  }

  @Override
  public final Throwable getCause() {
    // Every kind returns the same field, so getCause is null after the message-only constructor.
    switch (kind) {
      case 0:
        return this.cause;
      case 1:
        return this.cause;
      default:
        return this.cause;
    }
  }

  public WrappedStateException(String message, int kind) {
    super(message);
    this.kind = kind;
  }
}
