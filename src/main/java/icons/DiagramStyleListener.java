package icons;

/**
 * Each setting is stored on the diagram and in the shared style settings, then the flow canvases
 * are redrawn.
 */
class DiagramStyleListener implements StyleChangeListener {
	final UseCaseDetailsPanel diagram;
	
	DiagramStyleListener(UseCaseDetailsPanel diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * modelContext must be a UseCaseDiagram2, otherwise the cast throws.
	 */
	public void setFontSize(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFontSize(value);
    	AppContext2.getInstance().getStyleSettings().setFontSize(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getLeftPanel().getCanvas().repaint();
			diagram.flowTab.getRightPanel().getCanvas().repaint();
		}
	}

	public void setFontColor(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFontColor(value);
    	AppContext2.getInstance().getStyleSettings().setFontColor(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getLeftPanel().getCanvas().repaint();
			diagram.flowTab.getRightPanel().getCanvas().repaint();
		}
	}

	public void setLineStyle(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setLineStyle(value);
    	AppContext2.getInstance().getStyleSettings().setLineStyle(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getLeftPanel().getCanvas().repaint();
			diagram.flowTab.getRightPanel().getCanvas().repaint();
		}
	}

	public void setFillStyle(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setFillStyle(value);
    	AppContext2.getInstance().getStyleSettings().setFillStyle(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getLeftPanel().getCanvas().repaint();
			diagram.flowTab.getRightPanel().getCanvas().repaint();
		}
	}

	public void setRouting(byte value) {
    	((UseCaseDiagram2) diagram.modelContext).setRouting(value);
    	// Routing changes the layout, so both hosts are laid out again before repainting, and then
    	// the panels are relaid out.
    	AppContext2.getInstance().getStyleSettings().setRouting(value);
		if (diagram.flowTab != null) {
			diagram.flowTab.getLeftPanel().getLayoutHost().doLayout();
			diagram.flowTab.getLeftPanel().getLayoutHost().repaint();
			diagram.flowTab.getRightPanel().getLayoutHost().doLayout();
			diagram.flowTab.getRightPanel().getLayoutHost().repaint();
			
			UseCaseDetailsPanel.nudgeTextAreas(new EditablePanel[] { 
					diagram.flowTab.getLeftPanel(),
					diagram.flowTab.getRightPanel()
			});
		}
	}

	public void setZoomLevel(int level) {
    	((UseCaseDiagram2) diagram.modelContext).setZoomLevel(level);
    	AppContext2.getInstance().getStyleSettings().setZoomLevel(level);
	}

}
