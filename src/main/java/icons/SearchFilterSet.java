/*
 * Keeps two separate collections for a grid view. One is a list of per-column filters that init
 * rebuilds from the panel's visible columns. The other holds buttons under keys in insertion
 * order, with each button's pool name and separator flag in parallel maps, so setPoolEnabled can
 * switch a whole group by pool name. apply needs a non-null controller; init accepts a null one
 * and then leaves no filters.
 */
package icons;

import java.awt.Component;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * The search filters of a grid view, one per shown column (the search looks in each of them), and
 * the view's toolbar buttons, each kept under a key in a pool ("ModelBased", "DiagramBased",
 * "Others", "Config") that the selection enables or disables as a whole.
 */
public class SearchFilterSet {
	public static final String MODEL_BASED = "ModelBased";
	public static final String DIAGRAM_BASED = "DiagramBased";
	public static final String OTHERS = "Others";
	public static final String CONFIG = "Config";

	private final List<SearchFilter> filters = new ArrayList<SearchFilter>();
	private final Map<String, AbstractButton> buttons = new LinkedHashMap<String, AbstractButton>();
	private final Map<String, String> pools = new LinkedHashMap<String, String>();
	private final Map<String, Boolean> separated = new LinkedHashMap<String, Boolean>();

	/**
	 * Makes a filter for each column the controller's view shows (its columns in model order), for
	 * the given model types; the component showing them is laid out again.
	 */
	public void init(ColumnController columns, String[] modelTypes, Component view) {
		// Clearing first makes each call replace the filters rather than add to them; a missing
		// panel leaves the list empty.
		filters.clear();
		app.GridPanel panel = columns == null ? null : columns.getPanel();
		if (panel != null) {
			ColumnMeta[] metas = panel.getVisibleColumns();
			for (int i = 0; i < metas.length; i++) {
				// Each filter gets its column's position among the visible columns, so the filter
				// at index 1 searches the second visible column.
				filters.add(new PropertySearchFilter(metas[i], i, panel.getTable(), panel.getRows(), false));
			}
		}
		if (view instanceof JComponent) {
			((JComponent) view).revalidate();
		}
	}

	/** After the model types changed: the controller lists them and the filters follow its columns. */
	public void apply(ColumnController columns, String[] modelTypes, Component view) {
		columns.setModelTypes(modelTypes);
		init(columns, modelTypes, view);
	}

	/** The filters of the columns, left to right. */
	public SearchFilter[] getFilters() {
		return filters.toArray(new SearchFilter[filters.size()]);
	}

	/**
	 * Keeps the button under the key in the pool; separated puts a separator before it in the
	 * toolbar.
	 */
	public void addButton(String key, AbstractButton button, boolean separated, String pool) {
		// Adding under a key already in use replaces the button, pool and flag, but the key keeps
		// its first place in the order, as LinkedHashMap does.
		buttons.put(key, button);
		pools.put(key, pool);
		this.separated.put(key, Boolean.valueOf(separated));
	}

	public AbstractButton getButton(String key) {
		return buttons.get(key);
	}

	/** The keys of the buttons in the order they were added. */
	public String[] getButtonKeys() {
		return buttons.keySet().toArray(new String[buttons.size()]);
	}

	public boolean isSeparated(String key) {
		return Boolean.TRUE.equals(separated.get(key));
	}

	/** Enables or disables every button of the pool. */
	public void setPoolEnabled(String pool, boolean enabled) {
		for (Map.Entry<String, String> entry : pools.entrySet()) {
			// Pool names are compared with equals, so "ModelBased" and "modelbased" are different
			// pools.
			if (entry.getValue().equals(pool)) {
				buttons.get(entry.getKey()).setEnabled(enabled);
			}
		}
	}
}
