package icons;

/**
 * A group of parameters of a method of the code model (such as a variable argument list): the
 * method inserts it among its children at its index.
 */
public interface ParameterGroup extends ModelItem {

    /** The position among the method's parameters (0 for the first). */
    int getIndex();
}
