/*
 * Only passes the name to ElementType's constructor; everything else a field has comes from that
 * class.
 */
package v;

import icons.ElementType;

/**
 * A field of the model settings: a named value with the color it is shown in and a key naming the
 * field it belongs under; the fields re-linked under it are its children. It is kept as an element
 * kind, of which the settings store only name, key and color for a field.
 */
public class SettingsField extends ElementType {

    public SettingsField(String name) {
        super(name);
    }
}
