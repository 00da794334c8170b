/*
 * Three entry points lead to one builder. createRows forwards unchanged; the ModelRoot overload
 * sets the edit context for the length of the build, turns editing off when that context is
 * locked, and passes null graphics resources. The builder finds each named stereotype, gets or
 * makes the element's tagged value for each definition through the cache, and asks HandlerBuilder
 * for a row. attachHandlers binds a row's combo box with that row's graphics resources. Both
 * contexts live in fields that are saved and restored around each call, so nested calls get the
 * outer value back.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;

/**
 * Builds the editor rows of an element's tagged values: one row for each tagged value definition
 * of the named stereotypes, in definition order, each bound to the element's value for that
 * definition (made, with the definition's default, when the element has none yet). It also binds
 * a row's combo box so that a choice is written to the tagged value as an undoable change.
 */
public class HandlerFactory {

	/**
	 * Same as {@link #createEditors}.
	 */
	public EditorRow[] createRows(
		Map cache,
		ModelElement2 element,
		String[] stereotypeNames,
		boolean fromElement,
		Project project,
		JComponent panel,
		Object toolbarContext,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener)
	{
		return createEditors(cache, element, stereotypeNames, fromElement, project, panel, toolbarContext,
			lookup, graphicsResources, editable, listener);
	}

	/** The edit context of the rows being built (null when the caller gave none). */
	private EditContext editContext;

	/**
	 * Same as {@link #createEditors}, for a form that gives the model root of the element's project
	 * and the edit context that locks its rows (they are not editable while it is locked).
	 */
	public EditorRow[] createEditors(
		Map cache,
		ModelElement2 element,
		String[] stereotypeNames,
		boolean fromElement,
		ModelRoot root,
		JComponent panel,
		Object toolbarContext,
		TransactionManager lookup,
		EditContext editContext,
		boolean editable,
		Disposer listener)
	{
		// Restored in finally, so a nested or failing build leaves the previous context in place;
		// meanwhile attachHandlers reads it while rows are bound.
		EditContext previous = this.editContext;
		this.editContext = editContext;
		try {
			// The Project overload is chosen because this argument is typed Project, and a null
			// root gives a null project. Rows are editable only when the caller allows it and the
			// context is absent or unlocked; for example, editable true with a locked context
			// builds read-only rows.
			return createEditors(cache, element, stereotypeNames, fromElement, root == null ? null : root.getProject(),
				panel, toolbarContext, lookup, null, editable && (editContext == null || !editContext.isLocked()), listener);
		} finally {
			this.editContext = previous;
		}
	}

	/**
	 * @param cache keeps, per definition, the value a row was built for, so that rows built again
	 *        for the same element are the same items (see EditorRow.isSameItem)
	 * @param fromElement whether the stereotypes are looked up among those the element carries
	 *        first (else only in the element's repository)
	 * @param panel the panel the rows go in; when it keeps a registry of its rows' components
	 *        (a RowRegistry) the rows register with it
	 * @param toolbarContext the panel's editor toolbar context; the rows take none
	 * @return the rows, in stereotype then definition order; empty for no element
	 */
	public EditorRow[] createEditors(
		Map cache,
		ModelElement2 element,
		String[] stereotypeNames,
		boolean fromElement,
		Project project,
		JComponent panel,
		Object toolbarContext,
		TransactionManager lookup,
		GraphicsResources graphicsResources,
		boolean editable,
		Disposer listener)
	{
		List<EditorRow> rows = new ArrayList<EditorRow>();
		// A panel that is not a RowRegistry, or a null panel, gives every row a null registry.
		RowRegistry registry = panel instanceof RowRegistry ? (RowRegistry) panel : null;
		// A null element or a null name array yields an empty array, never null.
		if (element == null || stereotypeNames == null) {
			return new EditorRow[0];
		}
		for (String name : stereotypeNames) {
			Stereotype stereotype = findStereotype(element, name, fromElement);
			TaggedValueDefinitionContainer definitions = stereotype == null ? null : stereotype.getTaggedValueDefinitions();
			// A stereotype that is not found, or has no definitions, adds no rows, and the loop
			// moves on to the next name.
			if (definitions == null) {
				continue;
			}
			for (TaggedValueDefinition definition : definitions.toDefinitionArray()) {
				TaggedValue value = findValue(cache, element, definition);
				if (value == null) {
					// findValue returns null only when the element has neither a container nor a
					// repository to make one in; that definition is then skipped.
					continue;
				}
				EditorRow row = HandlerBuilder.createEditor(new HandlerBinding(definition, value), project, element,
					registry, toolbarContext, lookup, graphicsResources, editable, listener, this);
				if (row != null) {
					rows.add(row);
				}
			}
		}
		return rows.toArray(new EditorRow[rows.size()]);
	}

	/** The stereotype of that name: first among the element's (when asked), else in its repository. */
	static Stereotype findStereotype(ModelElement2 element, String name, boolean fromElement) {
		// With fromElement, a stereotype the element carries wins over any in the repository, even
		// one made for another base class.
		if (fromElement) {
			ModelElementList own = element.getModelPropertyAsMetaModelElementCollection("stereotypes");
			if (own != null) {
				for (ModelElement2 candidate : own.toModelElementArray()) {
					if (candidate instanceof Stereotype && name.equals(candidate.getName())) {
						return (Stereotype) candidate;
					}
				}
			}
		}
		ModelRepository repository = element.getModelRepository();
		if (repository == null) {
			return null;
		}
		// Holds the first stereotype with the right name but another base class, returned only
		// when none fits. For an element of type T with stereotypes A(base U) then A(base T), the
		// second is returned; with only the first present, the first is returned.
		Stereotype byName = null;
		for (ModelElement2 candidate : repository.getElementsOfType("Stereotype")) {
			if (candidate instanceof Stereotype && name.equals(candidate.getName())) {
				String base = ((Stereotype) candidate).getBaseClass();
				// One made for the element's type wins over one of the same name for another type.
				if (base == null || base.equals(element.getModelType())) {
					return (Stereotype) candidate;
				}
				if (byName == null) {
					byName = (Stereotype) candidate;
				}
			}
		}
		return byName;
	}

	/** The element's value for the definition: cached, found, or made with the default value. */
	private static TaggedValue findValue(Map cache, ModelElement2 element, TaggedValueDefinition definition) {
		// The element's composite container of tagged values; null until one has been made.
		ModelElement2 owned = element.getModelPropertyAsCompositeMetaModelElement("taggedValues");
		TaggedValue cached = cache == null ? null : (TaggedValue) cache.get(definition);
		// A cached value is used only while it still belongs to the element's current container,
		// so a value that was removed or moved is looked up again.
		if (cached != null && owned != null && cached.getParent() == owned) {
			return cached;
		}
		TaggedValueContainer container = owned instanceof TaggedValueContainer ? (TaggedValueContainer) owned : null;
		if (container == null) {
			ModelRepository repository = element.getModelRepository();
			if (repository == null) {
				return null;
			}
			// The container is created and attached the first time it is needed, so building rows
			// can itself add elements to the model.
			container = (TaggedValueContainer) repository.createElement("TaggedValueContainer");
			element.setModelPropertyAsCompositeMetaModelElement("taggedValues", container);
		}
		// A value that is found keeps what it stores; only a newly made value takes the
		// definition's default.
		TaggedValue value = DetailPanel.findTaggedValue(container, definition);
		if (value == null) {
			value = (TaggedValue) container.createChild("TaggedValue", definition.getName());
			value.setDefinition(definition);
			value.setValue(definition.getDefaultValue());
		}
		if (cache != null) {
			// The cache is filled with whatever was found or made, keyed by definition.
			cache.put(definition, value);
		}
		return value;
	}

	/** The graphics resources of the row being bound (see attachHandlers). */
	private GraphicsResources rowResources;

	/**
	 * Binds a row's combo box through {@link #buildEditors}; the graphics resources tell the
	 * default binding when the panel fills its fields.
	 */
	public void attachHandlers(ModelElementSource source, ChoiceBox combo, TransactionManager lookup,
		GraphicsResources graphicsResources, Disposer listener)
	{
		// Saved and restored like editContext, so buildEditors reads this row's resources even
		// when calls nest.
		GraphicsResources previous = rowResources;
		rowResources = graphicsResources;
		try {
			// The method reference puts off getModelElement until each choice, so the element is
			// read when the user picks, not when the row is bound.
			buildEditors(source::getModelElement, combo, lookup, editContext, listener);
		} finally {
			rowResources = previous;
		}
	}

	/**
	 * Builds the editors of a value row's combo box; by default each choice the user makes (not
	 * while the panel fills its fields, nor while the edit context is locked) is written to the
	 * provider's tagged value. Subclasses bind the combo their own way.
	 */
	protected void buildEditors(BoundElementProvider provider, ChoiceBox comboBox, TransactionManager dataSource,
		EditContext editContext, Disposer disposer)
	{
		// Copied into a final local now, because the field is restored as soon as attachHandlers
		// returns; the listener keeps this row's resources.
		final GraphicsResources graphicsResources = rowResources;
		comboBox.addActionListener(e -> {
			if (graphicsResources != null && graphicsResources.isUpdating()) {
				return;
			}
			// A disposer that refuses edits, or a locked context, drops the choice without writing
			// it, although the combo still shows the new selection.
			if ((disposer != null && !disposer.canEdit()) || (editContext != null && editContext.isLocked())) {
				return;
			}
			ModelElement2 element = provider.getElement();
			Object selected = comboBox.getSelectedItem();
			// Elements that are not tagged values are ignored, and a null selection writes null.
			if (element instanceof TaggedValue) {
				writeValue((TaggedValue) element, selected == null ? null : selected.toString());
			}
		});
	}

	/**
	 * Sets the tagged value's text as one undoable step; nothing when it is unchanged.
	 */
	public static void writeValue(TaggedValue value, String text) {
		String old = value.getValue();
		// Null-safe comparison: two nulls count as equal, so writing null over a null value does
		// nothing.
		if (old == null ? text == null : old.equals(text)) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		// The batch is ended in finally, so a failing write still closes it.
		batch.begin(0);
		try {
			ModelProperty property = value.getModelPropertyByName(TaggedValue.VALUE_PROPERTY);
			if (property != null) {
				// The property is recorded in the current undo step before setValue changes it;
				// when no such property exists, the write goes ahead without that record.
				UndoManager.rememberInCurrent(property);
			}
			value.setValue(text);
		} finally {
			batch.end();
		}
	}
}
