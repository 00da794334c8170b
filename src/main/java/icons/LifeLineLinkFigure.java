/*
 * Keeps the lifelines a link connects in insertion order without duplicates, and marks the figure
 * dirty only when a new lifeline is added. Callers read the lifelines through an unmodifiable
 * view.
 */
package icons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The figure of an interaction lifeline link: it ties together the lifelines it was drawn
 * across, in the order they were added.
 */
public class LifeLineLinkFigure extends ComponentState {
	private final List<InteractionLifeLineFigure> lifeLines = new ArrayList<InteractionLifeLineFigure>();

	public LifeLineLinkFigure() {
		super("InteractionLifeLineLink");
	}

	/** Links the lifeline (once). */
	public void addLifeLine(InteractionLifeLineFigure lifeLine) {
		// contains goes by equals, and the scan makes each add linear in the number of linked
		// lifelines.
		if (!lifeLines.contains(lifeLine)) {
			lifeLines.add(lifeLine);
			setDirty(true);
		}
	}

	public List<InteractionLifeLineFigure> getLifeLines() {
		return Collections.unmodifiableList(lifeLines);
	}
}
