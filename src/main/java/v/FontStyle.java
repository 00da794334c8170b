/*
 * A font style lives in memory and, once it has a SettingsStore, is mirrored there as three keys
 * under "diagram.fontStyle.<name>.": font, parent and style. find rebuilds a style from those
 * keys. storeIn attaches a store and writes all three at once. After either call, every setter
 * writes the three keys again.
 */
package v;

import icons.SettingsStore;

import java.awt.Font;

/**
 * A named font style of the diagram settings: its font, the style it derives from and its style
 * value (Font.PLAIN, BOLD, ITALIC). Once added to the settings, each change is stored there.
 */
public class FontStyle {
    private static final FontStyleSpec[] SPECS = {
        new FontStyleSpec("Title", Integer.valueOf(14), Font.BOLD),
        new FontStyleSpec("Heading", Integer.valueOf(12), Font.BOLD),
        new FontStyleSpec("Label", null, Font.PLAIN),
        new FontStyleSpec("Stereotype", null, Font.ITALIC),
        new FontStyleSpec("Note", Integer.valueOf(10), Font.PLAIN),
        new FontStyleSpec("Code", null, Font.PLAIN)
    };

    private final String name;
    private byte parentStyle;
    private Font font;
    private int styleValue;
    private SettingsStore store;

    public FontStyle(String name) {
        this.name = name;
    }

    /** The font styles every diagram settings should have. */
    public static FontStyleSpec[] getFontStyleSpecs() {
        // Returns a copy, so callers cannot reorder or replace the shared array, although the spec
        // objects themselves are shared.
        return SPECS.clone();
    }

    /** The style of that name kept in the settings, or null when there is none. */
    public static FontStyle find(SettingsStore store, String name) {
        String prefix = key(name);
        String value = store.getValue(prefix + "font");
        if (value == null) {
            return null;
        }
        FontStyle style = new FontStyle(name);
        style.font = parseFont(value);
        // parseByte and parseInt throw NumberFormatException on null as well, so missing keys fall
        // into the catch. Both parses share one try, so a bad parent also leaves styleValue at 0.
        try {
            style.parentStyle = Byte.parseByte(store.getValue(prefix + "parent"));
            style.styleValue = Integer.parseInt(store.getValue(prefix + "style"));
        } catch (NumberFormatException e) {
            // kept at their defaults
        }
        // The store is set only after reading, so find itself writes nothing back.
        style.store = store;
        return style;
    }

    /** Keeps the style in the settings; later changes are stored as they are made. */
    public void storeIn(SettingsStore store) {
        this.store = store;
        store();
    }

    private static String key(String name) {
        return "diagram.fontStyle." + name + ".";
    }

    private void store() {
        if (store != null) {
            String prefix = key(name);
            // The font is kept as "family,style,size", such as "Dialog,1,12.0". A null font is
            // kept as "", which find later reads back as a null font.
            store.setValue(prefix + "font", font == null ? "" : font.getFamily() + "," + font.getStyle() + "," + font.getSize2D());
            store.setValue(prefix + "parent", String.valueOf(parentStyle));
            store.setValue(prefix + "style", String.valueOf(styleValue));
        }
    }

    private static Font parseFont(String value) {
        int last = value.lastIndexOf(',');
        // Commas are found from the right, so a family name containing a comma still parses: "A,
        // B,0,10.5" gives family "A, B", style 0 and size 10.5.
        int middle = last > 0 ? value.lastIndexOf(',', last - 1) : -1;
        if (middle > 0) {
            try {
                int style = Integer.parseInt(value.substring(middle + 1, last));
                float size = Float.parseFloat(value.substring(last + 1));
                // The Font constructor takes an int size, so the float size is applied through
                // deriveFont to keep any fraction.
                return new Font(value.substring(0, middle), style, 1).deriveFont(size);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public byte getParentStyle() {
        return parentStyle;
    }

    public void setParentStyle(byte parentStyle) {
        this.parentStyle = parentStyle;
        store();
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
        store();
    }

    public int getStyleValue() {
        return styleValue;
    }

    /** Sets the style value and gives the font that style. */
    public void setStyleValue(int styleValue) {
        this.styleValue = styleValue;
        if (font != null) {
            // Because styleValue is an int, this calls deriveFont(int style), which changes the
            // style and keeps the size.
            font = font.deriveFont(styleValue);
        }
        store();
    }
}
