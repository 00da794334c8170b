/*
 * Holds a button event's flags and action bytes and converts them to and from a BitCoder. The
 * flags are always a 2-byte word. The actions are kept as opaque bytes, so encode writes them back
 * exactly as they were read. The size constructor takes the length from its caller, while decode
 * finds the length itself by walking the action codes. Equality and hashing cover the flags and
 * the byte contents.
 */
package icons;

import java.util.Arrays;

/**
 * The actions a button runs for a set of events: a 16-bit word of event flags (one bit per
 * mouse or key transition, see the constants) followed by the coded actions, kept as raw bytes
 * that end with the zero action code. The size field before each event belongs to the button
 * segment that holds it.
 */
public class ButtonEvent implements CodedObject {

    public static final int ROLL_OVER = 0x0001;
    public static final int ROLL_OUT = 0x0002;
    public static final int PRESS = 0x0004;
    public static final int RELEASE = 0x0008;
    public static final int DRAG_OUT = 0x0010;
    public static final int DRAG_OVER = 0x0020;
    public static final int RELEASE_OUTSIDE = 0x0040;
    public static final int DRAG_OVER_FROM_DOWN = 0x0080;
    public static final int DRAG_OUT_FROM_DOWN = 0x0100;

    private int events;
    private byte[] actions;

    /**
     * Decodes an event of the given size in bytes (the flags word and the actions).
     */
    public ButtonEvent(BitCoder coder, int size) {
        // Reads the 2-byte flags; the remaining size - 2 bytes are the actions, and a size under 2
        // reads none.
        events = coder.readWord(2, false);
        actions = coder.readBytes(Math.max(0, size - 2));
    }

    /**
     * @param events the event flags
     * @param actions the coded actions, ending with the zero action code
     */
    public ButtonEvent(int events, byte[] actions) {
        this.events = events;
        // A null array becomes a single zero byte, the end code on its own, so the event still
        // encodes its terminator.
        this.actions = actions == null ? new byte[] {0} : actions;
    }

    public int getEvents() {
        return events;
    }

    public void setEvents(int events) {
        this.events = events;
    }

    public byte[] getActions() {
        return actions;
    }

    public void setActions(byte[] actions) {
        this.actions = actions;
    }

    @Override
    public int computeLength(BitCoder coder) {
        // Flags plus actions; e.g. a bare end code gives 2 + 1 = 3.
        return 2 + actions.length;
    }

    @Override
    public void encode(BitCoder coder) {
        coder.writeWord(events, 2);
        coder.writeBytes(actions);
    }

    /** Reads the flags and all actions up to and including the zero action code. */
    @Override
    public void decode(BitCoder coder) {
        events = coder.readWord(2, false);
        // Marks where the actions start: the loop only measures them, and the bytes are then
        // re-read from here.
        int start = coder.getPointer();
        int size = 0;
        while (true) {
            int code = coder.readWord(1, false);
            size++;
            if (code == 0) {
                break;
            }
            // Codes from 0x80 carry a 16-bit length and that many bytes of data.
            if (code >= 0x80) {
                int dataLength = coder.readWord(2, false);
                // The pointer is advanced by dataLength << 3, so it counts bits; 4 data bytes move
                // it by 32.
                coder.setPointer(coder.getPointer() + (dataLength << 3));
                // Counts the 2 length bytes and the data on top of the code byte; e.g. code 0x83
                // with length 4 adds 7 in all, and the closing 0 adds 1.
                size += 2 + dataLength;
            }
        }
        coder.setPointer(start);
        actions = coder.readBytes(size);
    }

    @Override
    public Object clone() {
        return new ButtonEvent(events, RecordUtil.copyOf(actions));
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ButtonEvent)) {
            return false;
        }
        ButtonEvent o = (ButtonEvent) other;
        return events == o.events && Arrays.equals(actions, o.actions);
    }

    @Override
    public int hashCode() {
        // Built from the same two parts that equals compares, so equal events hash alike.
        return events * 31 + Arrays.hashCode(actions);
    }

    @Override
    public void appendTo(StringBuffer buffer, int indent) {
        buffer.append("ButtonEvent");
        // Indent 0 writes only the class name; any positive indent adds the flags and the number
        // of action bytes, not the bytes themselves.
        if (indent > 0) {
            buffer.append(": { events = ").append(events).append("; actions = <").append(actions.length)
                    .append(" bytes>; }");
        }
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        appendTo(buffer, 1);
        return buffer.toString();
    }
}
