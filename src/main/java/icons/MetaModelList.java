package icons;

/** An ordered list of model elements that no element owns, e.g. the new order of a collection. */
public interface MetaModelList extends ElementCollection {
}
