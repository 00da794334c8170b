package icons;

/**
 * A model element that a glossary term may define: the term named by the element's name (see
 * {@link ItemLinkFinder#findDefinition}).
 */
public interface DefinedElement extends ModelElement2 {
}
