package icons;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Button definition holding button records and button events, or the raw bytes of the events.
 */
public class ButtonSegment extends DefinitionRecord {

    public static final int ORDINARY_KIND = 0;

    public static final int EXTENDED_KIND = 1;

    private int flagBits = 0;
    private ArrayList buttonRecords = null;        // collection of button records
    /**
     * Only one of buttonEvents and rawEvents is used at a time. Each setter and addButtonEvent
     * clears rawEvents, and setRawEvents clears the list.
     */
    private ArrayList buttonEvents = null;        // collection of button events
    private byte[] rawEvents = null;        // stored bytes of button events

    /**
     * Decodes a segment from the coder.
     *
     * @param segment The decoding stream.
     */
    public ButtonSegment(BitCoder segment) {
        super(34, 0);
        decode(segment);
    }

    /**
     * Constructs a new segment.
     */
    public ButtonSegment(int flags, int kind, ArrayList records, ArrayList events) {
        super(34, flags);
        // The kind (ORDINARY_KIND or EXTENDED_KIND) becomes this segment's flag bits. The flags
        // argument goes to the base record.
        setFlags(kind);
        setButtonRecords(records);
        setButtonEvents(events);
    }

    /**
     * Constructs a new segment from raw button events.
     */
    public ButtonSegment(int flags, int kind, ArrayList records, byte[] rawEvents) {
        super(34, flags);
        setFlags(kind);
        setButtonRecords(records);
        setRawEvents(rawEvents);
    }

    /**
     * Constructs a new segment as a clone of an existing one.
     */
    public ButtonSegment(ButtonSegment other) {
        super(other);
        flagBits = other.flagBits;
        buttonRecords = new ArrayList();
        // Records and events are copied entry by entry with clone. Raw bytes are copied only when
        // there is no event list. A null record list throws NullPointerException.
        Iterator recordIt = other.buttonRecords.iterator();
        while (recordIt.hasNext()) {
            buttonRecords.add(((ButtonRecord) recordIt.next()).clone());
        }
        if (other.buttonEvents != null) {
            buttonEvents = new ArrayList();
            Iterator eventIt = other.buttonEvents.iterator();
            while (eventIt.hasNext()) {
                buttonEvents.add(((ButtonEvent) eventIt.next()).clone());
            }
        } else {
            rawEvents = RecordUtil.copyOf(other.rawEvents);
        }
    }

    /**
     * Adds a new button record to the set of records.
     *
     * @param record The button record to add.
     */
    public void addButtonRecord(ButtonRecord record) {
        // Appends to the list given at construction or to setButtonRecords. That list is shared
        // with the caller, and a null list throws NullPointerException.
        buttonRecords.add(record);
    }

    /**
     * Adds a new button event to the set of events.
     *
     * @param event The event to add.
     */
    public void addButtonEvent(ButtonEvent event) {
        if (buttonEvents == null) {
            buttonEvents = new ArrayList();
        }
        buttonEvents.add(event);
        // Once an event is added, the list is what gets encoded; any raw bytes are dropped.
        rawEvents = null;
    }

    /**
     * Returns the flag bits for this button segment.
     *
     * @return The flag bits.
     */
    public int getFlags() {
        return flagBits;
    }

    /**
     * Returns the list of <CODE>ButtonRecord</CODE>s.
     *
     * @return The button records.
     */
    public ArrayList getButtonRecords() {
        return buttonRecords;
    }

    /**
     * Returns the list of <CODE>ButtonEvent</CODE>s (could be <CODE>null</CODE>).
     *
     * @return The button events.
     */
    public ArrayList getButtonEvents() {
        return buttonEvents;
    }

    /**
     * Sets a new flags variable for this segment.
     *
     * @param newFlags The new flag bits for this segment.
     */
    public void setFlags(int newFlags) {
        flagBits = newFlags;
    }

    /**
     * Sets new button records.
     *
     * @param newRecords The new list of button records for this segment.
     */
    public void setButtonRecords(ArrayList newRecords) {
        buttonRecords = newRecords;
    }

    /**
     * Sets new button events.
     *
     * @param newEvents The new list of button events, or <CODE>null</CODE>.
     */
    public void setButtonEvents(ArrayList newEvents) {
        buttonEvents = newEvents;
        if (rawEvents != null) {
            rawEvents = null;
        }
    }

    /**
     * Sets new raw button events.
     *
     * @param newEvents The new raw bytes for button events, or <CODE>null</CODE>.
     */
    public void setRawEvents(byte[] newEvents) {
        rawEvents = newEvents;
        buttonEvents = null;
    }

    /**
     * Clones the record.
     *
     * @return A copy of the segment.
     */
    @Override
    public Object clone() {
        // The record and event lists are rebuilt with cloned entries, so the clone shares no
        // entries with this segment.
        ButtonSegment clone = (ButtonSegment) super.clone();
        clone.buttonRecords = new ArrayList();
        Iterator recordIt = buttonRecords.iterator();
        while (recordIt.hasNext()) {
            clone.buttonRecords.add(((ButtonRecord) recordIt.next()).clone());
        }
        if (buttonEvents != null) {
            clone.buttonEvents = new ArrayList();
            Iterator eventIt = buttonEvents.iterator();
            while (eventIt.hasNext()) {
                clone.buttonEvents.add(((ButtonEvent) eventIt.next()).clone());
            }
        } else {
            clone.rawEvents = RecordUtil.copyOf(rawEvents);
        }
        return clone;
    }

    /**
     * Tests this buttonSegment for equality with another.
     *
     * @param other The object to be tested for equality.
     * @return <CODE>true</CODE> if the other object is also a buttonSegment with the
     *         same contents, and <CODE>false</CODE> otherwise.
     */
    @Override
    public boolean equals(Object other) {
        boolean equals = false;
        if (super.equals(other)) {
            equals = true;
            ButtonSegment o = (ButtonSegment) other;
            equals = equals && (flagBits == o.flagBits);
            // A null record list equals only another null list. Events are compared as lists when
            // this segment has a list, and otherwise by raw byte contents.
            if (buttonRecords != null) {
                equals = equals && buttonRecords.equals(o.buttonRecords);
            } else {
                equals = equals && (buttonRecords == o.buttonRecords);
            }
            if (buttonEvents != null) {
                equals = equals && buttonEvents.equals(o.buttonEvents);
            } else {
                equals = equals && RecordUtil.equalContents(rawEvents, o.rawEvents);
            }
        }
        return equals;
    }

    @Override
    public void appendTo(StringBuffer buffer, int indent) {
        buffer.append(getName());
        if (indent > 0) {
            buffer.append(": { ");
            RecordUtil.appendList(buffer, "buttonRecords", buttonRecords, indent);
            if (buttonEvents != null) {
                RecordUtil.appendList(buffer, "buttonEvents", buttonEvents, indent);
            } else {
                // Raw event bytes are printed as a placeholder, not as their contents.
                buffer.append("buttonEvents = <data>; ");
            }
            buffer.append("}");
        }
    }

    @Override
    public int computeLength(BitCoder segment) {
        super.computeLength(segment);

        // context[0] is 1 while the body is sized, encoded or decoded, and 0 afterwards. All three
        // methods must switch it the same way.
        segment.context[0] = 1;
        // These are 1 flag byte plus the 2-byte event offset.
        length += 3;

        Iterator recordIt = buttonRecords.iterator();
        while (recordIt.hasNext()) {
            CodedObject record = (CodedObject) recordIt.next();
            length += record.computeLength(segment);
        }
        // This is the zero byte that ends the record list.
        length++;

        if (buttonEvents != null) {
            Iterator eventIt = buttonEvents.iterator();
            while (eventIt.hasNext()) {
                CodedObject event = (CodedObject) eventIt.next();
                // Each event is preceded by a 2-byte size field. For example, 2 records of 5 bytes
                // and 2 events of 4 bytes add 3+10+1+2*(2+4)=26.
                length += 2;
                length += event.computeLength(segment);
            }
        } else {
            // Without an event list, rawEvents must be set, or this throws NullPointerException.
            length += rawEvents.length;
        }
        segment.context[0] = 0;

        return length;
    }

    @Override
    public void encode(BitCoder segment) {
        int start1;
        int end;
        super.encode(segment);

        segment.context[0] = 1;
        segment.writeWord(flagBits, 1);
        // bit points at the offset field. The offset is counted in bytes from that field to the
        // first event.
        int bit = segment.getPointer();

        // offset to the button events, patched after the records are written
        segment.writeWord(0, 2);
        Iterator recordIt = buttonRecords.iterator();
        while (recordIt.hasNext()) {
            CodedObject record = (CodedObject) recordIt.next();
            record.encode(segment);
        }
        segment.writeWord(0, 1);
        end = segment.getPointer();
        // The pointer is in bits, so >>3 gives bytes. For example, 10 bytes of records give
        // 2+10+1=13.
        int matrixTableBytes = (end - bit) >> 3;
        segment.setPointer(bit);
        segment.writeWord(matrixTableBytes, 2);
        segment.setPointer(end);

        if (buttonEvents != null) {
            // Starting at the offset field means an empty event list rewrites that offset as 0.
            // Decode reads a 0 offset as "no events".
            start1 = bit;
            Iterator eventIt = buttonEvents.iterator();
            while (eventIt.hasNext()) {
                ButtonEvent event = (ButtonEvent) eventIt.next();
                start1 = segment.getPointer();
                // The size includes its own 2 bytes, matching the eventSize - 2 read in decode.
                segment.writeWord(event.computeLength(segment) + 2, 2);
                event.encode(segment);
            }
            // the size field of the last event is written as zero
            end = segment.getPointer();
            // A zero size marks the last event. Decode sizes that event from the record length
            // instead.
            segment.setPointer(start1);
            segment.writeWord(0, 2);
            segment.setPointer(end);
        } else {
            // Raw bytes are written unchanged, so they must already contain their own size fields.
            segment.writeBytes(rawEvents);
        }
        segment.context[0] = 0;
        segment.endRecord(getName());
    }

    /**
     * Decodes the segment.
     *
     * @param segment The data segment for the segment.
     */
    @Override
    public void decode(BitCoder segment) {
        int tableStart;
        int eventSize;
        // With a zero offset this stays an empty list rather than null, so a decoded segment never
        // uses rawEvents.
        buttonEvents = new ArrayList();
        super.decode(segment);
        // startBit lies 16 bits before the pointer left by super.decode. The last event is sized
        // against length measured from there.
        int startBit = segment.getPointer() - 16;
        segment.context[0] = 1;

        flagBits = segment.readWord(1, false);
        tableStart = segment.readWord(2, false); // non-zero when button events follow
        buttonRecords = new ArrayList();
        // Records are read until the next byte is zero. A record whose first byte is zero would
        // end the list.
        while (segment.peekWord(1, false) != 0) {
            buttonRecords.add(new ButtonRecord(segment));
        }
        // This consumes the zero byte that ended the record loop.
        segment.readWord(1, false); // record end
        if (tableStart != 0) {
            buttonEvents = new ArrayList();
            do {
                eventSize = segment.readWord(2, false);
                if (eventSize == 0) {
                    // the last event takes the remaining bytes
                    buttonEvents.add(new ButtonEvent(segment, length - ((segment.getPointer() - startBit) >>> 3)));
                } else {
                    // eventSize counts its own 2-byte field, so the event body is 2 bytes shorter.
                    buttonEvents.add(new ButtonEvent(segment, eventSize - 2));
                }
            } while (eventSize != 0);
        }
        segment.context[0] = 0;
        segment.endRecord(getName());
    }
}
