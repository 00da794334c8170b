/*
 * Builds the References menu from an element's Reference children: accepts filters them, getName
 * and getIcon label them, and attach opens the chosen one. Each reference carries an integer kind
 * and a url string whose meaning depends on that kind. The kind is used both as a switch value and
 * as an index into the icon paths. Diagram, shape and model element kinds are resolved through the
 * repository's diagram project by diagramOf, which both accepts and attach use.
 */
package icons;

import java.awt.Component;
import java.io.File;

import javax.swing.Icon;

/**
 * The entries of an element's References menu: names, icons and opening of its "Reference"
 * elements (each with a "type", one of the {@link ReferencesPanel} kinds, and a "url": the path,
 * address or id of the target).
 */
public class ElementReferenceFactory {

	/**
	 * The only instance; the private constructor keeps others from being made.
	 */
	private static final ElementReferenceFactory INSTANCE = new ElementReferenceFactory();

	/**
	 * Indexed by the reference kind, so its length also bounds the kinds that accepts allows.
	 */
	private static final String[] ICONS = {
		"icons/toolbar/AddFile.png", "icons/toolbar/AddHTMLLink.png", "icons/VPUML/diagram/AddDiagram.png",
		"icons/toolbar/AddFolder.png", "icons/VPUML/diagram/AddShape.png", "icons/toolbar/ShortCut.png" };

	private ElementReferenceFactory() {
	}

	public static ElementReferenceFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * A reference is listed for the element when it is a Reference of a known kind with a target,
	 * and a diagram, shape or model element target still exists in the element's project.
	 */
	public boolean accepts(ModelElement2 reference, ModelElement2 owner) {
		if (!ReferenceHelper.REFERENCE_TYPE.equals(reference.getModelType())) {
			return false;
		}
		String url = reference.getModelPropertyAsString("url");
		int type = reference.getModelPropertyAsInt("type");
		// An empty url, or a kind outside the icon array's range, drops the reference: with six
		// icons, a kind of 6 is refused.
		if (url == null || url.length() == 0 || type < 0 || type >= ICONS.length) {
			return false;
		}
		switch (type) {
		case ReferencesPanel.DIAGRAM:
		case ReferencesPanel.SHAPE:
			// Diagram and shape references are listed only while diagramOf still finds a diagram
			// for the url.
			return diagramOf(owner.getModelRepository(), type, url) != null;
		case ReferencesPanel.MODEL_ELEMENT:
			// A model element reference needs its id to resolve in the owner's repository.
			return owner.getModelRepository() != null && owner.getModelRepository().getModelElementById(url) != null;
		default:
			// File, folder, URL and other in-range kinds are listed without checking their target.
			return true;
		}
	}

	/** The reference's own name, else its target. */
	public String getName(ModelElement2 reference) {
		String name = reference.getName();
		// A null or empty name falls back to the url.
		return name == null || name.length() == 0 ? reference.getModelPropertyAsString("url") : name;
	}

	/** The icon of the reference's kind, the same as the menu's Add entry of that kind. */
	public Icon getIcon(ModelElement2 reference) {
		int type = reference.getModelPropertyAsInt("type");
		return type >= 0 && type < ICONS.length ? IconLoader.loadIcon(ICONS[type]) : null;
	}

	/**
	 * Opens the reference's target: a file, folder or URL with the system's programs, a diagram
	 * (or the diagram holding a shape, or the first diagram showing a model element) in its editor.
	 */
	public void attach(Component parent, ModelElement2 reference) {
		int type = reference.getModelPropertyAsInt("type");
		String url = reference.getModelPropertyAsString("url");
		if (type == ReferencesPanel.FILE || type == ReferencesPanel.FOLDER) {
			// A file or folder path is turned into a file URI before it is handed to the browser
			// launcher.
			BrowserLauncher.open(new File(url).toURI().toString(), parent);
		}
		else if (type == ReferencesPanel.URL) {
			BrowserLauncher.open(url, parent);
		}
		else {
			// Every other kind goes through diagramOf; when no diagram is found, nothing is
			// opened.
			DiagramElement3 diagram = diagramOf(reference.getModelRepository(), type, url);
			if (diagram != null) {
				reference.getModelRepository().getDiagramProject().openDiagram(diagram);
			}
		}
	}

	/** The diagram a diagram, shape or model element reference leads to, or null. */
	private DiagramElement3 diagramOf(ModelRepository repository, int type, String id) {
		// With no repository or no diagram project, there is nothing to find.
		DiagramProject project = repository == null ? null : repository.getDiagramProject();
		if (project == null) {
			return null;
		}
		if (type == ReferencesPanel.DIAGRAM) {
			return project.getDiagram(id);
		}
		// Shapes match by view id, and other kinds by the id of the view's model element. The
		// first diagram in project order with a match wins.
		for (DiagramElement3 diagram : project.getDiagrams()) {
			for (ComponentState view : diagram.getComponents()) {
				if (type == ReferencesPanel.SHAPE ? id.equals(view.getId())
						: view.getModelElement() != null && id.equals(view.getModelElement().getId())) {
					return diagram;
				}
			}
		}
		return null;
	}
}
