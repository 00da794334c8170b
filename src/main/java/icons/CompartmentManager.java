/*
 * Manages the compartment toggles of classifier shapes on one diagram canvas and routes a few
 * editing actions for them. The constructor creates the attribute, operation and enumeration
 * literal toggles and adds them to the canvas. updateSections then points all three at the
 * selected class shape, or at nothing. The other methods test presentation types, select a
 * contained element's owner, apply one named property change, and open specification dialogs for
 * class and deployment node shapes.
 */
package icons;

import java.awt.Component;
import java.beans.PropertyChangeEvent;

/**
 * Diagram controller for classifier elements
 */
public class CompartmentManager {

	private AttributeCompartmentToggle attributeSection;
	private OperationCompartmentToggle operationSection;
	private EnumerationLiteralTool literalSection;
	private DiagramCanvas container;

	/**
	 * Constructor
	 * @param canvas container
	 */
	public CompartmentManager(DiagramCanvas canvas) {
		// A null canvas leaves the three toggle fields null. updateSections dereferences them, so
		// it needs a manager built with a non-null canvas.
		if(canvas != null) {
			container = canvas;
			attributeSection = new AttributeCompartmentToggle(container);
			operationSection = new OperationCompartmentToggle(container);
			literalSection = new EnumerationLiteralTool(container);
			
			container.add(attributeSection);
			container.add(operationSection);
			container.add(literalSection);
		}
	}
	
	public boolean acceptsElement(ColumnType presentation) {
		return presentation instanceof MemberPresentation;
	}

	public void selectOwner(ColumnType presentation, SelectionContext context) {
		if(presentation instanceof ContainedPresentation) {
			ColumnType container = ((ContainedPresentation)presentation).getOwnerPresentation();
			if(container != null) {
				context.select(container);
			}
		}
	}
	
	public boolean applyNamedChange(String name, PropertyChangeEvent event, DiagramCanvas presentation) {
		
		boolean result = false;
		
		// Only this one property name is handled, and never for embedded canvases. A new value
		// that is not a DiagramElement3 reaches the updater as null. The return value tells the
		// caller whether the change was consumed.
		if("0SdSlToORMDm".equals(name) && !(presentation instanceof EmbeddedDiagramCanvas)) {
			new DiagramElementUpdater().apply(presentation, (DiagramElement3) (event.getNewValue() instanceof DiagramElement3 ? event.getNewValue() : null));
			result = true;
		}
		
		return result;
	}
	
	public void openPropertyEditor(NamedLeaf presentation, DiagramCanvas diagram) {
		// Class shapes and deployment node shapes each open their own specification dialog on a
		// one-element array. Any other presentation is ignored.
		if(presentation instanceof ClassColumn) {
			ClassColumn node = (ClassColumn)presentation;
			ClassifierPresentationModel[] elements = { (ClassifierPresentationModel) node.getPresentationModel() };
			ApplicationManager.getInstance().getViewManager().openClassifierSpecification(elements, diagram.getOwnerWindow(), true, true, true, true, false, false);
		}
		else if(presentation instanceof DeploymentNodeShape) {
			DeploymentNodeShape node = (DeploymentNodeShape)presentation;
			NodePresentationModel[] elements = { (NodePresentationModel) node.getPresentationModel() };
			ApplicationManager.getInstance().getViewManager().openNodeSpecification(elements, diagram.getOwnerWindow(), true, true, true, true, true);
		}
	}
	
	public void updateSections(DiagramShape selection) {

		ClassColumn selectedAbstract = null;
		
		// A collapsed class shape counts as no selection, so every toggle gets a null target, just
		// as it does for a selection that is not a class shape.
		if(selection instanceof ClassColumn) {
			selectedAbstract = (ClassColumn)selection;
			if(selectedAbstract.isCollapsed()) {
				selectedAbstract = null;
			}
		}
		
		attributeSection.setTarget(selectedAbstract);
		operationSection.setTarget(selectedAbstract);
		literalSection.setTarget(selectedAbstract);
		if(selectedAbstract != null) {
			// The shape is handed the same three toggle instances only when there is a real
			// target.
			selectedAbstract.setCompartmentToggles(attributeSection, operationSection, literalSection);
		}
	}

	public boolean isPresentationComponent(Component comp) {
		return comp instanceof ShapeComponent;
	}

}
