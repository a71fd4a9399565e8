/*
 * Carries a request's outcome as one of three nested variants: a value on success, an exception on
 * failure, or a message when the token has expired. Callers tell the variants apart with
 * instanceof.
 */
package com.talnorix.oficinavirtual.data.provider.callback;

import java.util.Objects;

public abstract class ResponseResult <T> {

    /**
     * The private constructor lets only the nested classes extend this type, so these three
     * variants are the complete set.
     */
    private ResponseResult() {}

    public static class Success<T> extends ResponseResult<T> {

        private final T response;

        public Success(T response){
            this.response = response;
        }

        public T getData() {
            return response;
        }
    }

    public static class Failure<T> extends ResponseResult<T> {
        private final Exception exception;

        public Failure(Exception exception){
            this.exception = exception;
        }

        public Exception getException() {
            return exception;
        }

        /** The exception's message, or the exception itself as text when it has none. */
        public String getMessage() {
            // The exception passed in must not be null; otherwise this call throws
            // NullPointerException.
            return Objects.toString(exception.getMessage(), exception.toString());
        }
    }

    public static class FailureTokenExpired<T> extends ResponseResult<T> {
        private final String message;

        public FailureTokenExpired(String message){
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
