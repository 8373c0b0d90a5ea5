/*
 * SerializationException for an unrecognized field, built either from a field index placed into a
 * fixed message or from a full message.
 */
package unnamed;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {

    public UnknownFieldException(int i) {
        super("An unknown field for index " + i);
    }

    public UnknownFieldException(String message) {
        super(message);
    }
}
