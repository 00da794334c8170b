/*
 * Builds the constraint text for an element's model and keeps one extra label row that shows it.
 * The text is the display strings of the model's constraints, joined by commas and wrapped in
 * braces. The row is added on the first non-empty text, reused afterwards, and removed once the
 * text is empty. refreshConstraintsText decides whether constraints show at all, and
 * updateLabelStyle restyles the row while it exists.
 */
package icons;

import java.util.Iterator;

/**
 * Updates a label's UML constraints.
 */
class ConstraintTextUpdater {
	private ColumnType element;
	/**
	 * Null while no constraints row is on the label; it is reset after the row is removed so that
	 * a later update adds a fresh one.
	 */
	private LabelText constraintsLabel = null;
	
	ConstraintTextUpdater(ColumnType element) {
		this.element = element;
	}
	
	/**
	 * Updates the constraints text shown in the element's label.
	 */
	void updateConstraintsText(boolean refresh, boolean showAllLabels) {
		ModelElement2 subject = ((NamedValue)element).getModel();
		
		if (subject instanceof ConstrainedElement) {
			ModelRepository projectSet = subject.getModelRepository();
			if (projectSet != null) {
	 			// The constraints buffer.
	 			StringBuffer constraints = new StringBuffer();
					// When false the buffer stays empty, so any row already shown is removed
					// below.
					if (showAllLabels) {
 					Iterator iter = ((ConstrainedElement)subject)
 						.constraintsIterator(projectSet);
					if (iter != null)
						while (iter.hasNext()) {
							ConstraintElement constraint = (ConstraintElement)iter.next();
		 					if (constraints.length() > 0)
		 						constraints.append(", ");
							constraints.append(constraint.toDisplayString(true));
						}
	 			}
 				if (constraints.length() > 0) { // Have to update the label?
 					final NodeView label = element.getLabel();
 					if (constraintsLabel == null) {
						LabelRow eachPart = new LabelRow();
						label.addRow(eachPart);
						eachPart.addItem (constraintsLabel = new LabelText());
 					}
					// Example: constraints a and b give "a, b", shown as "{a, b}".
					constraintsLabel.setText(
						constraints.insert(0, '{').append('}').toString()
					);
					if (!refresh)
						label.relayout();
				} else {
					if (constraintsLabel != null) {
						final NodeView label = element.getLabel();
						label.removeRow(constraintsLabel.getRow());
						constraintsLabel = null;
						if (!refresh)
							label.relayout();
	 				}
				}
			}
		}
	}
	
	/**
	 * Updates the constraints text, showing it if the diagram shows constraints
	 * or the element is a lane.
	 */
	void refreshConstraintsText(boolean refresh) {
		updateConstraintsText(refresh, ((DiagramCanvas)element.getCanvas()).getDiagram().isShowingConstraints()
		|| element instanceof LaneShape);
	}	
	
	void updateLabelStyle(boolean refresh) {
		if (constraintsLabel != null) {
			constraintsLabel.setStyle (
				((NamedValue)element)
					.getViewModel()
					.getConstraintFormat()
					.getTextStyle()
		);
		if (refresh)
			element.getLabel().relayout();
		}
	}		
}//end ConstraintTextUpdater
