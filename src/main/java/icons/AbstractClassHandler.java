/*
 * Reads the listed child shapes through the base handler, then marks the element abstract when the
 * class name text is italic.
 */
package icons;

public class AbstractClassHandler extends NameListHandler {

    @Override
    protected String[] getChildNames() {
        return new String[]{"Name", "Attributes", "Operations", "Parameters"};
    }

    @Override
    protected void readChild(String childName, XmlElement child, ModelElement prop) {
        super.readChild(childName, child, prop);
        if ("Name".equals(childName)) {
            // an italic class name marks an abstract class
            int start = (!prop.getStereotypeHolder().isMetaModelElementEmpty()) ? 1 : 0;
            // When the stereotype holder is not empty, the Char run at index 1 is checked instead
            // of index 0.
            XmlElement charSet = child.getChild("Char", start);
            CharInfo charInfo = CharInfo.of(charSet);
            // A null CharInfo leaves the abstract flag unset.
            if (charInfo != null && charInfo.isItalic()) {
                prop.setModelPropertyAsBoolean("abstract", true);
            }
        }
    }
}
