/*
 * Adds component-diagram presentation entries to a menu, then lets the base class add its own.
 * Both display submenus are empty at first; each fills itself through a menu listener when it is
 * opened. Port multiplicity options are appended through a PortMultiplicityOptionMenu.
 */
package icons;

import javax.swing.JMenu;

public class ComponentPresentationMenu extends PresentationOptionsMenu implements DiagramOptionsMenu {
	public ComponentPresentationMenu(DiagramElement3 diagramElement, MenuOwner module) {
		super(diagramElement, module);
	}
	
	@Override
	protected void fillMenu(JMenu menu, Messages msgs)
	{
		// A separator goes in only when earlier entries already exist, so an empty menu does not
		// start with one.
		if (menu.getMenuComponentCount() > 0) menu.addSeparator();
		
		JMenu menuComponentDisplay = createSubMenu("showComponentOption", "presentationOption", msgs.getString("Component Display Options"));
		menuComponentDisplay.setIcon(IconLoader.load("icons/VPUML/diagram/Component.png"));
		menu.add(menuComponentDisplay);
		menuComponentDisplay.addMenuListener(new ComponentDisplayMenuListener(this));
		
		// Artifact options are offered only for deployment diagrams.
		if (diagram instanceof DeploymentDiagram) {
			JMenu menuArtifactDisplay = createSubMenu("showArtifactOption", "presentationOption", msgs.getString("Artifact Display Options"));
			menuArtifactDisplay.setIcon(IconLoader.load("icons/VPUML/diagram/deploymentdiagram/Artifact.png"));
			menu.add(menuArtifactDisplay);
			menuArtifactDisplay.addMenuListener(new ArtifactDisplayMenuListener(this));
		}
		PortMultiplicityOptionMenu barMenu = new PortMultiplicityOptionMenu(this);
		barMenu.appendTo(menu, "presentationOption", diagram);
		// The base class entries are added last, after the component-specific ones.
		super.fillMenu(menu, msgs);
	}
}
