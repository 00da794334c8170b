package icons;

/** A model element declared inside another element (e.g. a class nested in a class). */
public interface NestedElement extends ModelElement2 {
}
