/*
 * Migrates wireframe states (WFDState elements) to explicit format and color properties in two
 * passes. The first pass parses each state and walks its JSON tree with migrateNode, moving legacy
 * fill colors into backgroundColor, fontColor or borderColor, setting hasFormat, saving states
 * that changed and recording every nested node by id in a WireframeGroup. Groups are then linked
 * to parent groups by the record's parent id. The second pass, migrateTree, runs from each root
 * group down and gives text fields a font and fontColor taken from the node itself or from the
 * same-id node in an ancestor state, so it needs those links first.
 */
package icons;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class WireframeSupport extends ProjectMigration {

	@Override
	protected String getVersionDate() {
		return "20140912";
	}

	public String getDescription() {
		return "wireframe support color";
	}

	@Override
	protected void migrate(Transaction f, ConversionLog log, MigrationOptions opts) throws Exception {
		// update wireframe group first
		ElementRecord[] wireframes = f.getElements().findByType("WFDState");
		if (wireframes != null) {
			// Keyed by record id so that each state's parent id can be looked up below.
			HashMap wireframeGroupsByName = new HashMap();
			for (ElementRecord wireframe : wireframes) {
				JsonObject model = parseModel(wireframe.getContent());
				WireframeGroup group = new WireframeGroup(this, wireframe, model);
				wireframeGroupsByName.put(wireframe.getId(), group);
				// migrate nodes first
				if (migrateNode(model, group)) {
					wireframe.setContent(serializeModel(model));
					saveElement(f, wireframe, log);
				}
			}
			// build parent child relation
			ArrayList noParent = new ArrayList();
			for (Iterator iter = wireframeGroupsByName.values().iterator(); iter.hasNext();) {
				WireframeGroup group = (WireframeGroup)iter.next();
				// A state whose parent id matches no WFDState in the map becomes a root and starts
				// its own walk.
				WireframeGroup g2 = (WireframeGroup)wireframeGroupsByName.get(group.element.getParentId());
				if (g2 != null) {
					group.parent = g2;
					g2.children.add(group);
				}
				else {
					noParent.add(group);
				}
			}
			// Second pass: each root's walk handles its own group first, then its descendants.
			for (Iterator ci = noParent.iterator(); ci.hasNext();) {
				WireframeGroup group = (WireframeGroup)ci.next();
				migrateTree(group, f, log);
			}
		}
	}

	/**
	 * Returns true if this object or any object nested in it was changed. Each object is
	 * registered in g under its id, so a later object with the same id replaces the earlier one.
	 * The type-specific branches move an old fill color to its new key, and the hasFont check
	 * below applies to every type.
	 */
	private boolean migrateNode(JsonObject root, WireframeGroup g) {
		boolean b = false;
		WireframeNode nrecord = new WireframeNode(this, root);
		nrecord.parent = g;
		g.nodesByName.put(root.getId(), nrecord);
		if ("WFDesktopPanel".equals(root.getType()) || "WFWebPanel".equals(root.getType())) {
			JsonValue hasModel_ = root.getValue("hasModel");
			// A missing hasModel counts as false here, unlike readBoolean, which falls back to the
			// type's default.
			boolean hasModel = hasModel_ != null && hasModel_.booleanValue();
			if (hasModel) {
				setBooleanProperty(root, "hasFormat", true);
				b = true;
			}
			JsonValue panelFill = root.getValue("panelFillColor");
			if (panelFill != null) {
				if (panelFill.hasValue()) {
					Object v = panelFill.rawValue();
					// Only a Long value is carried over, narrowed with intValue: 4281558681
					// (0xFF336699) becomes -13408615. Any other value, or none, is dropped, but
					// the old key is still removed and the change reported.
					if (v instanceof Long) {
						setIntProperty(root, "backgroundColor", ((Long)v).intValue());
					}
				}
				root.removeValue("panelFillColor");
				b = true;
			}
		}
		else if ("WFWebLabel".equals(root.getType())) {
			JsonValue hasModel_ = root.getValue("hasModel");
			boolean hasModel = hasModel_ != null && hasModel_.booleanValue();
			if (hasModel) {
				setBooleanProperty(root, "hasFormat", true);
				b = true;
			}
			JsonValue textFill = root.getValue("labelFillColor");
			if (textFill != null) {
				if (textFill.hasValue()) {
					Object v = textFill.rawValue();
					if (v instanceof Long) {
						setIntProperty(root, "fontColor", ((Long)v).intValue());
					}
				}
				root.removeValue("labelFillColor");
				b = true;
			}
		}
		else if ("WFDLine".equals(root.getType())) {
			JsonValue hasModel_ = root.getValue("hasModel");
			boolean hasModel = hasModel_ != null && hasModel_.booleanValue();
			if (hasModel) {
				setBooleanProperty(root, "hasFormat", true);
				b = true;
			}
			JsonValue lineFill = root.getValue("shapeFillColor");
			if (lineFill != null) {
				if (lineFill.hasValue()) {
					Object v = lineFill.rawValue();
					if (v instanceof Long) {
						setIntProperty(root, "borderColor", ((Long)v).intValue());
					}
				}
				else if (hasModel) {
					setIntProperty(root, "borderColor", 0xffeaeaea);
				}
				root.removeValue("shapeFillColor");
				b = true;
			}
			else if (hasModel) {
				setIntProperty(root, "borderColor", 0xffeaeaea);
				b = true;
			}
		}
		else if ("WFDOval".equals(root.getType()) || "WFDPolygon".equals(root.getType()) || "WFDRectangle".equals(root.getType())) {
			JsonValue hasModel_ = root.getValue("hasModel");
			boolean hasModel = hasModel_ != null && hasModel_.booleanValue();
			if (hasModel) {
				setBooleanProperty(root, "hasFormat", true);
				b = true;
			}
			JsonValue fillColor = root.getValue("shapeFillColor");
			if (fillColor != null) {
				if (fillColor.hasValue()) {
					Object v = fillColor.rawValue();
					if (v instanceof Long) {
						setIntProperty(root, "backgroundColor", ((Long)v).intValue());
					}
				}
				root.removeValue("shapeFillColor");
				b = true;	
			}
		}

		// Runs for every node type, including the branches above, so any node with its own font is
		// marked as formatted.
		JsonValue hasFont_ = root.getValue("hasFont");
		boolean hasFont = hasFont_ != null && hasFont_.booleanValue();
		if (hasFont) {
			setBooleanProperty(root, "hasFormat", true);
			b = true;
		}

		JsonValue[] vm = root.getValues();
		if (vm != null) {
			for (JsonValue v : vm) {
				Object v_ = v.rawValue();
				if (v_ instanceof JsonObject) {
					// |= does not short-circuit, so every nested object is still visited and
					// registered after a change was found; array elements are checked directly,
					// but arrays inside arrays are not searched.
					b |= migrateNode((JsonObject)v_, g);
				}
				else if (v_ instanceof Object[]) {
					for (Object nv : (Object[])v_) {
						if (nv instanceof JsonObject) {
							b |= migrateNode((JsonObject)nv, g);
						}
					}
				}
			}
		}
		return b;
	}
	
	/**
	 * Checks every registered node of the group, handling only Android, iOS and web text fields,
	 * and saves the group's element once if any of them changed. The saved text comes from
	 * g.model, the object the first pass already edited. Child groups are handled after their
	 * parent.
	 */
	private void migrateTree(WireframeGroup g, Transaction f, ConversionLog log) throws Exception {
		boolean modified = false;
		for (Iterator iter = g.nodesByName.values().iterator(); iter.hasNext();) {
			WireframeNode n = (WireframeNode)iter.next();
			String nt = n.element.getType();
			if ("WFAndroidTextField".equals(nt)) {
				modified |= migrateAndroidTextField(n);
			}
			else if ("WFIOSTextField".equals(nt)) {
				modified |= migrateIOSTextField(n);
			}
			else if ("WFWebTextField".equals(nt)) {
				modified |= migrateWebTextField(n);
			}
		}
		if (modified) {
			ElementRecord e = g.element;
			e.setContent(serializeModel(g.model));
			saveElement(f, e, log);
		}
		for (Iterator iter = g.children.iterator(); iter.hasNext();) {
			WireframeGroup c = (WireframeGroup)iter.next();
			migrateTree(c, f, log);
		}
	}

	/**
	 * Acts only when the node has a font or a model, counting type defaults, and both a font
	 * source and a model source are found; otherwise nothing changes. A node without its own font
	 * gets the source's name, style and size plus hasFont true, and fontColor then comes from the
	 * model source's text and fieldType.
	 */
	private boolean migrateAndroidTextField(WireframeNode n) {
		boolean b = false;
		boolean hasFont = readBoolean(n.element, "hasFont");
		// instance has font
		// instance has model
		boolean hasModel = readBoolean(n.element, "hasModel");
		if (hasFont || hasModel) {
			JsonObject fontSrc = findFontSource(n);
			JsonObject modelSrc = findModelSource(n);
			if (fontSrc != null && modelSrc != null) {
				// copy font from fontSrc to the node
				if (!hasFont) {
					String fontName = readString(fontSrc, "fontName");
					int fontStyle = readInt(fontSrc, "fontStyle");
					int fontSize = readInt(fontSrc, "fontSize");
					setBooleanProperty(n.element, "hasFont", true);
					setStringProperty(n.element, "fontName", fontName);
					setIntProperty(n.element, "fontStyle", fontStyle);
					setIntProperty(n.element, "fontSize", fontSize);
				}
				// set font color
				String text = readString(modelSrc, "text");
				int fieldType = readInt(modelSrc, "fieldType");
				int c = AndroidTextField.textColorFor(text, fieldType).getRGB();
				setIntProperty(n.element, "fontColor", c);
				b = true;
			}
		}
		return b;
	}

	/**
	 * Same steps as the Android case, except fontColor comes from SearchField.placeholderColor
	 * with the model source's text and placeholder.
	 */
	private boolean migrateIOSTextField(WireframeNode n) {
		boolean b = false;
		boolean hasFont = readBoolean(n.element, "hasFont");
		// instance has font
		// instance has model
		boolean hasModel = readBoolean(n.element, "hasModel");
		if (hasFont || hasModel) {
			JsonObject fontSrc = findFontSource(n);
			JsonObject modelSrc = findModelSource(n);
			if (fontSrc != null && modelSrc != null) {
				// copy font from fontSrc to the node
				if (!hasFont) {
					String fontName = readString(fontSrc, "fontName");
					int fontStyle = readInt(fontSrc, "fontStyle");
					int fontSize = readInt(fontSrc, "fontSize");
					setBooleanProperty(n.element, "hasFont", true);
					setStringProperty(n.element, "fontName", fontName);
					setIntProperty(n.element, "fontStyle", fontStyle);
					setIntProperty(n.element, "fontSize", fontSize);
				}
				// set font color
				String text = readString(modelSrc, "text");
				String placeHolderText = readString(modelSrc, "placeholder");
				int c = SearchField.placeholderColor(text, placeHolderText).getRGB();
				setIntProperty(n.element, "fontColor", c);
				b = true;
			}
		}
		return b;
	}

	/**
	 * Same steps again, with fontColor from WebTextField.textColorFor using the model source's
	 * text and placeholder.
	 */
	private boolean migrateWebTextField(WireframeNode n) {
		boolean b = false;
		boolean hasFont = readBoolean(n.element, "hasFont");
		// instance has font
		// instance has model
		boolean hasModel = readBoolean(n.element, "hasModel");
		if (hasFont || hasModel) {
			JsonObject fontSrc = findFontSource(n);
			JsonObject modelSrc = findModelSource(n);
			if (fontSrc != null && modelSrc != null) {
				// copy font from fontSrc to the node
				if (!hasFont) {
					String fontName = readString(fontSrc, "fontName");
					int fontStyle = readInt(fontSrc, "fontStyle");
					int fontSize = readInt(fontSrc, "fontSize");
					setBooleanProperty(n.element, "hasFont", true);
					setStringProperty(n.element, "fontName", fontName);
					setIntProperty(n.element, "fontStyle", fontStyle);
					setIntProperty(n.element, "fontSize", fontSize);
				}
				// set font color
				String text = readString(modelSrc, "text");
				String placeHolderText = readString(modelSrc, "placeholder");
				int c = WebTextField.textColorFor(text, placeHolderText).getRGB();
				setIntProperty(n.element, "fontColor", c);
				b = true;
			}
		}
		return b;
	}

	/**
	 * Returns the node itself if its hasFont is true, counting the type default; otherwise it
	 * repeats the check on the same-id node in the enclosing state's group. For a node in state C
	 * with hasFont false whose parent state B holds a same-id node with hasFont true, B's node is
	 * returned. It returns null at a root group or when the parent group has no node with that id.
	 */
	private JsonObject findFontSource(WireframeNode n) {
		JsonObject fontSrc = null;
		if (readBoolean(n.element, "hasFont")) {
			fontSrc = n.element;
		}
		else {
			// n.parent is the node's own group, so n.parent.parent is the group of the enclosing
			// state.
			WireframeGroup parentGroup = n.parent.parent;
			if (parentGroup != null) {
				WireframeNode pf = (WireframeNode)parentGroup.nodesByName.get(n.element.getId());
				if (pf != null) {
					fontSrc = findFontSource(pf);
				}
			}
		}
		return fontSrc;
	}

	/**
	 * Same walk as findFontSource, keyed on hasModel instead of hasFont.
	 */
	private JsonObject findModelSource(WireframeNode n) {
		JsonObject modelSrc = null;
		if (readBoolean(n.element, "hasModel")) {
			modelSrc = n.element;
		}
		else {
			WireframeGroup parentGroup = n.parent.parent;
			if (parentGroup != null) {
				WireframeNode pf = (WireframeNode)parentGroup.nodesByName.get(n.element.getId());
				if (pf != null) {
					modelSrc = findModelSource(pf);
				}
			}
		}
		return modelSrc;
	}

	/**
	 * When the key is missing or valueless, the default for the object's type from ModelDefaults
	 * is used, and it must be a Boolean.
	 */
	private boolean readBoolean(JsonObject model, String name) {
		JsonValue b = model.getValue(name);
		if (b != null && b.hasValue()) {
			return b.booleanValue();
		}
		return ((Boolean)ModelDefaults.getDefaultValue(model.getType(), name)).booleanValue();
	}

	private String readString(JsonObject model, String name) {
		JsonValue s = model.getValue(name);
		if (s != null && s.hasValue()) {
			return s.stringValue();
		}
		return (String)ModelDefaults.getDefaultValue(model.getType(), name);
	}

	private int readInt(JsonObject model, String name) {
		JsonValue i = model.getValue(name);
		if (i != null && i.hasValue()) {
			return i.intValue();
		}
		// Same fallback as readBoolean; the default must be a Long, narrowed with intValue.
		return ((Long)ModelDefaults.getDefaultValue(model.getType(), name)).intValue();
	}
}
