/*
 * Holds a grid diagram's state: the model types it lists (null means every type), its ordered
 * columns and a view model made on first use. Every change to the types or columns goes through a
 * setter or addColumn, which marks the diagram dirty and fires a property change carrying array
 * copies of the old and new values. applyConfiguration, run with CREATE_CONFIGURATION when a grid
 * is made, adds a name column only to a grid that has none and sits in a project.
 */
package icons;

import java.util.Arrays;

/**
 * A grid diagram: it lists the model elements of chosen model types as the rows of a table.
 */
public class DiagramElement4 extends DiagramElement3 {
	public static final String TYPE = "GridDiagram";

	/** The configuration a grid gets when it is made (see {@link #applyConfiguration}). */
	public static final String CREATE_CONFIGURATION = "0PrfCfgForCrt";

	/** The model types listed; null lists every type. */
	private String[] typeNames;

	/** The columns the grid shows, in order. */
	private final java.util.List<ColumnMeta> columns = new java.util.ArrayList<ColumnMeta>();

	/** What the grid's view shows and chooses, made on first use. */
	private GridDiagramModel gridModel;

	public DiagramElement4() {
		super(TYPE);
	}

	/** The model of the grid's view (see app.GridPanel). */
	public GridDiagramModel getGridModel() {
		// Made once and cached, so every caller shares one model bound to this diagram.
		if (gridModel == null) {
			gridModel = new GridDiagramModel(this);
		}
		return gridModel;
	}

	public String[] getTypeNames() {
		// A copy is returned so callers can't change the stored array; null stays null (every
		// type).
		return typeNames == null ? null : typeNames.clone();
	}

	public void setTypeNames(String[] typeNames) {
		// Arrays.equals counts two nulls as equal and compares element by element, so an equal
		// array fires no event and leaves the diagram clean.
		if (!Arrays.equals(this.typeNames, typeNames)) {
			String[] old = this.typeNames;
			this.typeNames = typeNames == null ? null : typeNames.clone();
			markDirty();
			firePropertyChange("typeNames", old, getTypeNames());
		}
	}

	/** Same as {@link #getTypeNames()}. */
	public String[] getNames() {
		return getTypeNames();
	}

	/** Same as {@link #setTypeNames(String[])}. */
	public void setNames(String[] names) {
		setTypeNames(names);
	}

	/**
	 * The path of the grid's icon: the requirements grid icon when it lists only requirements,
	 * else the plain grid icon.
	 */
	public String getIconName() {
		// Only an array of exactly one element, "Requirement", gets the requirements icon;
		// {"Requirement", "Glossary"} or null gets the plain one.
		ElementGridBase kind = typeNames != null && typeNames.length == 1 && "Requirement".equals(typeNames[0])
				? new RequirementsGridType() : new ElementGridBase();
		return kind.getIconPath();
	}

	/** Whether the grid lists elements of the given model type. */
	public boolean listsType(String modelType) {
		// A null type list matches any type, null included; otherwise names are matched with
		// equals.
		return typeNames == null || Arrays.asList(typeNames).contains(modelType);
	}

	/** The columns the grid shows, in order; empty when none were added. */
	public ColumnMeta[] getColumns() {
		return columns.toArray(new ColumnMeta[columns.size()]);
	}

	/** Shows the given columns, in order, instead of the current ones. */
	public void setColumns(ColumnMeta[] newColumns) {
		// The old columns are copied before clearing, so the event's old value is not the emptied
		// list.
		ColumnMeta[] old = getColumns();
		columns.clear();
		if (newColumns != null) {
			columns.addAll(Arrays.asList(newColumns));
		}
		markDirty();
		firePropertyChange("columns", old, getColumns());
	}

	/**
	 * Applies the named configuration. The configuration for new grids
	 * ({@link #CREATE_CONFIGURATION}) gives a grid without columns one showing the names of the
	 * elements listed; a grid that has columns keeps them.
	 */
	public void applyConfiguration(String id) {
		if (!CREATE_CONFIGURATION.equals(id)) {
			throw new IllegalArgumentException("Unknown grid configuration: " + id);
		}
		DiagramProject diagrams = getDiagramProject();
		Project project = diagrams == null ? null : diagrams.getProject();
		// Without a diagram project or project there is no repository for the column, so the grid
		// stays without columns.
		if (columns.isEmpty() && project != null) {
			addColumn(new ColumnMeta(project.getModelRepository(), ColumnMeta.PROPERTY_COLUMN, MetaModelElement.NAME_PROPERTY));
		}
	}

	/** Adds a column after the others. */
	public void addColumn(ColumnMeta column) {
		ColumnMeta[] old = getColumns();
		columns.add(column);
		markDirty();
		firePropertyChange("columns", old, getColumns());
	}

	/** A grid that shows columns. */
	public boolean hasGridColumns() {
		return !columns.isEmpty();
	}
}
