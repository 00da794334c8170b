/*
 * Builds a "Stereotypes" submenu that applies stereotypes by name. Each build makes a new Context
 * for the element and project. It lists the candidate stereotypes of the element's model type from
 * the repository, skips those the element already has and adds one item per remaining stereotype.
 * After that refresh runs as a hook for subclasses, which build and populate share.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * Builds the stereotype entries of an element's menu: one entry per stereotype of the project
 * that applies to the element's type and is not applied yet, which applies it. The context says
 * which element and repository the entries act on; refresh is called after the menu is built.
 */
class StereotypeMenuBuilder {

	/** The element the entries act on, and its stereotypes. */
	static class Context {
		private final ModelElement2 element;

		private final Project project;

		Context(ModelElement2 element, Project project) {
			this.element = element;
			this.project = project;
		}

		ModelElement2 getElement() {
			return element;
		}

		Project getProject() {
			return project;
		}

		/** The element's stereotypes. */
		ActionHandler getMetaModel() {
			ModelProperty property = element.getModelPropertyByName("stereotypes");
			// When the element has no stereotypes property of the ActionHandler type, a new
			// handler for the element's "stereotypes" property, limited to Stereotype elements, is
			// made on each call.
			return property instanceof ActionHandler ? (ActionHandler) property
					: new ActionHandler(element, "stereotypes", "Stereotypes", true, new String[] { "Stereotype" });
		}

		/** Same as getMetaModel. */
		ActionHandler getTargetElement() {
			return getMetaModel();
		}

		ModelRepository getModelRepository() {
			// The project's repository wins when there is a project; otherwise the element's own
			// is used.
			return project != null ? project.getModelRepository() : element.getModelRepository();
		}
	}

	/**
	 * Replaced on every build; null before the first build when made with no element.
	 */
	Context context;

	StereotypeMenuBuilder() {
	}

	StereotypeMenuBuilder(ModelElement2 element) {
		this.context = element != null ? new Context(element, null) : null;
	}

	/**
	 * Adds a "Stereotypes" submenu for the element to the menu (nothing when no stereotype is
	 * left to apply), then refreshes.
	 */
	public void build(JComponent menu, Component parent, Object selection, ModelElement2 element, Project project) {
		context = new Context(element, project);
		ActionHandler applied = context.getMetaModel();
		// The candidates are what listStereotypes returns for the repository and the element's
		// model type; the element must not be null here.
		ArrayList candidates = ActionHandler.listStereotypes(context.getModelRepository(), element.getModelType());
		JMenu stereotypes = new JMenu(Messages.getInstance().getString("Stereotypes"));
		for (int i = 0; i < candidates.size(); i++) {
			ModelElement2 stereotype = (ModelElement2) candidates.get(i);
			// Stereotypes already applied are skipped by name.
			if (applied.contains(stereotype.getName())) {
				continue;
			}
			JMenuItem item = new JMenuItem(stereotype.getNickname());
			// Items show the nickname but act by name, through this builder and the context of
			// this build.
			item.addActionListener(new EnsureStereotypeNameListener(this, stereotype.getName()));
			stereotypes.add(item);
		}
		// An empty submenu is never added.
		if (stereotypes.getMenuComponentCount() > 0) {
			menu.add(stereotypes);
		}
		// Runs even when no submenu was added.
		refresh();
	}

	/** Same as build. */
	public void populate(JComponent menu, Component parent, Object selection, ModelElement2 element, Project project) {
		build(menu, parent, selection, element, project);
	}

	/** Called once the entries are in; repaints nothing by default. Subclasses refresh their menu. */
	protected void refresh() {
	}
}
