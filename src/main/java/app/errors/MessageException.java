/*
 * Firebase exception type that carries only a message string.
 */
package app.errors;

import com.google.firebase.FirebaseException;

public final class MessageException extends FirebaseException {
    public MessageException(String message) {
        super(message);
    }
}
