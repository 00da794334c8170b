/*
 * Static helpers for grid diagrams and glossary terms. The grid helpers recognise the grid type,
 * collect a project's glossary grids, make a grid under a model element and decide its columns.
 * The term helpers build TermCommands aimed at the current selection; commitElement then records
 * the new element for undo, marks its repository modified and may select it through showElement.
 * The rest check whether an element may be edited, whether model types can appear on diagrams, and
 * turn JSON records back into model elements.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import javax.swing.Icon;

/**
 * Helpers for grid diagrams: which diagram types are grids, the grids that list glossary terms,
 * and the names and icons shown for them.
 */
public final class DiagramFactory {
	/** The model type of glossary terms. */
	public static final String GLOSSARY_TYPE = "Glossary";

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private DiagramFactory() {
	}

	/** Whether diagrams of the type are grids (tables of model elements). */
	public static boolean isGridType(String diagramType) {
		return DiagramElement4.TYPE.equals(diagramType);
	}

	/** The project's grids that list glossary terms; empty when there are none. */
	public static DiagramElement4[] getGlossaries(Project project) {
		List<DiagramElement4> result = new ArrayList<DiagramElement4>();
		// A null project, or one without diagrams, gives an empty array rather than null.
		DiagramProject diagrams = project != null ? project.getDiagramProject() : null;
		if (diagrams != null) {
			for (DiagramElement3 diagram : diagrams.getDiagrams()) {
				// A grid listing every type (null type names) counts too, since listsType then
				// matches the glossary type.
				if (diagram instanceof DiagramElement4 && ((DiagramElement4) diagram).listsType(GLOSSARY_TYPE)) {
					result.add((DiagramElement4) diagram);
				}
			}
		}
		return result.toArray(new DiagramElement4[result.size()]);
	}

	/**
	 * Makes a grid diagram under the model element (named modelName) of the project, listing the
	 * elements of the kind, and adds it to the project's diagrams.
	 */
	public static DiagramElement4 createGridDiagram(ModelElement model, ProjectContext project, String modelName, String kind, String name) {
		// The grid gets its name and its single listed kind before it joins the project's
		// diagrams, and its owner is set before the model element adds it as a sub-diagram;
		// project, its project and model must not be null.
		DiagramProject diagrams = project.getProject().getDiagramProject();
		DiagramElement4 grid = new DiagramElement4();
		grid.setName(name);
		grid.setTypeNames(new String[] { kind });
		diagrams.addDiagram(grid);
		grid.setOwnerElement(model);
		model.addSubDiagramFromUI(grid);
		return grid;
	}

	/** The name shown for a model type: "UseCase" gives "Use Case". */
	public static String getDisplayName(String modelType) {
		return DiagramUtil.getDisplayName(modelType);
	}

	/** The icon at the given resource path. */
	public static Icon createIcon(String iconPath) {
		return IconLoader.load(iconPath);
	}

	/*
	 * Glossary terms made from a text (see GlossaryManager)
	 */

	/**
	 * A command to make a term from the text in the project; its target is the element selected
	 * in the window (when it belongs to the project's model).
	 */
	public static TermCommand createTermCommand(ProjectContext project, boolean show, String text) {
		// No show target is given, so after commit the new term itself is shown when show is set.
		return new TermCommand(project, show, null, text, selectedElement(project));
	}

	/** A command for a term already made; once committed, showTarget is shown (the term for null). */
	public static TermCommand createTermCommandAt(ProjectContext project, boolean show, Object showTarget, ModelElement2 term) {
		// The term's nickname is used as the text; a null term gives null text.
		return new TermCommand(project, show, showTarget, term == null ? null : term.getNickname(), selectedElement(project));
	}

	/**
	 * Commits a new element (a glossary term): records its making for undo, marks the model
	 * modified, and when the command asks for it, shows its target (or the element).
	 */
	public static void commitElement(ProjectContext project, TermCommand command, ModelElement2 element) {
		UndoManager undo = UndoManager.getCurrent();
		// Without an undo manager nothing is recorded, but the repository is still marked and the
		// target still shown.
		if (undo != null && element != null) {
			undo.record(new ElementInsertCommand(element, true));
		}
		if (element != null && element.getModelRepository() != null) {
			element.getModelRepository().setModified(true);
		}
		if (command != null && command.isShow()) {
			Object target = command.getShowTarget();
			// Only a model element target is shown; any other target, or null, falls back to the
			// committed element.
			showElement(project, target instanceof ModelElement2 ? (ModelElement2) target : element, true);
		}
	}

	/** Makes the element the window's selection (with select) so it is shown in the views. */
	public static void showElement(ProjectContext project, ModelElement2 element, boolean select) {
		// Null or deleted elements are ignored; with select false nothing happens at all.
		if (element == null || element.isDeleted()) {
			return;
		}
		if (select) {
			ApplicationController.getInstance().select(element);
		}
	}

	/** The window's selected element when it is one of the project's model, else null. */
	private static ModelElement2 selectedElement(ProjectContext project) {
		Object selection = ApplicationController.getInstance().getSelection();
		if (selection instanceof ModelElement2) {
			ModelElement2 element = (ModelElement2) selection;
			// With a null project any selected model element is accepted; otherwise its repository
			// must be the project's, compared by identity.
			if (project == null || element.getModelRepository() == project.getRepository()) {
				return element;
			}
		}
		return null;
	}

	/**
	 * Whether the element a proxy stands for may be changed: the element is looked up by id in the
	 * root's repository (else the proxy's own model element); without one, the repository decides.
	 */
	public static boolean isEditable(DiagramElement element, ModelRoot root) {
		ModelRepository repository = root == null ? null : root.getModelRepository();
		// Lookup order is by id in the root's repository, then the proxy's own meta-model element;
		// only when both fail do the edit flag and the read-only state decide.
		ModelElement model = repository == null ? null : repository.findById(element.getId());
		if (model == null) {
			model = element.getMetaModelElement();
		}
		if (model != null) {
			return model.canModify();
		}
		// With no repository the edit flag alone decides.
		return Permissions.editAllowed && (repository == null || !repository.isReadOnly());
	}

	/**
	 * The columns a grid view shows: those of the grid diagram it is on (a grid without columns is
	 * given its first, the names of the listed elements); a view on no grid diagram shows the names
	 * in a column that is not part of the model.
	 */
	public static ColumnMeta[] columnsFor(GridViewModel view, Project project) {
		DiagramElement3 diagram = view == null ? null : view.getDiagram();
		if (diagram instanceof DiagramElement4) {
			DiagramElement4 grid = (DiagramElement4) diagram;
			// The name column is added to the grid itself, which marks it dirty and fires a
			// columns change, so reading the columns can modify the diagram.
			if (grid.getColumns().length == 0 && project != null) {
				grid.addColumn(new ColumnMeta(project.getModelRepository(), ColumnMeta.PROPERTY_COLUMN, MetaModelElement.NAME_PROPERTY));
			}
			return grid.getColumns();
		}
		// A view on no grid gets a new column without a repository on every call.
		return new ColumnMeta[] { new ColumnMeta(null, ColumnMeta.PROPERTY_COLUMN, MetaModelElement.NAME_PROPERTY) };
	}

	/** Whether the model types are element types that diagrams show: none of them is a diagram type. */
	public static boolean supportsDiagrams(String[] modelTypes) {
		// Null or empty input gives false.
		if (modelTypes == null || modelTypes.length == 0) {
			return false;
		}
		java.util.List<String> diagramTypes = java.util.Arrays.asList(DiagramElement3.getAvailableDiagramTypes());
		for (String type : modelTypes) {
			// One null, grid or diagram type makes the whole answer false; e.g. {"Class",
			// "GridDiagram"} gives false.
			if (type == null || isGridType(type) || diagramTypes.contains(type)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The elements the records stand for, in order: each found by its id in the model, else by
	 * its address (the owner's address and its name); records found in neither are left out.
	 */
	public static DiagramElement[] resolve(String ownerAddress, JsonObject[] records, ModelRepository model) {
		List<DiagramElement> result = new ArrayList<DiagramElement>();
		if (records != null && model != null) {
			for (JsonObject record : records) {
				if (record == null) {
					continue;
				}
				// The id lookup comes first; a record without an id goes straight to the address.
				ModelElement element = record.getId() == null ? null : model.getElementById(record.getId());
				if (element == null && ownerAddress != null && record.getName() != null) {
					// The address joins owner and name with "::", e.g. owner "Model::Pkg" and name
					// "A" give "Model::Pkg::A".
					element = model.findByAddress(ownerAddress + "::" + record.getName());
				}
				// Null and unresolved records are skipped, so the result can be shorter than the
				// input but keeps its order.
				if (element != null) {
					result.add(element);
				}
			}
		}
		return result.toArray(new DiagramElement[result.size()]);
	}
}
