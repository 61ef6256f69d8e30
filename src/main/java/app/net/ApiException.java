/*
 * Unchecked exception holding a code and a message, which must not be null.
 */
package app.net;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends RuntimeException {
    private int code;
    private String message;

    public ApiException(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    /**
     * Overridden because the superclass is constructed with no message.
     */
    @Override
    public String getMessage() {
        return this.message;
    }
}
