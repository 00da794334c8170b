/*
 * The flags are single bits that combine by OR: an abstract relationship type would report
 * ABSTRACT | RELATIONSHIP, which is 3, and a caller tests one flag with (getFlags() & DIAGRAM) !=
 * 0.
 */
package icons;

/**
 * What the model knows of a model type, as menus, trees and readers ask it: the type, its kind of
 * ownership and its flags. {@link ModelDescriptor} is the description that gives it.
 */
public interface ModelTypeInfo {

	/** Flag of an abstract type, of which no element is made. */
	int ABSTRACT = 1;
	/** Flag of a type whose elements connect two elements. */
	int RELATIONSHIP = 2;
	/** Flag of a type whose elements are ends of relationships. */
	int RELATIONSHIP_END = 4;
	/** Flag of a type whose elements are diagrams. */
	int DIAGRAM = 8;

	String getModelType();

	/** 0 for a type whose elements stand on their own, 1 for one whose elements are held by another element. */
	int getKind();

	/** The {@link #ABSTRACT}, {@link #RELATIONSHIP}, {@link #RELATIONSHIP_END} and {@link #DIAGRAM} flags of the type; 0 for a plain element type. */
	int getFlags();
}
