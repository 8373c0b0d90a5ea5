/*
 * MessageError subtype that only forwards its message to its superclass.
 */
package unnamed;

public final class LabeledError extends MessageError {
	
	public LabeledError (String message) {
		super(message);
	}
}
