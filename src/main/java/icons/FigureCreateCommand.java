/*
 * Runs in two steps. execute asks FigureTypes for a component of the kind and keeps it only if it
 * is a ClassFigure; complete then sets the stored name as its label.
 */
package icons;

/**
 * Makes a figure of a kind (a shape type, see FigureTypes) and, on completion, labels it with its
 * name; the figure made is read afterwards.
 */
public class FigureCreateCommand implements EditCommand {
	private final String name;
	private final String kind;
	private ClassFigure created;

	public FigureCreateCommand(String name, String kind) {
		this.name = name;
		this.kind = kind;
	}

	/** Makes the figure; a kind whose figure is no class figure makes none. */
	public void execute() {
		ComponentState figure = FigureTypes.create(kind);
		// A null result and a figure that is not a class figure both leave created null, so
		// complete then does nothing.
		created = figure instanceof ClassFigure ? (ClassFigure) figure : null;
	}

	public void complete() {
		if (created != null) {
			created.setLabel(name);
		}
	}

	/** The figure made, or null before execute. */
	public ClassFigure getCreated() {
		return created;
	}
}
