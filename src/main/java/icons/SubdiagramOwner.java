package icons;

/**
 * A model element seen as the owner of sub diagrams (the diagrams that detail it). Every model
 * element can own them ({@link MetaModelElement} implements this); adding one fires
 * "subdiagramAdded", removing one "subdiagramRemoved".
 */
public interface SubdiagramOwner extends ModelElement2 {
}
