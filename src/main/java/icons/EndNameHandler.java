/*
 * Reads connection end names and multiplicities into a ViewConnection element.
 */
package icons;

/**
 * Handler for end names and multiplicities.
 */
public class EndNameHandler extends NameListHandler {

    /**
     * AssociationHandler also reads these keys to move end labels onto a connection, so edits here
     * affect both.
     */
    public static String[] endNameKeys = new String[]{
            "Name", "end1_name", "end1_mp", "end2_name", "end2_mp"
    };

    @Override
    protected ModelElement createElement(ElementType type) {
        return new ViewConnection(type);
    }

    @Override
    protected String[] getChildNames() {
        return endNameKeys;
    }

    @Override
    protected boolean hasOwnName() {
        return true;
    }
}
