/*
 * Read-only access to the actor, function and business value parts of a statement.
 */
package icons;

/**
 * The three parts of a use case statement, "As a <actor>, I want <function>, so that <business
 * value>", as StoryUtils formats them and the statement panels show them. Detail provides it.
 */
public interface StoryDescription {

	String getActor();

	String getFunction();

	String getBusinessValue();
}
