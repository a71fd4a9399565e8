package com.talnorix.oficinavirtual.util.media;

/**
 * Outcome of encoding a file: the encoded text, or an error message. The private constructor means
 * only the nested classes can extend this type.
 */
public abstract class EncoderResult {

    private EncoderResult() {}

    public static class FileEncoder extends EncoderResult {
        private final String value;

        public FileEncoder(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Error extends EncoderResult {
        private final String error;

        public Error(String error) {
            this.error = error;
        }

        public String getError() {
            return error;
        }
    }
}
