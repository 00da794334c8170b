/*
 * Canvas node for a web text field, together with the rules for the colour its text is drawn in.
 * An explicit text colour is stored as the node's font colour. When none is set, the colour falls
 * back to gray while the placeholder shows and to dark gray for entered text. resolveColor applies
 * these rules to the node behind an element holder, and textColorFor applies them to raw text and
 * placeholder strings; both go through defaultColor.
 */
package icons;

import java.awt.Color;

/**
 * Canvas node for a text field of a web page: the text typed in it. It shows text, so it has a font, holds a value the user sets, has a background colour, has a border colour.
 */
public class WebTextField extends ComponentNode {
    public WebTextField(ModelElement2 modelElement, ComponentFactory2 factory, ComponentNode parent) {
        super(modelElement, factory, parent);
    }

    @Override
    public final boolean isTextBearing() {
        return true;
    }

    @Override
    public final boolean isValueHolder() {
        return true;
    }

    @Override
    public final boolean hasBackgroundColor() {
        return true;
    }

    @Override
    public final boolean hasBorderColor() {
        return true;
    }

    /** The text colour set on the field, or null for the default. */
    public Color getColorSetting() {
        return getFontColor();
    }

    /** Whether the field shows its placeholder: it has no text but a placeholder. */
    public boolean isPlaceholderShown() {
        ModelElement2 e = getModelElement();
        // A null element counts as not showing a placeholder. For example, text "" with
        // placeholder "Name" gives true, while text "a" gives false.
        return e != null && isEmpty(e.getModelPropertyAsString("text")) && !isEmpty(e.getModelPropertyAsString("placeholder"));
    }

    public void setColor(Color color) {
        setFontColor(color);
    }

    /**
     * The colour the text of the field with the given state (its element holder) is drawn in: the
     * colour set, else light gray while the placeholder shows and dark gray for text.
     */
    public static Color resolveColor(Color setting, ElementHolder state) {
        if (setting != null) {
            return setting;
        }
        // A null holder, or a holder whose element is not a WebTextField, is treated as showing
        // entered text and gets dark gray.
        ComponentNode field = state == null ? null : state.getElement();
        return defaultColor(field instanceof WebTextField && ((WebTextField) field).isPlaceholderShown());
    }

    private static Color defaultColor(boolean placeholderShown) {
        return placeholderShown ? new Color(128, 128, 128) : new Color(64, 64, 64);
    }

    /** The default text colour of a field with the text and placeholder. */
    public static Color textColorFor(String text, String placeholder) {
        return defaultColor(isEmpty(text) && !isEmpty(placeholder));
    }

    private static boolean isEmpty(String text) {
        // Null and "" both count as empty.
        return text == null || text.length() == 0;
    }
}
