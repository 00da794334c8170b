/*
 * Handles shapes with a Name child and children M1 to M8, and reports that the element has its own
 * name.
 */
package icons;

public class ChildNameHandler extends NameListHandler {

    @Override
    protected String[] getChildNames() {
        return new String[]{"Name", "M1", "M2", "M3", "M4", "M5", "M6", "M7", "M8"};
    }

    @Override
    protected void readChild(String childName, XmlElement child, ModelElement prop) {
        super.readChild(childName, child, prop);
        if ("Name".equals(childName)) {
            if (super.isLabelVisible()) {
                // The base reader handles each child first; only the Name child is then also added
                // as a child element, and only when labels are visible.
                prop.addChild(ModelFactory.createChild(child, prop.getReader(), prop.getPage()));
            }
        }
    }

    /**
     * Returns true if Visio element supports names.
     * @return true for supported elements.
     */
    @Override
    protected boolean hasOwnName() {
        return true;
    }
}
