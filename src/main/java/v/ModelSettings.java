/*
 * Stores the model options under the "model." prefix. Scalar options are read and written straight
 * through to the settings, while the kinds and fields are loaded into lists once, on first use.
 * Each loaded or added kind and field gets the shared storer as its change listener, and every add
 * or remove calls store(), which writes both lists back in full. The name lists go under
 * "elementTypes" and "fields", and each entry's values go under "elementType.<name>." or
 * "field.<name>.". The loaders and store() are synchronized on this object, so they never run at
 * the same time.
 */
package v;

import icons.ElementType;
import icons.SettingsStore;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * The model part of the settings: the format version they were last brought up to (see
 * ModelVersions), the element kinds with their lines, the fields, the default sets and the
 * model-wide options. Kinds and fields are kept in the settings file and stored on each change.
 */
public class ModelSettings extends SettingsGroup {
    private List<ElementType> elementTypes;
    private List<SettingsField> fields;
    /**
     * One listener shared by all kinds and fields, so a change to any of them can trigger a full
     * store() of both lists.
     */
    private final Runnable storer = new Runnable() {
        public void run() {
            store();
        }
    };

    public ModelSettings(SettingsStore store) {
        super(store, "model.");
    }

    public String getVersion() {
        return getString("version", null);
    }

    public void setVersion(String version) {
        setString("version", version);
    }

    // element kinds
    //---------------------------------------------------

    private synchronized List<ElementType> types() {
        // Loading happens once; after that the list changes only in memory and is written by
        // store(), never read again from the settings.
        if (elementTypes == null) {
            elementTypes = new ArrayList<ElementType>();
            String[] names = getStrings("elementTypes");
            if (names != null) {
                for (String name : names) {
                    String prefix = "elementType." + name + ".";
                    ElementType type = new ElementType(name);
                    type.setKey(getString(prefix + "key", null));
                    // A missing or unparseable colour becomes null, and a missing or unparseable
                    // weight becomes 1.
                    type.setColor(parseColor(getString(prefix + "color", null)));
                    type.setWeight(parseFloat(getString(prefix + "weight", null), 1f));
                    // Points stored as, for example, "1.0 2.5" load as {1.0, 2.5}, and a blank
                    // value loads as null.
                    type.setPoints(parsePoints(getString(prefix + "points", null)));
                    type.setChangeListener(storer);
                    elementTypes.add(type);
                }
            }
        }
        return elementTypes;
    }

    /** The kinds, or null when there are none. */
    public ElementType[] getElementTypes() {
        List<ElementType> list = types();
        // A fresh array on each call, so reordering it leaves the list alone; the kinds inside it
        // are the same objects.
        return list.isEmpty() ? null : list.toArray(new ElementType[list.size()]);
    }

    public ElementType findElementType(String name) {
        for (ElementType type : types()) {
            // Kinds with a null name are skipped, and equals never matches a null argument, so a
            // null name finds nothing.
            if (type.getName() != null && type.getName().equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** The kind a key refers to: the kind named by the key. */
    public ElementType findElementTypeByKey(String key) {
        // Keys and names share one namespace here, so this is a name lookup that also accepts a
        // null key.
        return key == null ? null : findElementType(key);
    }

    public void addElementType(ElementType type) {
        // If the name is already present, the list stays unchanged and nothing is stored, so the
        // first kind of a name wins.
        if (findElementType(type.getName()) == null) {
            type.setChangeListener(storer);
            types().add(type);
            // Writes both lists, since store() has no way to write a single entry.
            store();
        }
    }

    /** Removes the kind of that name. */
    public void removeEntry(String name) {
        ElementType type = findElementType(name);
        if (type != null) {
            // The listener is cleared first, so later changes to the removed kind no longer
            // trigger store().
            type.setChangeListener(null);
            types().remove(type);
            store();
        }
    }

    // fields
    //---------------------------------------------------

    private synchronized List<SettingsField> fields() {
        // Same one-time load as types(), but only the key and the colour are read for each field.
        if (fields == null) {
            fields = new ArrayList<SettingsField>();
            String[] names = getStrings("fields");
            if (names != null) {
                for (String name : names) {
                    String prefix = "field." + name + ".";
                    SettingsField field = new SettingsField(name);
                    field.setKey(getString(prefix + "key", null));
                    field.setColor(parseColor(getString(prefix + "color", null)));
                    field.setChangeListener(storer);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public int getFieldCount() {
        return fields().size();
    }

    public SettingsField getField(int index) {
        // Index order is load order followed by add order; an index outside 0 to getFieldCount()-1
        // throws IndexOutOfBoundsException.
        return fields().get(index);
    }

    public SettingsField findField(String name) {
        for (SettingsField field : fields()) {
            if (field.getName() != null && field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /** The field a key refers to: the field named by the key. */
    public SettingsField findFieldByKey(String key) {
        return key == null ? null : findField(key);
    }

    public void addField(SettingsField field) {
        // As with kinds, a duplicate name is ignored and nothing is stored.
        if (findField(field.getName()) == null) {
            field.setChangeListener(storer);
            fields().add(field);
            store();
        }
    }

    public void removeField(String name) {
        SettingsField field = findField(name);
        if (field != null) {
            // Cleared so that a removed field no longer writes the settings when it changes.
            field.setChangeListener(null);
            fields().remove(field);
            store();
        }
    }

    /** The field all others belong under: the first field without a key; null when there is none. */
    public SettingsField getRootField() {
        for (SettingsField field : fields()) {
            // An empty key counts as no key, so among fields with the keys null, "" and "a" the
            // first two qualify and the earlier of them is returned.
            if (field.getKey() == null || field.getKey().length() == 0) {
                return field;
            }
        }
        return null;
    }

    /** Removes the kind and the field of that name. */
    public void removeByName(String name) {
        // Each half stores on its own, so a name that is both a kind and a field causes two
        // writes.
        removeEntry(name);
        removeField(name);
    }

    // default sets and options
    //---------------------------------------------------

    public String getPrimaryKind() {
        return getString("primaryKind", null);
    }

    public void setPrimaryKind(String kind) {
        setString("primaryKind", kind);
    }

    public String getDefaultElementSet() {
        return getString("defaultElementSet", "DefaultElements");
    }

    public String getDefaultFieldSet() {
        return getString("defaultFieldSet", "DefaultFields");
    }

    public String getDefaultLinkSet() {
        return getString("defaultLinkSet", "DefaultLinks");
    }

    public String getDefaultEntrySet() {
        return getString("defaultEntrySet", "DefaultEntries");
    }

    public String getDefaultNodeSet() {
        return getString("defaultNodeSet", "DefaultNodes");
    }

    public byte[] getDataBlob() {
        String value = getString("data", null);
        // Stored as Base64 text; a value that is not valid Base64 makes the decoder throw
        // IllegalArgumentException.
        return value == null ? null : Base64.getDecoder().decode(value);
    }

    public void setDataBlob(byte[] data) {
        // Encoding turns, for example, the bytes {1, 2, 3} into "AQID".
        setString("data", data == null ? null : Base64.getEncoder().encodeToString(data));
    }

    public boolean isAutoNumbering() {
        // All five options are read with a default of true.
        return getBoolean("autoNumbering", true);
    }

    public void setAutoNumbering(boolean value) {
        setBoolean("autoNumbering", value);
    }

    public boolean isTrackChanges() {
        return getBoolean("trackChanges", true);
    }

    public void setTrackChanges(boolean value) {
        setBoolean("trackChanges", value);
    }

    public boolean isKeepHistory() {
        return getBoolean("keepHistory", true);
    }

    public void setKeepHistory(boolean value) {
        setBoolean("keepHistory", value);
    }

    public boolean isSortElements() {
        return getBoolean("sortElements", true);
    }

    public void setSortElements(boolean value) {
        setBoolean("sortElements", value);
    }

    public boolean isValidateNames() {
        return getBoolean("validateNames", true);
    }

    public void setValidateNames(boolean value) {
        setBoolean("validateNames", value);
    }

    // storing
    //---------------------------------------------------

    /** Writes the kinds and fields as they are now into the settings. */
    public synchronized void store() {
        // Skipped while the kinds have never been loaded, so a store() before first use cannot
        // overwrite the stored list with an empty one.
        if (elementTypes != null) {
            List<String> names = new ArrayList<String>();
            for (ElementType type : elementTypes) {
                String prefix = "elementType." + type.getName() + ".";
                names.add(type.getName());
                setString(prefix + "key", type.getKey());
                setString(prefix + "color", formatColor(type.getColor()));
                // The weight is written with String.valueOf, so 1f becomes "1.0", which parseFloat
                // reads back as 1.0.
                setString(prefix + "weight", String.valueOf(type.getWeight()));
                setString(prefix + "points", formatPoints(type.getPoints()));
            }
            // The name list is written after the values and in list order, which is the order
            // types() will load them in next time.
            setStrings("elementTypes", names.toArray(new String[names.size()]));
        }
        if (fields != null) {
            List<String> names = new ArrayList<String>();
            for (SettingsField field : fields) {
                String prefix = "field." + field.getName() + ".";
                names.add(field.getName());
                setString(prefix + "key", field.getKey());
                setString(prefix + "color", formatColor(field.getColor()));
            }
            setStrings("fields", names.toArray(new String[names.size()]));
        }
    }

    private static String formatColor(Color color) {
        // getRGB packs the alpha in with the colour, so opaque red is written as "-65536".
        return color == null ? null : String.valueOf(color.getRGB());
    }

    private static Color parseColor(String value) {
        try {
            // The true flag keeps the alpha bits, so "-65536" reads back as opaque red; text that
            // is not an int gives null.
            return value == null ? null : new Color(Integer.parseInt(value), true);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static float parseFloat(String value, float defaultValue) {
        try {
            // Null and unparseable text both fall back to the given default.
            return value == null ? defaultValue : Float.parseFloat(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static String formatPoints(float[] points) {
        if (points == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < points.length; i++) {
            // Values are joined by single spaces, so {1.0, 2.5} becomes "1.0 2.5"; an empty array
            // becomes "", which loads back as null.
            text.append(i > 0 ? " " : "").append(points[i]);
        }
        return text.toString();
    }

    private static float[] parsePoints(String value) {
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        // Splitting on single spaces means a doubled space makes an empty part, so "1.0  2.5"
        // loads as {1.0, 0.0, 2.5}.
        String[] parts = value.trim().split(" ");
        float[] points = new float[parts.length];
        for (int i = 0; i < parts.length; i++) {
            points[i] = parseFloat(parts[i], 0f);
        }
        return points;
    }
}
