/*
 * Base for style changes on a connector editor: subclasses decide applicability and do the work in
 * perform, and may call applyStyle to give the editor's connector a diagram's connector style.
 */
package icons;

/**
 * A change of a connector's style through its editor (the ConnectorStyleAction that
 * ConnectorStyleUpdate extends; the tree's ConnectorStyleAction sets a diagram's connector style
 * from its menu). applyStyle gives the connector the diagram's connector style, or takes it away.
 */
abstract class ConnectorStyleChange {
	final ConnectorEditor editor;
	final ConnectorEditor source;

	protected ConnectorStyleChange(ConnectorEditor editor, ConnectorEditor source) {
		this.editor = editor;
		this.source = source;
	}

	public abstract void perform(ModelElement2 me, boolean redraw, Settings settings);

	protected abstract boolean isApplicable();

	/** With styled, the editor's connector takes the diagram's connector style; else the plain one (0). */
	protected void applyStyle(DiagramElement3 diagram, boolean styled) {
		// setStyle only stores the value; nothing here redraws the connector.
		editor.getConnector().setStyle(styled ? diagram.getConnectorStyle() : 0);
	}
}
