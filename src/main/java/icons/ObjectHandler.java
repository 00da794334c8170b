/*
 * Reads only the Object child and names the element from the Object shape.
 */
package icons;

public class ObjectHandler extends NameListHandler {

    @Override
    protected String getNameShape() {
        return "Object"; 
    }

    @Override
    protected String[] getChildNames() {
        return new String[]{"Object"};
    }

}
