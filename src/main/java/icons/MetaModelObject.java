package icons;

/**
 * A model element that can be held as the value of another element's element-valued property.
 */
public interface MetaModelObject extends ModelElement2 {
}
