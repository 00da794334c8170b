/*
 * Turns a name and kind into a CreateRequest, the request into a FigureCreateCommand, and runs the
 * command by calling its execute directly. The service keeps no state between these steps.
 */
package icons;

/**
 * Runs the edits that make figures (see ServiceCallAdapter): a request to make a figure becomes
 * a command, which the service executes.
 */
public class ModelService {

	/** A request to make a figure of the kind under the name. */
	public CreateRequest prepareCreate(String name, String kind) {
		return new CreateRequest(name, kind);
	}

	public void execute(EditCommand command) {
		command.execute();
	}

	/** A figure to make: its name and kind. */
	public static class CreateRequest {
		private final String name;
		private final String kind;

		CreateRequest(String name, String kind) {
			this.name = name;
			this.kind = kind;
		}

		/** The command that makes the figure, run through the service. */
		public EditCommand toCommand(ModelService service) {
			return new FigureCreateCommand(name, kind);
		}
	}
}
