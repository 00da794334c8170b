/*
 * A two-step command in which complete is called after execute.
 */
package icons;

/**
 * An edit run through a ModelService: executed first, then completed.
 */
public interface EditCommand {

	void execute();

	void complete();
}
