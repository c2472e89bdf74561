package app.errors;

import failures.BaseException;

/**
 * Carries only a message, with no cause passed to the base exception.
 */
public final class MessageException extends BaseException {
    public MessageException(String message) {
        super(message);
    }
}
