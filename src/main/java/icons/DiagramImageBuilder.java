/*
 * Adds diagram images to a report item container. A diagram passed as data gives one image;
 * otherwise, when the content names an image list, each diagram recorded for it in the action
 * context becomes an image. DiagramImage wraps one diagram and drops it on detach.
 */
package icons;

import com.vp.plugin.diagram.IDiagramUIModel;

/**
 * Writes the image of a diagram for a diagram image of a report template: of the diagram the
 * content is applied to, or else of each diagram its diagram list wrote so far.
 */
public class DiagramImageBuilder extends BaseTreeBuilder {

	public void build(ItemType itemType, Object target, Object data, ActionContext context) {
		DiagramImageContent content = (DiagramImageContent) itemType;
		ItemContainer container = (ItemContainer) target;
		// Data that is a diagram takes precedence over the recorded list.
		if (data instanceof IDiagramUIModel) {
			container.add(new DiagramImage((IDiagramUIModel) data));
		} else if (content.getImage() != null) {
			for (IDiagramUIModel diagram : context.getRecordedModels(content.getImage())) {
				container.add(new DiagramImage(diagram));
			}
		}
	}

	/** The image of one diagram in a document's content. */
	public static class DiagramImage implements DiagramItem {
		private IDiagramUIModel diagram;

		public DiagramImage(IDiagramUIModel diagram) {
			this.diagram = diagram;
		}

		public IDiagramUIModel getDiagram() {
			return diagram;
		}

		public void detach() {
			diagram = null;
		}
	}
}
