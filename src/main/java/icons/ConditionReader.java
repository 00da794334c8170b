/*
 * read stores the template, then runs two chains of hooks. The creation chain ends in a plain
 * Condition2, and the configuration chain ends in doing nothing. A subclass that overrides a hook
 * replaces every hook after it in that chain. The attribute helpers turn XmlElement attributes
 * into Boolean, Integer or String values, and the list helpers split comma-separated text; many
 * helpers are aliases of one another.
 */
package icons;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Builds the condition for one element of a report template. {@link TemplateLoader} creates a
 * reader for the element's name and calls {@link #read}, which creates the condition and
 * configures it from the element's attributes.
 * <p>
 * Readers name their two steps in several ways (createCondition, createHandler,
 * createRenderer, createState or createElement to create; configure, readCondition, readConfig,
 * loadHandler, loadSettings or applyAttributes to configure). Each name defaults to the next, so a reader
 * overrides the pair it uses.
 */
public class ConditionReader {

	/** The template being built, while {@link #read} runs. */
	protected TemplateInfo template;

	/** Creates the condition for the element and configures it; null drops the element. */
	public Condition2 read(XmlElement element, TemplateInfo template) {
		// Set before either chain runs, so every hook can see it. It stays set after read returns
		// and is replaced by the next call.
		this.template = template;
		Condition2 condition = createCondition();
		// Because of this check, configuring hooks never receive a null condition.
		if (condition != null) {
			configure(condition, element);
		}
		return condition;
	}

	// ---------------------------------------------------------------- creating

	protected Condition2 createCondition() {
		return createHandler();
	}

	protected Condition2 createHandler() {
		return createRenderer();
	}

	protected Condition2 createRenderer() {
		return createState();
	}

	protected Condition2 createState() {
		return createElement();
	}

	/** The last of the creation hooks: a plain condition that passes sources to its children. */
	protected Condition2 createElement() {
		return new Condition2();
	}

	// ---------------------------------------------------------------- configuring

	protected void configure(Condition2 condition, XmlElement element) {
		readCondition(condition, element);
	}

	protected void readCondition(Condition2 condition, XmlElement element) {
		readConfig(condition, element);
	}

	protected void readConfig(Condition2 condition, XmlElement element) {
		loadHandler(condition, element);
	}

	protected void loadHandler(Condition2 condition, XmlElement element) {
		loadSettings(condition, element);
	}

	protected void loadSettings(Condition2 condition, XmlElement element) {
		applyAttributes(condition, element);
	}

	/** The last of the configuring hooks: reads nothing. */
	protected void applyAttributes(Condition2 condition, XmlElement element) {
	}

	// ---------------------------------------------------------------- attribute helpers

	/** The attribute as a Boolean, or null when it is missing. */
	public Boolean readValue(XmlElement element, String name) {
		String value = element.getAttribute(name);
		// Boolean.valueOf treats only "true", in any letter case, as true, so "yes" or "1" read as
		// false; surrounding spaces are trimmed first.
		return value == null ? null : Boolean.valueOf(value.trim());
	}

	/** The attribute as a Boolean, or the default when it is missing. */
	public Boolean readValue(XmlElement element, String name, Boolean defaultValue) {
		Boolean value = readValue(element, name);
		// Only a missing attribute falls back to the default; a present value that is not "true"
		// is already false.
		return value != null ? value : defaultValue;
	}

	public String readValue(XmlElement element, String name, String defaultValue) {
		return element.getAttribute(name, defaultValue);
	}

	public Boolean readBoolean(XmlElement element, String name) {
		return readValue(element, name);
	}

	public Boolean readBoolean(XmlElement element, String name, Boolean defaultValue) {
		return readValue(element, name, defaultValue);
	}

	public Boolean getBooleanAttribute(XmlElement element, String name) {
		return readValue(element, name);
	}

	/** The attribute as an Integer, or null when it is missing or not a number. */
	public Integer getIntegerAttribute(XmlElement element, String name) {
		String value = element.getAttribute(name);
		if (value == null) {
			return null;
		}
		try {
			// For example, " 12 " gives 12 and "1.5" gives null.
			return Integer.valueOf(value.trim());
		}
		catch (NumberFormatException e) {
			return null;
		}
	}

	public String readString(XmlElement element, String name, String defaultValue) {
		return element.getAttribute(name, defaultValue);
	}

	public String readAttribute(XmlElement element, String name, String defaultValue) {
		return element.getAttribute(name, defaultValue);
	}

	public String getAttribute(XmlElement element, String name, String defaultValue) {
		return element.getAttribute(name, defaultValue);
	}

	/**
	 * Splits a comma-separated list into its trimmed, non-empty entries: "a, b,,c" gives
	 * {"a", "b", "c"}. A null list gives null.
	 */
	public static String[] parseList(String list) {
		if (list == null) {
			return null;
		}
		List<String> result = new ArrayList<String>();
		// StringTokenizer already skips the empty gaps between commas. The length check below
		// drops entries made only of spaces, so "a, ,b" gives {"a", "b"}.
		StringTokenizer tokens = new StringTokenizer(list, ",");
		while (tokens.hasMoreTokens()) {
			String token = tokens.nextToken().trim();
			if (token.length() > 0) {
				result.add(token);
			}
		}
		// Text with no entries, such as "" or ",,", gives an empty array, not null.
		return result.toArray(new String[result.size()]);
	}

	public static String[] splitList(String list) {
		// splitList, splitNames and toStringArray are aliases of parseList, with the same rules
		// for null and empty input.
		return parseList(list);
	}

	public static String[] splitNames(String list) {
		return parseList(list);
	}

	public static String[] toStringArray(String list) {
		return parseList(list);
	}
}
