/*
 * Adds the from and to transit of a statement to its description parts.
 */
package icons;

/**
 * A use case statement held by the project's story model (see UeXcelerInfo.getDetails): its actor,
 * function and business value, and where it moves from and to. Detail provides it.
 */
public interface StoryDetail extends StoryDescription, ModelElement2 {

	String getTransitFrom();

	String getTransitTo();
}
