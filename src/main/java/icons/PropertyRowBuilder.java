/*
 * buildRows returns null whatever element and options it is given.
 */
package icons;

public class PropertyRowBuilder {
    protected Object[][] buildRows(ModelElement2 element, ExportOptions opts) {
        return (Object[][]) null;
    }
}
