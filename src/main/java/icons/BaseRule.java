/*
 * Base of a rule that converts one kind of model element between an XML file and a model. Writing
 * goes through apply and addStereotype on the output. Reading goes through init, prepare, lookup,
 * repair and check, most of which have defaults a subclass can override. The protected read
 * helpers all look a key up through readAttr, which tries the attribute first and then a child's
 * text, and they turn missing or bad values into nulls or defaults instead of errors.
 */
package icons;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Converts the elements of one kind between a file and a model. Writing calls {@link #apply};
 * reading calls {@link #init} for each node, {@link #prepare} before an element is completed,
 * {@link #repair} to complete it, and {@link #check} once everything is read.
 */
public abstract class BaseRule {

	/** Writes what the element contributes besides its properties. */
	public abstract void apply(ModelElement2 target, XmlElement xml, ConversionScope scope, ConversionTarget peer,
			Collection diagramLookups, Map diagramMaps);

	/** Reads what a node carries besides the element's properties; by default nothing. */
	public void init(XmlElement xml, ValidationContext context, RuleContext rule) {
	}

	/** Whether the read element is completed; by default every element that was made. */
	public boolean prepare(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule) {
		// Only a null target, meaning nothing was made, skips completion.
		return target != null;
	}

	/**
	 * The element already in the model that a read node stands for, so that it is updated
	 * instead of made again; null makes a new one. By default the element with the node's id when
	 * it is of the node's type (any type when none is given).
	 */
	public ModelElement2 lookup(String id, String type, String key, XmlElement xml, ModelElement2 owner,
			ElementSpec spec, ModelProperty property, ValidationContext context, RuleContext rule) {
		// Without an id or a repository to search, the node always leads to a new element.
		if (id == null || rule.getRepository() == null) {
			return null;
		}
		ModelElement2 element = rule.getRepository().findById(id);
		// A found element of another model type is not reused, so a new one is made: type "Class"
		// never matches an element whose type is "Actor".
		return element != null && (type == null || type.equals(element.getModelType())) ? element : null;
	}

	/** Completes a read element. */
	public abstract void repair(XmlElement xml, ModelElement2 target, ValidationContext context, RuleContext rule);

	/** Called once everything is read; by default runs the context's queued checks. */
	public void check(ValidationContext context, RuleContext rule) {
		context.runChecks();
	}

	/** The rule's name, for messages. */
	public String getName() {
		return getClass().getSimpleName();
	}

	/**
	 * Set only through setType, so it stays null unless a subclass chooses a type.
	 */
	private String type;

	/** The model type the rule makes, or null when it chose none. */
	public String getType() {
		return type;
	}

	/** Chooses the model type the rule makes. */
	protected void setType(String type) {
		this.type = type;
	}

	/** Writes the stereotype into the output, once per name. */
	protected void addStereotype(String name, ConversionTarget target) {
		XmlElement root = target.getRoot();
		// Searches the existing Stereotype children by name, so writing the same stereotype twice
		// adds only one child; a child without a name attribute never matches.
		for (Iterator<XmlElement> it = root.getChildren("Stereotype"); it.hasNext();) {
			if (name.equals(it.next().getAttribute("name", (String) null))) {
				return;
			}
		}
		target.addElement("Stereotype").setAttribute("name", name);
	}

	/** Records the stereotype as used by the file being read. */
	protected void addStereotype(String name, RuleContext rule) {
		rule.addStereotypeName(name);
	}

	/**
	 * The value of the node's attribute of that name, else the text of its child of that name,
	 * else null.
	 */
	protected static String readAttr(String key, XmlElement xml) {
		String value = xml.getAttribute(key, (String) null);
		// The child is read only when the attribute is absent; an empty attribute is returned as
		// it is.
		if (value == null && xml.getChild(key) != null) {
			value = xml.getText(key);
		}
		return value;
	}

	/** Same as {@link #readAttr}; optional values are simply missing (null). */
	protected String readString(String key, XmlElement xml, RuleContext rule) {
		return readAttr(key, xml);
	}

	/** The value read, or the default when the node has none. */
	protected String readString(String key, XmlElement xml, String defaultValue, RuleContext rule) {
		String value = readAttr(key, xml);
		return value == null ? defaultValue : value;
	}

	/** The number read, or the default when the node has none or it is not a number. */
	protected static int readInt(String key, XmlElement xml, int defaultValue) {
		String value = readAttr(key, xml);
		if (value != null) {
			try {
				// Surrounding spaces are allowed, so " 42 " reads as 42; "4x", or a number beyond
				// the int range, throws and gives the default.
				return Integer.parseInt(value.trim());
			} catch (NumberFormatException e) {
				// keeps the default
			}
		}
		return defaultValue;
	}

	/** The flag read ("true" in any case is true), or the default when the node has none. */
	protected static boolean readBoolean(String key, XmlElement xml, boolean defaultValue) {
		String value = readAttr(key, xml);
		// After trimming, anything other than "true" in any case reads as false, an empty value
		// included; only a missing value gives the default.
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	/**
	 * The values of a list: the texts (or "name" attributes) of the children of the node's child
	 * of that name, or the comma-separated parts of the attribute of that name; empty when none.
	 */
	protected static String[] readStrings(String key, XmlElement xml) {
		List<String> values = new ArrayList<String>();
		XmlElement list = xml.getChild(key);
		// A child of that name wins: when it exists the attribute is not read, even if the child
		// has no items.
		if (list != null) {
			for (Iterator<XmlElement> it = list.childIterator(); it.hasNext();) {
				XmlElement item = it.next();
				String value = item.getAttribute("name", (String) null);
				// An item's name attribute is used before its text, and items with neither, or
				// with an empty value, are dropped.
				if (value == null) {
					value = item.getText();
				}
				if (value != null && value.length() > 0) {
					values.add(value);
				}
			}
		} else {
			String value = xml.getAttribute(key, (String) null);
			if (value != null) {
				// Blank parts are dropped and the others trimmed, so "a, ,b" gives [a, b].
				for (String part : value.split(",")) {
					if (part.trim().length() > 0) {
						values.add(part.trim());
					}
				}
			}
		}
		return values.toArray(new String[values.size()]);
	}
}
