/*
 * Passes the figure set on to ChildFiguresEdit unchanged; all undo behavior is inherited.
 */
package icons;

/**
 * Undo step for the state (behavior) figures of a figure, recorded before a stereotype change may change them.
 */
public class BehaviorEdit extends ChildFiguresEdit {

	public BehaviorEdit(ChildFigureSet figures) {
		super(figures);
	}
}
