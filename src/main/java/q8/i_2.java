package com.google.firebase.encoders.proto;

import java.io.IOException;

import com.google.firebase.encoders.ValueEncoderContext;

/**
 * Writes a single value for the field last set by resetContext(), honouring that call's
 * skip-default flag, through the shared writer. Abstract, since this copy has only the String and
 * boolean adds of ValueEncoderContext.
 */
abstract class i_2 implements ValueEncoderContext {
    private final ProtobufDataEncoderContext d;

    private boolean a = false;

    private boolean b = false;

    private com.google.firebase.encoders.FieldDescriptor c;

    i_2(ProtobufDataEncoderContext writer) {
        this.d = writer;
    }

    /**
     * Allows only one value between calls to resetContext(); a second encode throws.
     */
    private void checkNotUsed() {
        if (a) {
            throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        a = true;
    }

    @Override
    public ValueEncoderContext add(String value) throws IOException {
        checkNotUsed();
        d.add(c, value, b);
        return this;
    }

    void resetContext(com.google.firebase.encoders.FieldDescriptor fieldName, boolean skipDefault) {
        // Clearing the flag lets this instance be reused for the next field.
        a = false;
        c = fieldName;
        this.b = skipDefault;
    }

    @Override
    public ValueEncoderContext add(boolean value) throws IOException {
        checkNotUsed();
        d.add(c, value, b);
        return this;
    }
}
