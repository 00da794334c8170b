/*
 * A single shared instance builds two fresh specs on each call. A command is kept only when the
 * context returns an action for its key. Separators go through BarSpec.addSeparator, so dropped
 * commands never leave a leading or doubled separator. The catalog argument is not read.
 */
package icons;

/**
 * Makes the tool bars of the main window outside ribbon mode: the standard bar (project, print,
 * undo) and the view bar (zoom, full screen). A command the project context has no action for is
 * left out.
 */
public class BarSpecFactory {
	private static final BarSpecFactory INSTANCE = new BarSpecFactory();

	public static BarSpecFactory getInstance() {
		return INSTANCE;
	}

	private BarSpecFactory() {
	}

	public BarSpec[] create(PaneCatalog catalog, ProjectContext2 context) {
		BarSpec standard = new BarSpec("Standard", "Standard");
		// Example: if only b17 and c1 had actions, the bar would be Print, separator, Undo. The
		// first separator is skipped because the bar is still empty when it comes.
		add(context, standard, "a1", "New Project", "b1", "Open Project", "b3", "Save Project", null, null,
				"b17", "Print", null, null, "c1", "Undo", "c2", "Redo");
		BarSpec view = new BarSpec("View", "View");
		add(context, view, "d13", "Zoom In", "d14", "Zoom Out", "d15", "Zoom 100%", null, null, "d12", "Full Screen");
		return new BarSpec[] {standard, view};
	}

	/** Adds the commands given as pairs of action key and label; a null pair is a separator. */
	private static void add(ProjectContext2 context, BarSpec bar, String... keysAndLabels) {
		// Steps by two, so the arguments come in pairs, and a separator is written as the pair
		// null, null.
		for (int i = 0; i < keysAndLabels.length; i += 2) {
			String key = keysAndLabels[i];
			if (key == null) {
				bar.addSeparator();
			}
			else if (context.getAction(key) != null) {
				bar.addCommand(key, keysAndLabels[i + 1]);
			}
		}
	}
}
