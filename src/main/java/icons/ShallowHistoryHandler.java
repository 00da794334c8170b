/*
 * Maps shapes to ShallowHistory elements through the base mapping.
 */
package icons;

/**
 * Visio history handler.
 */
public class ShallowHistoryHandler extends ElementMapping {

    @Override
    protected String getElementName() {
        return "ShallowHistory";
    }
}
