/*
 * Reads and writes one button layer record through BitCoder. The record is a flags byte (the four
 * state bits plus the blend and filter flags), a two-byte identifier and a two-byte layer, then a
 * byte-aligned, bit-packed transform. Inside a segment it adds a byte-aligned colour transform
 * and, optionally, a blend-mode byte. computeLength must give exactly the number of bytes encode
 * writes, so both branch on the same context[0] test and the same checks for scale, rotation,
 * multipliers and additions. Parts left at their defaults are not written, and decode sets them
 * back to those defaults.
 */
package icons;

import java.util.Arrays;

/**
 * One layer of a button: the object shown, the depth it is shown at and the button states it is
 * shown in (up, over, down, and the hit-test area), placed by a transform. Inside a button
 * segment (coder context[0] = 1) it also has a colour transform and may have a blend mode.
 * Scale and rotation are 16.16 fixed point, translation is in twips, colour multipliers are 8.8
 * fixed point (256 is unchanged) and colour additions plain values.
 */
public class ButtonRecord implements CodedObject {

    public static final int UP = 0x01;
    public static final int OVER = 0x02;
    public static final int DOWN = 0x04;
    public static final int HIT_TEST = 0x08;

    /**
     * These are bits of the flags byte above the four state bits; decode rejects the filter bit,
     * and encode sets the blend bit only inside a segment with a non-zero mode.
     */
    private static final int HAS_FILTERS = 0x10;
    private static final int HAS_BLEND_MODE = 0x20;
    /**
     * This is 1.0 in 16.16 fixed point, so a scale left at its default means no scaling and is not
     * written.
     */
    private static final int UNIT = 65536;

    private int states;
    private int identifier;
    private int layer;

    private int scaleX = UNIT;
    private int scaleY = UNIT;
    private int rotate0;
    private int rotate1;
    private int translateX;
    private int translateY;

    private int[] multiply = {256, 256, 256, 256};
    private int[] add = {0, 0, 0, 0};
    private int blendMode;

    public ButtonRecord(BitCoder coder) {
        decode(coder);
    }

    /**
     * @param states the states the layer is shown in (UP, OVER, DOWN, HIT_TEST combined)
     * @param identifier the identifier of the object shown
     * @param layer the depth it is shown at
     */
    public ButtonRecord(int states, int identifier, int layer) {
        this.states = states;
        this.identifier = identifier;
        this.layer = layer;
    }

    public int getStates() {
        return states;
    }

    public void setStates(int states) {
        // The mask keeps the four state bits, so a caller cannot set the filter or blend flags
        // through the state value.
        this.states = states & 0x0F;
    }

    public int getIdentifier() {
        return identifier;
    }

    public void setIdentifier(int identifier) {
        this.identifier = identifier;
    }

    public int getLayer() {
        return layer;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /** Sets the transform: scale and rotation in 16.16 fixed point, translation in twips. */
    public void setTransform(int scaleX, int scaleY, int rotate0, int rotate1, int translateX, int translateY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotate0 = rotate0;
        this.rotate1 = rotate1;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    public void setTranslation(int x, int y) {
        translateX = x;
        translateY = y;
    }

    public int getTranslateX() {
        return translateX;
    }

    public int getTranslateY() {
        return translateY;
    }

    /** Sets the colour transform: red, green, blue and alpha multipliers and additions. */
    public void setColorTransform(int[] multiply, int[] add) {
        // The arrays are copied, so later changes to the caller's arrays do not alter the record;
        // each array is read at indices 0 to 3, so it needs at least four entries.
        this.multiply = multiply.clone();
        this.add = add.clone();
    }

    public int[] getMultiply() {
        return multiply.clone();
    }

    public int[] getAdd() {
        return add.clone();
    }

    /** The blend mode, 0 when none is given. */
    public int getBlendMode() {
        return blendMode;
    }

    public void setBlendMode(int blendMode) {
        this.blendMode = blendMode;
    }

    @Override
    public int computeLength(BitCoder coder) {
        // Five bytes are the flags, the identifier and the layer; the bit counts are rounded up to
        // whole bytes because the transform and colour writers align to a byte at both ends. For
        // example, an identity transform takes 1+1+5 = 7 bits, which is one byte, so the length is
        // 6; in a segment with no colour change 6 colour bits add one byte, and a blend mode makes
        // it 8.
        int length = 5 + ((transformBits() + 7) >> 3);
        if (coder.context[0] == 1) {
            length += (colorBits() + 7) >> 3;
            if (blendMode != 0) {
                length++;
            }
        }
        return length;
    }

    @Override
    public void encode(BitCoder coder) {
        boolean inSegment = coder.context[0] == 1;
        int flags = states & 0x0F;
        // The blend flag is set only where the blend byte is actually written, so decode knows to
        // read it.
        if (inSegment && blendMode != 0) {
            flags |= HAS_BLEND_MODE;
        }
        coder.writeWord(flags, 1);
        coder.writeWord(identifier, 2);
        coder.writeWord(layer, 2);
        encodeTransform(coder);
        if (inSegment) {
            encodeColorTransform(coder);
            if (blendMode != 0) {
                coder.writeWord(blendMode, 1);
            }
        }
    }

    @Override
    public void decode(BitCoder coder) {
        boolean inSegment = coder.context[0] == 1;
        // Flags, identifier and layer are plain bytes, read before any bit-level field.
        int flags = coder.readWord(1, false);
        if ((flags & HAS_FILTERS) != 0) {
            throw new IllegalStateException("Button layers with filter lists are not supported");
        }
        states = flags & 0x0F;
        identifier = coder.readWord(2, false);
        layer = coder.readWord(2, false);
        decodeTransform(coder);
        // Fresh defaults mean that colour parts absent from the stream, or any record read outside
        // a segment, come out unchanged rather than keeping values from an earlier decode.
        multiply = new int[] {256, 256, 256, 256};
        add = new int[] {0, 0, 0, 0};
        blendMode = 0;
        if (inSegment) {
            decodeColorTransform(coder);
            if ((flags & HAS_BLEND_MODE) != 0) {
                blendMode = coder.readWord(1, false);
            }
        }
    }

    private boolean hasScale() {
        return scaleX != UNIT || scaleY != UNIT;
    }

    private boolean hasRotate() {
        return rotate0 != 0 || rotate1 != 0;
    }

    private int translateBits() {
        // A zero translation needs no value bits, only the 5-bit width field holding 0.
        return translateX == 0 && translateY == 0 ? 0 : BitCoder.signedBits(translateX, translateY);
    }

    private int transformBits() {
        // Each pair of values costs a flag bit, a 5-bit width and two values of that width;
        // translation has no flag bit and is always present.
        int bits = 1 + 1 + 5 + 2 * translateBits();
        if (hasScale()) {
            bits += 5 + 2 * BitCoder.signedBits(scaleX, scaleY);
        }
        if (hasRotate()) {
            bits += 5 + 2 * BitCoder.signedBits(rotate0, rotate1);
        }
        return bits;
    }

    private void encodeTransform(BitCoder coder) {
        // The transform starts and ends on a byte boundary, which is what lets computeLength count
        // it in whole bytes.
        coder.alignToByte();
        coder.writeBits(hasScale() ? 1 : 0, 1);
        if (hasScale()) {
            int n = BitCoder.signedBits(scaleX, scaleY);
            coder.writeBits(n, 5);
            coder.writeBits(scaleX, n);
            coder.writeBits(scaleY, n);
        }
        coder.writeBits(hasRotate() ? 1 : 0, 1);
        if (hasRotate()) {
            int n = BitCoder.signedBits(rotate0, rotate1);
            coder.writeBits(n, 5);
            coder.writeBits(rotate0, n);
            coder.writeBits(rotate1, n);
        }
        int n = translateBits();
        coder.writeBits(n, 5);
        coder.writeBits(translateX, n);
        coder.writeBits(translateY, n);
        coder.alignToByte();
    }

    private void decodeTransform(BitCoder coder) {
        coder.alignToByte();
        // The defaults are set first because the scale and rotation are present in the stream only
        // when their flag bit is 1.
        scaleX = UNIT;
        scaleY = UNIT;
        rotate0 = 0;
        rotate1 = 0;
        if (coder.readBits(1, false) == 1) {
            int n = coder.readBits(5, false);
            scaleX = coder.readBits(n, true);
            scaleY = coder.readBits(n, true);
        }
        if (coder.readBits(1, false) == 1) {
            int n = coder.readBits(5, false);
            rotate0 = coder.readBits(n, true);
            rotate1 = coder.readBits(n, true);
        }
        // Translation has no presence flag, so its width is always read; a width of 0 gives two
        // zero values.
        int n = coder.readBits(5, false);
        translateX = coder.readBits(n, true);
        translateY = coder.readBits(n, true);
        coder.alignToByte();
    }

    private boolean hasMultiply() {
        return multiply[0] != 256 || multiply[1] != 256 || multiply[2] != 256 || multiply[3] != 256;
    }

    private boolean hasAdd() {
        return add[0] != 0 || add[1] != 0 || add[2] != 0 || add[3] != 0;
    }

    private int colorFieldBits() {
        int bits = 0;
        if (hasMultiply()) {
            // Multipliers and additions share one width, the larger of the two.
            bits = BitCoder.signedBits(multiply);
        }
        if (hasAdd()) {
            bits = Math.max(bits, BitCoder.signedBits(add));
        }
        // The width is written in a 4-bit field, so 15 is the largest it can hold.
        if (bits > 15) {
            throw new IllegalStateException("Colour transform values need more than 15 bits");
        }
        return bits;
    }

    private int colorBits() {
        int n = colorFieldBits();
        // The cost is two flag bits, a 4-bit width and four values for each part present; for
        // example, multipliers alone with a width of 9 take 2+4+36 = 42 bits, which is 6 bytes.
        return 2 + 4 + (hasMultiply() ? 4 * n : 0) + (hasAdd() ? 4 * n : 0);
    }

    private void encodeColorTransform(BitCoder coder) {
        coder.alignToByte();
        int n = colorFieldBits();
        // The addition flag comes before the multiplier flag, but the multiplier values come
        // before the addition values; decodeColorTransform reads in the same order.
        coder.writeBits(hasAdd() ? 1 : 0, 1);
        coder.writeBits(hasMultiply() ? 1 : 0, 1);
        coder.writeBits(n, 4);
        if (hasMultiply()) {
            for (int value : multiply) {
                coder.writeBits(value, n);
            }
        }
        if (hasAdd()) {
            for (int value : add) {
                coder.writeBits(value, n);
            }
        }
        coder.alignToByte();
    }

    private void decodeColorTransform(BitCoder coder) {
        coder.alignToByte();
        // The values are written into the arrays that decode has just reset, so a part that is
        // absent keeps its default.
        boolean hasAdd = coder.readBits(1, false) == 1;
        boolean hasMultiply = coder.readBits(1, false) == 1;
        int n = coder.readBits(4, false);
        if (hasMultiply) {
            for (int i = 0; i < 4; i++) {
                multiply[i] = coder.readBits(n, true);
            }
        }
        if (hasAdd) {
            for (int i = 0; i < 4; i++) {
                add[i] = coder.readBits(n, true);
            }
        }
        coder.alignToByte();
    }

    @Override
    public Object clone() {
        try {
            // The arrays are copied so that the clone and the original never share colour values.
            ButtonRecord copy = (ButtonRecord) super.clone();
            copy.multiply = multiply.clone();
            copy.add = add.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ButtonRecord)) {
            return false;
        }
        ButtonRecord o = (ButtonRecord) other;
        // The arrays are compared by content, so two records decoded from the same bytes are
        // equal.
        return states == o.states && identifier == o.identifier && layer == o.layer
                && scaleX == o.scaleX && scaleY == o.scaleY && rotate0 == o.rotate0 && rotate1 == o.rotate1
                && translateX == o.translateX && translateY == o.translateY
                && Arrays.equals(multiply, o.multiply) && Arrays.equals(add, o.add) && blendMode == o.blendMode;
    }

    @Override
    public int hashCode() {
        // Only fields that equals also compares are used, so equal records always share a hash
        // code.
        return ((states * 31 + identifier) * 31 + layer) * 31 + translateX * 17 + translateY;
    }

    @Override
    public void appendTo(StringBuffer buffer, int indent) {
        buffer.append("ButtonRecord");
        // An indent of 0 gives only the type name; any positive indent adds the fields.
        if (indent > 0) {
            buffer.append(": { states = ").append(states).append("; identifier = ").append(identifier)
                    .append("; layer = ").append(layer).append("; transform = [").append(scaleX).append(", ")
                    .append(scaleY).append(", ").append(rotate0).append(", ").append(rotate1).append(", ")
                    .append(translateX).append(", ").append(translateY).append("]; multiply = ")
                    .append(Arrays.toString(multiply)).append("; add = ").append(Arrays.toString(add)).append("; }");
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        appendTo(buffer, 1);
        return buffer.toString();
    }
}
