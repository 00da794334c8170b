package icons;

import java.util.ArrayList;

/**
 * This <code>AbstractLabel</code> subclass creates a text label for a monitored change.
 */
public class ChangeLabel extends AbstractLabel {
	/**
	 * These values serve two purposes. CHANGE through NOT pick a verb prefix when passed as a
	 * label style, and ALL through OTHER select children when passed as a filter.
	 */
	public static final int FILTER_NONE = 0;
	public static final int FILTER_CHANGE = 1;
	public static final int FILTER_SHOW = 2;
	public static final int FILTER_HIDE = 3;
	public static final int FILTER_NOT = 4;
	public static final int FILTER_ALL = 5;
	public static final int FILTER_SAME_KIND = 6;
	public static final int FILTER_CLASS = 7;
	public static final int FILTER_ASSOCIATION = 8;
	public static final int FILTER_TABLE = 9;
	public static final int FILTER_OTHER = 10;

	//These are for what connects the name to the type name
	public static final byte SEP_SPACE = 0;
	/**
	 * Any separator other than SEP_SPACE or SEP_TO is rendered as " of ".
	 */
	public static final byte SEP_OF = 1;
	public static final byte SEP_TO = 2;

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle what style of command label
	 */
	public ChangeLabel(Object target, String fallbackNoun, int labelStyle) {
		// Uses " of " as the separator, no child filtering, and the same style for the label and
		// the alternative text.
		this(SEP_OF, target, fallbackNoun, labelStyle);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle what style of command label
	 */
	public ChangeLabel(byte separator, Object target, String fallbackNoun, int labelStyle) {
		applyLabel(separator, target, FILTER_NONE, fallbackNoun, labelStyle, labelStyle);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle what style of command label
	 */
	public ChangeLabel(Object target, int filter, String fallbackNoun, int labelStyle) {
		// The one style is used for both the label and the alternative text.
		this(SEP_OF, target, filter, fallbackNoun, labelStyle, labelStyle);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 */
	public ChangeLabel(byte separator, Object target, int filter, String fallbackNoun, int labelStyle1) {
		applyLabel(separator, target, filter, fallbackNoun, labelStyle1, labelStyle1);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 */
	public ChangeLabel(Object target, String fallbackNoun, int labelStyle1, int labelStyle2) {
		this(SEP_OF, target, fallbackNoun, labelStyle1, labelStyle2);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 */
	public ChangeLabel(byte separator, Object target, String fallbackNoun, int labelStyle1, int labelStyle2) {
		applyLabel(separator, target, FILTER_NONE, fallbackNoun, labelStyle1, labelStyle2);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 */
	public ChangeLabel(Object target, int filter, String fallbackNoun, int labelStyle1, int labelStyle2) {
		this(SEP_OF, target, filter, fallbackNoun, labelStyle1, labelStyle2);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 */
	public ChangeLabel(byte separator, Object target, int filter, String fallbackNoun, int labelStyle1, int labelStyle2) {
		applyLabel(separator, target, filter, fallbackNoun, labelStyle1, labelStyle2);
	}

	/**
	 * Generate appropriate text label for the specified target object using the true result flag
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 * @param asPrimary whether to display the "normal" label
	 */
	public ChangeLabel(Object target, String fallbackNoun, int labelStyle1, int labelStyle2, boolean asPrimary) {
		this(SEP_OF, target, fallbackNoun, labelStyle1, labelStyle2, asPrimary);
	}

	/**
	 * Generate appropriate text label for the specified target object using the true result flag
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 * @param asPrimary whether to display the "normal" label
	 */
	public ChangeLabel(byte separator, Object target, String fallbackNoun, int labelStyle1, int labelStyle2, boolean asPrimary) {
		// Only one of the two styles is used, for both the label and the alternative text.
		if(asPrimary)
			applyLabel(separator, target, FILTER_NONE, fallbackNoun, labelStyle1, labelStyle1);
		else
			applyLabel(separator, target, FILTER_NONE, fallbackNoun, labelStyle2, labelStyle2);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 * @param asPrimary whether to display the "normal" label
	 */
	public ChangeLabel(Object target, int filter, String fallbackNoun, int labelStyle1, int labelStyle2, boolean asPrimary) {
		this(SEP_OF, target, filter, fallbackNoun, labelStyle1, labelStyle2, asPrimary);
	}

	/**
	 * Generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 * @param asPrimary whether to display the "normal" label
	 */
	public ChangeLabel(byte separator, Object target, int filter, String fallbackNoun, int labelStyle1, int labelStyle2, boolean asPrimary) {
		// Same choice as above, with child filtering applied first.
		if(asPrimary)
			applyLabel(separator, target, filter, fallbackNoun, labelStyle1, labelStyle1);
		else
			applyLabel(separator, target, filter, fallbackNoun, labelStyle2, labelStyle2);
	}

	/**
	 * Internal method to generate appropriate text label for the specified target object.
	 * @param separator between names and verbs
	 * @param target of a change
	 * @param filter specifying which children of <code>target</code> to consider (when possible)
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle1 what style of command label
	 * @param labelStyle2 what style of alternative label
	 */
	protected void applyLabel(byte separator, Object target, int filter, String fallbackNoun, int labelStyle1, int labelStyle2) {
		// Filter children as needed
		if(FILTER_NONE != filter)
			target = filterChildren(target, filter);
		// After filtering, target may be an array of children rather than the original object, and
		// it is named and typed as such.
		Messages msgs = Messages.getInstance();
		String name = getDisplayName(target);
		String kind = getTypeName(target);
		String label1 = buildLabel(fallbackNoun, labelStyle1, name, msgs, separator, kind);
		String label2 = buildLabel(fallbackNoun, labelStyle2, name, msgs, separator, kind);
		// Both texts come from the same name and type and differ only in style.
		setText(label1);
		setAltText(label2);
	}

	/**
	 * Overridable method to obtain the display name of the specified target object.
	 * @param target of a change
	 */
	protected String getDisplayName(Object target) {
		// A new formatter is made on each call; subclasses may override to supply other names.
		NameFormatter fmt = new NameFormatter();
		return(fmt.formatName(target));
	}

	/**
	 * Overridable method to obtain the type name of the specified target object.
	 * @param target of a change
	 */
	protected String getTypeName(Object target) {
		NameFormatter fmt = new NameFormatter();
		return(fmt.formatType(target));
	}

	/**
	 * Internal method to generate appropriate text label for the specified target object.
	 * @param fallbackNoun is text to use if none can be determined from <code>target</code>
	 * @param labelStyle what style of command label
	 * @param name of target
	 * @param msgs that provides locale-specific messages
	 * @param separator between names and verbs
	 * @param kind found as the "type" of target
	 */
	protected String buildLabel(String fallbackNoun, int labelStyle, String name, Messages msgs, byte separator, String kind) {
		// Example: noun "color", style FILTER_CHANGE, SEP_OF and name "Foo" give "Change color of
		// Foo"; with a kind, "Change color of Foo \"{0}\"" is passed with the kind as the
		// argument.
		String label = null;
		String sep = null;
		switch(separator) {
		case SEP_SPACE:
			sep = " ";
			break;
		case SEP_TO:
			sep = " to ";
			break;
		default:
			sep = " of ";
			break;
		}
		switch(labelStyle) {
		case FILTER_CHANGE:
			label = "Change " + fallbackNoun + sep + name;
			break;
		case FILTER_SHOW:
			label = "Show " + fallbackNoun + sep + name;
			break;
		case FILTER_HIDE:
			label = "Hide " + fallbackNoun + sep +  name;
			break;
		case FILTER_NOT:
			label = "Not " + fallbackNoun + sep +  name;
			break;
		// Styles other than CHANGE, SHOW, HIDE or NOT, the filter values included, produce no verb
		// prefix.
		default:
			label = fallbackNoun + sep +  name;
			break;
		}
		// A null kind leaves out the quoted placeholder entirely.
		if(kind != null)
			return msgs.getString(label + " \"{0}\"", kind);
		return msgs.getString(label);
	}

	/**
	 * Overridable method to possibly choose child state to provide data for label.
	 * @param target that may contain children
	 * @param filter to use for children of <code>target</code> to consider (when possible)
	 */
	protected Object filterChildren(Object target, int filter) {
		// Only a ComponentState in an owner diagram is filtered. Any other target, or a filter
		// value matching nothing, returns the target unchanged.
		if(target instanceof ComponentState) {
			ComponentState state = (ComponentState)target;
			DiagramElement3 parent = state.getOwnerDiagram();
			if(parent != null) {
				ComponentState[] children = parent.getChildren();
				ArrayList filtered = new ArrayList();
				for(int i = 0; i < children.length; i++) {
					// The target itself is among its owner's children, so it can be counted when
					// it matches. FILTER_SAME_KIND needs the target's element type to be non-null.
					if(FILTER_ALL == filter
							|| (FILTER_SAME_KIND == filter && state.getElementType().equals(children[i].getElementType()))
							|| (FILTER_CLASS == filter && children[i] instanceof ClassFigure)
							|| (FILTER_ASSOCIATION == filter && children[i] instanceof AssociationConnection)
							|| (FILTER_TABLE == filter && ("DBTable".equals(children[i].getElementType()) || "DBView".equals(children[i].getElementType())))
							|| (FILTER_OTHER == filter && children[i] instanceof DataFigure)
							)
						filtered.add(children[i]);
				}
				// An array is returned only when more than one child matches. With one or no
				// match, the original target is labelled.
				if(filtered.size() > 1) {
					ComponentState[] data = new ComponentState[filtered.size()];
					filtered.toArray(data);
					return(data);
				}
			}
		}
		return(target);
	}
}
