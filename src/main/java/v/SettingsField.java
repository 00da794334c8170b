package v;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * A field of the model settings: a named value with the color it is shown in and a key naming the
 * field it belongs under; the fields re-linked under it are its children.
 */
public class SettingsField {
    private String name;
    private String key;
    private Color color;
    private final List<SettingsField> children = new ArrayList<SettingsField>();
    private Runnable changeListener;

    public SettingsField(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        changed();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        changed();
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
        changed();
    }

    /** Links the field under this one; a field is never its own child. */
    public void addChild(String key, SettingsField child) {
        if (child != null && child != this && !children.contains(child)) {
            children.add(child);
            changed();
        }
    }

    public SettingsField[] getChildren() {
        return children.toArray(new SettingsField[children.size()]);
    }

    void setChangeListener(Runnable listener) {
        this.changeListener = listener;
    }

    private void changed() {
        if (changeListener != null) {
            changeListener.run();
        }
    }
}
