package icons;

/**
 * A model element that is a type (its stereotypes are listed as its type when exported).
 */
public interface TypeElement extends ModelElement2 {
}
