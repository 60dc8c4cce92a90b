package q8;

import java.io.IOException;

import n8.g_2;

/**
 * Writes a single value for the field last set by c(), honouring that call's skip-default flag,
 * through the shared writer.
 */
class i_2 implements g_2 {
    private final f_2 d;

    private boolean a = false;

    private boolean b = false;

    private n8.c_2 c;

    i_2(f_2 writer) {
        this.d = writer;
    }

    /**
     * Allows only one value between calls to c(); a second encode throws.
     */
    private void b() {
        if (a) {
            throw new n8.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        a = true;
    }

    @Override
    public g_2 a(String value) throws IOException {
        b();
        d.h(c, value, b);
        return this;
    }

    void c(n8.c_2 fieldName, boolean skipDefault) {
        // Clearing the flag lets this instance be reused for the next field.
        a = false;
        c = fieldName;
        this.b = skipDefault;
    }

    @Override
    public g_2 e(boolean value) throws IOException {
        b();
        d.n(c, value, b);
        return this;
    }
}
