/*
 * The name is captured at construction, so the command must be made before the rename. undo swaps
 * the kept and current names, so a second call redoes the rename. For example, after "A" is
 * renamed "B", undo sets "A" and keeps "B". After release, undo does nothing.
 */
package icons;

/**
 * Undo of renaming a model element (a story, scenario, sprint...). Record it before the name
 * changes; each run swaps the kept name with the current one.
 */
public class StoryRenameCommand extends UndoEdit {
	private ModelElement2 element;
	private String name;

	public StoryRenameCommand(ModelElement2 element) {
		this.element = element;
		this.name = element.getName();
	}

	@Override
	public void undo() {
		if (element == null || element.isDeleted()) {
			return;
		}
		String current = element.getName();
		element.setName(name);
		name = current;
	}

	@Override
	public String describe() {
		return Messages.getInstance().get("Rename") + " " + name;
	}

	@Override
	public void release() {
		element = null;
		super.release();
	}
}
