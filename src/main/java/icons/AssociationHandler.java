/*
 * Reads an association line shape and adds a ViewConnection with the same points to it. End labels
 * found in the line's shape sheet are moved onto that connection, and Shape and Association
 * children are added only when labels are visible.
 */
package icons;

public class AssociationHandler extends ChildHandlerBase {

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewDiagramModel(type);
    }

    @Override
    protected String[] getChildNames() {
        // The end keys match EndNameHandler.endNameKeys, apart from Name.
        return new String[]{"Association", "Shape", "Class", 
                "end1_name", "end1_mp", "end2_name", "end2_mp"};
    }

    @Override
    protected boolean hasOwnName() {
        return false;
    }

    @Override
    protected void readElement(ModelElement prop, XmlElement association, ModelElement parent) {
        super.readElement(prop, association, parent);
        ViewDiagramModel line = (ViewDiagramModel) prop;
        ViewConnection conn = new ViewConnection(new ElementType("Association"));
        conn.setPoints(line.getPoints());
        ShapeSheet sheet = line.getSheet();
        if (sheet != null) {
            // Moves the end labels from the line to the connection.
            String[] ends = EndNameHandler.endNameKeys;
            // Walks the keys from last to first, so end2_mp is added to the connection first; each
            // label found is removed from the line.
            for (int i = ends.length - 1; i >= 0; i--) {
                ModelElement endName = sheet.getChild(ends[i]);
                if (endName != null) {
                    conn.addChild(endName);
                    line.removeChild(endName);
                }
            }
        }
        // The connection is added only after the labels have been moved onto it.
        line.addChild(conn);
    }

	@Override
	protected void readChild(String childName, XmlElement child, ModelElement prop) {
        ViewDiagramModel line = (ViewDiagramModel) prop;
        if ("Shape".equals(childName)) {
            // Shape and Association children are built by ModelFactory only when labels are
            // visible; every other child name goes to the base handler.
            if (super.isLabelVisible()) {
                line.addChild(ModelFactory.createChild(child, prop.getReader(), prop.getPage()));
            }
        } else if ("Association".equals(childName)) {
            if (super.isLabelVisible()) {
                line.addChild(ModelFactory.createChild(child, prop.getReader(), prop.getPage()));
            }
        } else {
            super.readChild(childName, child, prop);
        }
	}
}
