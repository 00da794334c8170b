/*
 * Applies each style change in two places: the panel's model context, cast to UseCaseDiagram2, and
 * the application-wide style settings. Font, line and fill changes then repaint the flow tab's two
 * editors. A routing change also reruns layout and nudges their text areas. A zoom change touches
 * no editor. Editor updates are skipped when the flow tab does not exist.
 */
package icons;

class DiagramStyleListener implements StyleChangeListener {
	final UseCaseDetailsPanel diagram;
	
	DiagramStyleListener(UseCaseDetailsPanel diagram) {
		this.diagram = diagram;
	}
	
	public void setFontSize(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFontSize(value);
    	AppContext2.getInstance().getStyleSettings().setFontSize(value);
		// The flow tab may be absent; without this check the repaint calls would throw.
		if (diagram.flowTab != null) {
			diagram.flowTab.getFlowEditor().getView().repaint();
			diagram.flowTab.getExtensionEditor().getView().repaint();
		}
	}

	public void setFontColor(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFontColor(value);
    	AppContext2.getInstance().getStyleSettings().setFontColor(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getFlowEditor().getView().repaint();
			diagram.flowTab.getExtensionEditor().getView().repaint();
		}
	}

	public void setLineStyle(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setLineStyle(value);
    	AppContext2.getInstance().getStyleSettings().setLineStyle(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getFlowEditor().getView().repaint();
			diagram.flowTab.getExtensionEditor().getView().repaint();
		}
	}

	public void setFillStyle(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFillStyle(value);
    	AppContext2.getInstance().getStyleSettings().setFillStyle(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getFlowEditor().getView().repaint();
			diagram.flowTab.getExtensionEditor().getView().repaint();
		}
	}

	public void setRouting(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setRouting(value);
    	AppContext2.getInstance().getStyleSettings().setRouting(value);
		if (diagram.flowTab != null) {
			// Routing moves connectors, so each editor's layout host is laid out again before it
			// is repainted.
			diagram.flowTab.getFlowEditor().getLayoutHost().doLayout();
			diagram.flowTab.getFlowEditor().getLayoutHost().repaint();
			diagram.flowTab.getExtensionEditor().getLayoutHost().doLayout();
			diagram.flowTab.getExtensionEditor().getLayoutHost().repaint();
			
			// Runs after both layouts and passes both editors in a single call to the panel's
			// static helper.
			UseCaseDetailsPanel.nudgeTextAreas(new EditablePanel[] { 
					diagram.flowTab.getFlowEditor(),
					diagram.flowTab.getExtensionEditor()
			});
		}
	}

	/**
	 * Zoom is only stored; nothing is repainted here.
	 */
	public void setZoomLevel(int level) {
    	((UseCaseDiagram2) diagram.modelContext).setZoomLevel(level);
    	AppContext2.getInstance().getStyleSettings().setZoomLevel(level);
	}

}
