/*
 * Collects one category per palette in the order build is called, each filled by its palette
 * through the addEntry overloads. Those overloads put a tool either straight into the category or
 * into a named group of it, created on demand. The categories are read back afterwards through
 * getModelFilters.
 */
package icons;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the toolbar categories of a diagram editor from palettes: each palette fills a
 * {@link ModelFilter} of its own with tool entries, single ones or grouped ones. An entry given no
 * category (a null filter) is not offered.
 */
public class PaletteBuilder {
	private final DiagramEditor diagramEditor;
	/**
	 * getModelFilters iterates this list directly, in build order.
	 */
	private final List<ModelFilter> filters = new ArrayList<ModelFilter>();

	public PaletteBuilder(DiagramEditor diagramEditor) {
		this.diagramEditor = diagramEditor;
	}

	/** The editor whose toolbar is built. */
	public DiagramEditor getDiagramEditor() {
		return diagramEditor;
	}

	/** Makes the category of the palette, lets the palette fill it and keeps it. */
	public ModelFilter build(AbstractPalette palette) {
		ModelFilter filter = new ModelFilter(palette.paletteKey(), palette.getTitle());
		// The filter is filled before it is kept, so a palette that throws in addItems leaves no
		// half-built category in the list.
		palette.addItems(filter, this);
		filters.add(filter);
		return filter;
	}

	/** The categories built so far, in order. */
	public Iterator getModelFilters() {
		return filters.iterator();
	}

	/** Adds a listed entry for the tool. */
	public ToolOption addEntry(Renderer tool, String label, ModelFilter filter) {
		return addEntry(tool, label, true, filter);
	}

	/**
	 * Adds an entry for the tool to the category.
	 *
	 * @param listed whether the tool gets a button on the toolbar list (tools with buttons of their
	 *               own, like the hand, are not listed)
	 * @return the entry, or null when no category was given
	 */
	public ToolOption addEntry(Renderer tool, String label, boolean listed, ModelFilter filter) {
		// With no category nothing is made or added, and callers get null.
		if (filter == null) {
			return null;
		}
		ToolOption option = new ToolOption(tool, label, listed);
		filter.addItem(option);
		return option;
	}

	/**
	 * Adds an entry for the tool as a choice of the category's group with the id (made on first
	 * use); without a group id the entry stands on its own.
	 */
	public ToolOption addEntry(String groupId, Renderer tool, String label, ModelFilter filter) {
		// A null group id falls back to a plain listed entry.
		if (groupId == null) {
			return addEntry(tool, label, filter);
		}
		if (filter == null) {
			return null;
		}
		// Group choices are always listed.
		ToolOption option = new ToolOption(tool, label, true);
		groupOf(filter, groupId).addChild(option);
		return option;
	}

	/**
	 * Adds the variants of a shape type as a group of the category: one drag tool for each key set
	 * in the mask (1, 2, 4, ...), each adjusted by the style applier for its key.
	 */
	public GroupItem addEntry(StyleApplier style, ModelFilter filter, String typeName, int keys) {
		if (filter == null) {
			return null;
		}
		GroupItem group = groupOf(filter, typeName);
		// Walks the single bits 1, 2, 4, ... up to keys; key > 0 ends the loop once the shift
		// overflows, and a negative mask yields no variants. With keys = 5 (binary 101), keys 1
		// and 4 get a variant and key 2 is skipped.
		for (int key = 1; key > 0 && key <= keys; key <<= 1) {
			if ((keys & key) != 0) {
				// Each variant is a new drag tool, and every variant in the group is labelled with
				// the type name.
				Renderer variant = new DragRenderer(typeName);
				style.applyStyle(variant, key);
				group.addChild(new ToolOption(variant, typeName, true));
			}
		}
		return group;
	}

	private GroupItem groupOf(ModelFilter filter, String groupId) {
		// Looking the group up by id first means a second entry with the same id joins the
		// existing group instead of adding a duplicate.
		GroupItem group = filter.getGroup(groupId);
		if (group == null) {
			group = new GroupItem(groupId);
			filter.addItem(group);
		}
		return group;
	}
}
