/*
 * Only supplies the label "Mapping..." to OperationAction, which does all the work of the entry.
 */
package icons;

/**
 * The Mapping entry of the IDE integration; this build has no class that edits mappings, so it
 * tells the user that it is not available (see OperationAction).
 */
public class MappingCommand extends OperationAction {
	public MappingCommand() {
		super("Mapping...");
	}
}
