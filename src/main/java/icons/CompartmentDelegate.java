/*
 * Stores the compartment settings in two insertion-ordered maps, keyed by the same names used for
 * saving and syncing, plus a name and an ordered entry list. A concrete subclass is made for each
 * host shape and implements the super hooks by forwarding to that shape's inherited methods. write
 * and read run the shape's part first and then add the compartment part. handlePropertyChange
 * falls back to the shape only for keys it does not own, and copyStateFrom copies the shape's
 * state before the settings. The constructor puts every INT_KEYS and FLAG_KEYS name into the maps,
 * and getInt and getFlag rely on that.
 */
package icons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the compartment settings of a {@link CompartmentHost} shape (limits, spacing and offsets
 * of the attribute and operation compartments, what their entries show, auto size, hidden, name)
 * and its compartment entries. The settings are saved with the shape, copied with it and applied
 * from a sync; the shape's own handling of those steps is reached through the super hooks, which
 * the shape implements by calling its inherited methods.
 */
public abstract class CompartmentDelegate {
	/** The names the int settings are saved and synced under, with their defaults (0: no limit). */
	private static final String[] INT_KEYS = { "attributeLimit", "operationLimit", "attributeSpacing", "operationSpacing",
			"attributeOffset", "operationOffset" };
	/** The names the flags are saved and synced under; all default to true but compartmentHidden. */
	private static final String[] FLAG_KEYS = { "attributeFill", "attributeBorder", "attributeLabel", "attributeIcon",
			"attributeType", "attributeVisibility", "attributeSignature", "attributeInitialValue", "operationFill",
			"operationBorder", "operationLabel", "operationIcon", "operationType", "operationVisibility",
			"compartmentAutoSized", "compartmentHidden", "autoLayout" };
	/**
	 * The name is both synced and saved, while the entries are only saved and read.
	 */
	private static final String COMPARTMENT_NAME = "compartmentName", ENTRIES = "compartmentEntries";

	/**
	 * Within this class it is consulted only by getVisibleIds, to ask which member elements are
	 * filtered.
	 */
	private final CompartmentHost host;
	/**
	 * Filled for every INT_KEYS name by the constructor, and keys are never removed. Being a
	 * LinkedHashMap, it makes write emit the ints in INT_KEYS order.
	 */
	private final Map<String, Integer> ints = new LinkedHashMap<String, Integer>();
	/**
	 * Likewise filled for every FLAG_KEYS name. handlePropertyChange, read and copyStateFrom only
	 * replace values under keys that already exist.
	 */
	private final Map<String, Boolean> flags = new LinkedHashMap<String, Boolean>();
	private String compartmentName;
	/**
	 * Order matters: indexOfName and findElement return the first match, and write saves the
	 * entries in this order.
	 */
	private final List<CompartmentEntry> elements = new ArrayList<CompartmentEntry>();

	public CompartmentDelegate(CompartmentHost host) {
		this.host = host;
		for (String key : INT_KEYS) {
			ints.put(key, Integer.valueOf(0));
		}
		for (String key : FLAG_KEYS) {
			// Every flag starts true except compartmentHidden, so a new compartment is shown with
			// fill, border, labels, icons, types and signatures on.
			flags.put(key, Boolean.valueOf(!"compartmentHidden".equals(key)));
		}
	}

	public CompartmentHost getHost() {
		return host;
	}

	/*
	 * Hooks to the shape's inherited behaviour
	 */

	protected abstract JsonObject superWrite(SaveContext context) throws IOException;

	protected abstract void superRead(JsonObject currentObject, LoadContext context) throws IOException, ReadException;

	protected abstract ClassFigure superGetLabelFigure();

	protected abstract boolean superHandlePropertyChange(TimeRange timeRange, ChangeContext credentials);

	protected abstract boolean superIsAutoResizable();

	protected abstract ComponentState superCopy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy);

	protected abstract void superCopyStateFrom(ComponentState figure);

	/*
	 * Settings
	 */

	private int getInt(String key) {
		// Unboxes directly, so the key must be one of INT_KEYS; any other key gets null from the
		// map and the unboxing throws.
		return ints.get(key).intValue();
	}

	private void setInt(String key, int value) {
		ints.put(key, Integer.valueOf(value));
	}

	private boolean getFlag(String key) {
		return flags.get(key).booleanValue();
	}

	/** The most attributes listed; without a limit set (0) there is none. */
	public int getAttributeLimit() {
		int limit = getAttributeLimitValue();
		// For example, a stored 0 or a negative value is reported as Integer.MAX_VALUE, so callers
		// can compare counts against it without a special case; getAttributeLimitValue gives the
		// raw value used for copying.
		return limit > 0 ? limit : Integer.MAX_VALUE;
	}

	/** The attribute limit as set, 0 for none. */
	public int getAttributeLimitValue() {
		return getInt("attributeLimit");
	}

	public void setAttributeLimit(int value) {
		setInt("attributeLimit", value);
	}

	public void setOperationLimit(int value) {
		setInt("operationLimit", value);
	}

	public int getAttributeSpacing() {
		return getInt("attributeSpacing");
	}

	public void setAttributeSpacing(int value) {
		setInt("attributeSpacing", value);
	}

	public int getOperationSpacing() {
		return getInt("operationSpacing");
	}

	public void setOperationSpacing(int value) {
		setInt("operationSpacing", value);
	}

	public int getAttributeOffset() {
		return getInt("attributeOffset");
	}

	public void setAttributeOffset(int value) {
		setInt("attributeOffset", value);
	}

	public int getOperationOffset() {
		return getInt("operationOffset");
	}

	public void setOperationOffset(int value) {
		setInt("operationOffset", value);
	}

	public boolean isAttributeFillEnabled() {
		return getFlag("attributeFill");
	}

	public boolean isAttributeBorderEnabled() {
		return getFlag("attributeBorder");
	}

	public boolean isAttributeLabelVisible() {
		return getFlag("attributeLabel");
	}

	public boolean isAttributeIconVisible() {
		return getFlag("attributeIcon");
	}

	public boolean isAttributeTypeVisible() {
		return getFlag("attributeType");
	}

	public boolean isAttributeVisibilityShown() {
		return getFlag("attributeVisibility");
	}

	public boolean isAttributeSignatureShown() {
		return getFlag("attributeSignature");
	}

	public boolean isAttributeInitialValueShown() {
		return getFlag("attributeInitialValue");
	}

	public boolean isOperationFillEnabled() {
		return getFlag("operationFill");
	}

	public boolean isOperationBorderEnabled() {
		return getFlag("operationBorder");
	}

	public boolean isOperationLabelVisible() {
		return getFlag("operationLabel");
	}

	public boolean isOperationIconVisible() {
		return getFlag("operationIcon");
	}

	public boolean isOperationTypeVisible() {
		return getFlag("operationType");
	}

	public boolean isOperationVisibilityShown() {
		return getFlag("operationVisibility");
	}

	public boolean isCompartmentAutoSized() {
		return getFlag("compartmentAutoSized");
	}

	public boolean isCompartmentHidden() {
		return getFlag("compartmentHidden");
	}

	/** Whether the compartments are laid out by the shape (top to bottom). */
	public boolean isAutoLayout() {
		return getFlag("autoLayout");
	}

	public String getCompartmentName() {
		return compartmentName;
	}

	public void setCompartmentName(String name) {
		this.compartmentName = name;
	}

	/** The shape follows its compartments' size while they are auto sized, else its own rule. */
	public boolean isAutoResizable() {
		// Either condition is enough: auto-sized compartments make the shape resizable even when
		// it would not resize on its own.
		return isCompartmentAutoSized() || superIsAutoResizable();
	}

	public ClassFigure getLabelFigure() {
		return superGetLabelFigure();
	}

	/*
	 * Entries
	 */

	public CompartmentEntry[] getElements() {
		return elements.toArray(new CompartmentEntry[elements.size()]);
	}

	public void setElements(CompartmentEntry[] beans) {
		// Replaces the whole list. A null array leaves it empty and null slots are skipped, so the
		// list never holds null.
		elements.clear();
		if (beans != null) {
			for (CompartmentEntry bean : beans) {
				if (bean != null) {
					elements.add(bean);
				}
			}
		}
	}

	/** Appends the entry; false when it is null or already listed. */
	public boolean addElement(CompartmentEntry newBean) {
		// Duplicates are judged with equals through contains.
		if (newBean == null || elements.contains(newBean)) {
			return false;
		}
		return elements.add(newBean);
	}

	public boolean removeElement(CompartmentEntry bean) {
		return elements.remove(bean);
	}

	public CompartmentEntry getElementAt(int index) {
		return elements.get(index);
	}

	public int getElementCount() {
		return elements.size();
	}

	public int indexOfElement(CompartmentEntry element) {
		return elements.indexOf(element);
	}

	/** The index of the first entry with the name, or -1. */
	public int indexOfName(String name) {
		for (int i = 0; i < elements.size(); i++) {
			String entryName = elements.get(i).getName();
			// The comparison handles null: a null name matches an entry whose name is null.
			if (name == null ? entryName == null : name.equals(entryName)) {
				return i;
			}
		}
		return -1;
	}

	/** The entry with the name; when there is none, a new entry appended if asked for, else null. */
	public CompartmentEntry findElement(String name, boolean createIfRequired) {
		// For example, with entries [a, b], findElement(b, false) returns the second entry, and
		// findElement(c, true) appends a new entry named c at index 2 and returns it.
		int index = indexOfName(name);
		if (index >= 0) {
			return elements.get(index);
		}
		if (!createIfRequired) {
			return null;
		}
		CompartmentEntry entry = new CompartmentEntry(name);
		elements.add(entry);
		return entry;
	}

	/** The ids of the selected entries. */
	public String[] getSelectionIds() {
		List<String> ids = new ArrayList<String>();
		for (CompartmentEntry entry : elements) {
			// Entries without an id are skipped even when they are selected, so the result can be
			// shorter than the selection.
			if (entry.isSelected() && entry.getId() != null) {
				ids.add(entry.getId());
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	/** The ids of the entries shown: those whose member the host does not hide. */
	public String[] getVisibleIds() {
		List<String> ids = new ArrayList<String>();
		for (CompartmentEntry entry : elements) {
			// An entry needs an id. It is then visible unless it has a member element that
			// host.isFilteredElement reports as filtered; an entry with no element is always kept.
			if (entry.getId() != null && (entry.getElement() == null || !host.isFilteredElement(entry.getElement()))) {
				ids.add(entry.getId());
			}
		}
		return ids.toArray(new String[ids.size()]);
	}

	/*
	 * Sync, persistence and copying
	 */

	/** Applies a change of a compartment setting here; other changes go to the shape. */
	public boolean handlePropertyChange(TimeRange timeRange, ChangeContext credentials) {
		String key = timeRange.getPropertyName();
		Object value = timeRange.getNewValue();
		// The type checks keep wrong kinds out of the maps. For example, a Long 5 for
		// attributeSpacing is stored as the int 5, while a String for that key falls through to
		// the shape.
		if (ints.containsKey(key) && value instanceof Number) {
			setInt(key, ((Number) value).intValue());
			return true;
		}
		if (flags.containsKey(key) && value instanceof Boolean) {
			flags.put(key, (Boolean) value);
			return true;
		}
		// A null value clears the name; only null or a String reaches the cast.
		if (COMPARTMENT_NAME.equals(key) && (value == null || value instanceof String)) {
			setCompartmentName((String) value);
			return true;
		}
		// Keys the delegate does not own, and owned keys whose value has the wrong type, go to the
		// shape's inherited handling.
		return superHandlePropertyChange(timeRange, credentials);
	}

	/** The shape's saved object with the compartment settings and entry names added. */
	public JsonObject write(SaveContext context) throws IOException {
		// The shape writes first, and the compartment settings are then added to the same object
		// it returned.
		JsonObject state = superWrite(context);
		for (Map.Entry<String, Integer> e : ints.entrySet()) {
			// The ints are stored as Long values, and read turns them back with asInt.
			state.put(e.getKey(), Long.valueOf(e.getValue().longValue()), false);
		}
		for (Map.Entry<String, Boolean> e : flags.entrySet()) {
			state.put(e.getKey(), e.getValue(), false);
		}
		// A null name writes nothing, so on read the delegate keeps whatever name it already had.
		if (compartmentName != null) {
			state.put(COMPARTMENT_NAME, compartmentName, false);
		}
		// An empty list writes no entries array, and on read that absence leaves the current
		// entries as they are instead of clearing them.
		if (!elements.isEmpty()) {
			JsonValue[] entries = new JsonValue[elements.size()];
			for (int i = 0; i < entries.length; i++) {
				CompartmentEntry entry = elements.get(i);
				JsonValue value = new JsonValue("entry");
				// Only each entry's id and name are saved, so read rebuilds entries that carry
				// just these two, with no selection or member element.
				value.setArray(new JsonValue[] { new JsonValue("id", entry.getId()), new JsonValue("name", entry.getName()) });
				entries[i] = value;
			}
			state.addValue(ENTRIES).setArray(entries);
		}
		return state;
	}

	/** Reads what {@link #write} wrote; missing settings keep their values. */
	public void read(JsonObject currentObject, LoadContext context) throws IOException, ReadException {
		// The shape reads first, as in write, and each setting below is overwritten only when its
		// key is present with a value.
		superRead(currentObject, context);
		for (String key : INT_KEYS) {
			JsonValue value = currentObject.get(key);
			if (value != null && value.hasValue()) {
				setInt(key, value.asInt());
			}
		}
		for (String key : FLAG_KEYS) {
			JsonValue value = currentObject.get(key);
			if (value != null && value.hasValue()) {
				flags.put(key, Boolean.valueOf(value.asBoolean()));
			}
		}
		JsonValue name = currentObject.get(COMPARTMENT_NAME);
		if (name != null && name.hasValue()) {
			compartmentName = name.getString();
		}
		JsonValue entries = currentObject.get(ENTRIES);
		if (entries != null && entries.hasValue()) {
			// A present entries array replaces the whole list, in the saved order.
			elements.clear();
			for (JsonValue item : entries.getArray()) {
				JsonValue itemName = item.get("name");
				JsonValue itemId = item.get("id");
				// A missing name or id becomes null on the new entry.
				CompartmentEntry entry = new CompartmentEntry(itemName == null ? null : itemName.getString());
				entry.setId(itemId == null ? null : itemId.getString());
				elements.add(entry);
			}
		}
	}

	public ComponentState copy(CopyContext copyContext, ModelRepository modelRepository, boolean deepCopy) {
		// Copying is left wholly to the shape's inherited copy, and nothing from the delegate is
		// added here.
		return superCopy(copyContext, modelRepository, deepCopy);
	}

	/** Takes the figure's state as the shape does, and its compartment settings when it has a delegate too. */
	public void copyStateFrom(ComponentState figure) {
		superCopyStateFrom(figure);
		// Only a ClassifierShape source supplies settings; with other figures the settings stay as
		// they were. The raw values are copied, for example an attribute limit of 0 rather than
		// the MAX_VALUE that getAttributeLimit reports, so "no limit" stays 0.
		if (figure instanceof ClassifierShape) {
			ClassifierShape other = (ClassifierShape) figure;
			setAttributeLimit(other.getAttributeLimitValue());
			setAttributeSpacing(other.getAttributeSpacing());
			setOperationSpacing(other.getOperationSpacing());
			setAttributeOffset(other.getAttributeOffset());
			setOperationOffset(other.getOperationOffset());
			flags.put("attributeFill", Boolean.valueOf(other.isAttributeFillEnabled()));
			flags.put("attributeBorder", Boolean.valueOf(other.isAttributeBorderEnabled()));
			flags.put("attributeLabel", Boolean.valueOf(other.isAttributeLabelVisible()));
			flags.put("attributeIcon", Boolean.valueOf(other.isAttributeIconVisible()));
			flags.put("attributeType", Boolean.valueOf(other.isAttributeTypeVisible()));
			flags.put("attributeVisibility", Boolean.valueOf(other.isAttributeVisibilityShown()));
			flags.put("attributeSignature", Boolean.valueOf(other.isAttributeSignatureShown()));
			flags.put("attributeInitialValue", Boolean.valueOf(other.isAttributeInitialValueShown()));
			flags.put("operationFill", Boolean.valueOf(other.isOperationFillEnabled()));
			flags.put("operationBorder", Boolean.valueOf(other.isOperationBorderEnabled()));
			flags.put("operationLabel", Boolean.valueOf(other.isOperationLabelVisible()));
			flags.put("operationIcon", Boolean.valueOf(other.isOperationIconVisible()));
			flags.put("operationType", Boolean.valueOf(other.isOperationTypeVisible()));
			flags.put("operationVisibility", Boolean.valueOf(other.isOperationVisibilityShown()));
			flags.put("compartmentAutoSized", Boolean.valueOf(other.isCompartmentAutoSized()));
			flags.put("compartmentHidden", Boolean.valueOf(other.isCompartmentHidden()));
			flags.put("autoLayout", Boolean.valueOf(other.isAutoLayout()));
		}
	}
}
