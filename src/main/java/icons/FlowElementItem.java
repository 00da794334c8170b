/*
 * Makes a ModelElementItem row for a flow element shown in a sub-level flow info view.
 */
package icons;

/**
 * A row of the sub-level flow info view: a flow object or a named relationship of the flow. The
 * view adds it to its group itself, so neither is kept.
 */
class FlowElementItem extends ModelElementItem {
	FlowElementItem(SubLevelFlowInfoView view, ModelElement2 element, PaneItemGroup group) {
		super(element);
	}
}
