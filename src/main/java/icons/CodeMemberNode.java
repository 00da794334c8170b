/*
 * Keeps a member's presentation data in plain fields and builds two strings from them:
 * buildStateText makes the outline line and buildDeclaration makes the source-style declaration.
 * Both results are cached in stateText and description. They change only when resetState,
 * refreshContent, init or reload runs, so calling a setter alone leaves them stale. Nodes form a
 * tree through the children list and parentNode. The tree methods keep both sides in step only
 * when the other node is also a CodeMemberNode. Subclasses supply parameterList and may supply a
 * type modifier, and both builders use them.
 */
package icons;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * A member (field or method) of a class of the code model as a node of the class outline: it has
 * its name as shown, its place among the members, its modifier bits, type, visibility, default
 * value and comment, the model element it stands for (its owner element), child nodes (such as
 * parameters) and associated nodes. The state text is the member as one line of the outline
 * ("- count : int = 0"), the description its declaration ("private int count = 0"); both are
 * kept until the state is reset or the content refreshed.
 *
 * @param <O> the kind of owner element
 */
public abstract class CodeMemberNode<O> implements ModelNode {

    private final Namespace namespace;
    private String displayName;
    private int position;
    /**
     * buildDeclaration takes only the non-visibility bits from here, because visibility comes from
     * the visibility char.
     */
    private int modifiers;
    private String typeName;
    /**
     * Starts as '~', so a new member shows as package visible and its declaration has no
     * visibility keyword.
     */
    private char visibility = '~';
    private String defaultValue;
    private String comment;
    private char accessChar;
    private boolean expanded;
    private O ownerElement;
    /**
     * Set only by attachTo, adopt and detachChild. addChild without sync does not touch the
     * child's link.
     */
    private ModelNode parentNode;
    private final List<ModelNode> children = new ArrayList<ModelNode>();
    /**
     * A separate list with no parent link. Associates are neither reloaded nor returned as
     * children.
     */
    private final List<ModelNode> associates = new ArrayList<ModelNode>();
    /**
     * Empty until resetState or init runs.
     */
    private String stateText = "";
    private String description = "";

    protected CodeMemberNode(Namespace namespace) {
        // A null namespace becomes one with an empty name, so getNamespace never returns null.
        this.namespace = namespace == null ? new Namespace("") : namespace;
    }

    /** The Java package the member is declared in. */
    public Namespace getNamespace() {
        return namespace;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /** The place of the member among the members of its class (0 for the first). */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** The modifier bits (java.lang.reflect.Modifier). */
    public int getModifiers() {
        return modifiers;
    }

    public void setModifiers(int modifiers) {
        this.modifiers = modifiers;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /** The name of the type (TypedElement). */
    public String getType() {
        return getTypeName();
    }

    /** The modifier written after the type name; members other than fields have none. */
    public String getTypeModifier() {
        return null;
    }

    /** '+' public, '-' private, '#' protected, '~' package. */
    public char getVisibility() {
        return visibility;
    }

    public void setVisibility(char visibility) {
        this.visibility = visibility;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /** The access the member gives ('r' read only, 'w' write only, 'b' both; 0 when not set). */
    public char getAccessChar() {
        return accessChar;
    }

    public void setAccessChar(char accessChar) {
        this.accessChar = accessChar;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** The model element the member stands for, or null. */
    public O getOwnerElement() {
        return ownerElement;
    }

    public void setOwnerElement(O ownerElement) {
        this.ownerElement = ownerElement;
    }

    public ModelElement2 getElement() {
        // Null both when no owner is set and when the owner is of another type; in either case
        // reload keeps the current display name.
        return ownerElement instanceof ModelElement2 ? (ModelElement2) ownerElement : null;
    }

    public boolean isNodeActive() {
        return true;
    }

    public ModelNode getParentNode() {
        return parentNode;
    }

    /** Makes the member a child of the parent, taking it out of its former parent. */
    public void attachTo(ModelNode parent) {
        // Attaching again to the current parent does nothing, so the member is never listed twice
        // there.
        if (parent == parentNode) {
            return;
        }
        // Only a CodeMemberNode parent's children list is edited here, on both the old side and
        // the new side.
        if (parentNode instanceof CodeMemberNode) {
            ((CodeMemberNode<?>) parentNode).children.remove(this);
        }
        parentNode = parent;
        // The contains check covers a parent that already lists the member, for example after
        // addChild without sync.
        if (parent instanceof CodeMemberNode && !((CodeMemberNode<?>) parent).children.contains(this)) {
            ((CodeMemberNode<?>) parent).children.add(this);
        }
    }

    /** Inserts the child at the index (kept within the children); false when it is a child already. */
    public boolean insertChild(int index, ModelNode element) {
        // Duplicates are found by equals, through contains.
        if (element == null || children.contains(element)) {
            return false;
        }
        // The index is clamped to the list: -3 becomes 0, and 10 with 4 children becomes 4, which
        // is an append.
        children.add(Math.max(0, Math.min(index, children.size())), element);
        // Takes the child out of its former CodeMemberNode parent and points it here, so it is not
        // left in two children lists.
        adopt(element);
        return true;
    }

    /** Adds the child at the end; with sync the child is attached to this member as well. */
    public boolean addChild(ModelNode element, boolean sync) {
        if (element == null || children.contains(element)) {
            return false;
        }
        children.add(element);
        // Without sync the child is listed here, but its parentNode still names its old parent,
        // whose list also keeps it.
        if (sync) {
            adopt(element);
        }
        return true;
    }

    public void addChildAt(int index, ModelNode element) {
        // Same as insertChild but drops the result, so a null or duplicate child is ignored
        // without notice.
        insertChild(index, element);
    }

    public void appendChild(ModelNode element) {
        insertChild(children.size(), element);
    }

    public void detachChild(ModelNode element) {
        // parentNode is cleared only if it still points here, so a child that another node has
        // adopted keeps that link.
        if (children.remove(element) && element instanceof CodeMemberNode
                && ((CodeMemberNode<?>) element).parentNode == this) {
            ((CodeMemberNode<?>) element).parentNode = null;
        }
    }

    /** Moves the child to the position; false when it is not a child or already there. */
    public boolean moveChildTo(ModelNode child, int newPos) {
        int index = children.indexOf(child);
        // The target is clamped to the last index, so with 3 children a newPos of 9 becomes 2.
        // With no children, index is -1 and the call returns false.
        int target = Math.max(0, Math.min(newPos, children.size() - 1));
        if (index < 0 || index == target) {
            return false;
        }
        // Because the removal shifts later items down, target counts in the list after the
        // removal: moving a in [a, b, c] to 2 gives [b, c, a].
        children.remove(index);
        children.add(target, child);
        return true;
    }

    private void adopt(ModelNode element) {
        if (element instanceof CodeMemberNode) {
            CodeMemberNode<?> node = (CodeMemberNode<?>) element;
            // The old parent's list is edited only when that parent is a different CodeMemberNode.
            // insertChild and addChild have already put the node into this list.
            if (node.parentNode instanceof CodeMemberNode && node.parentNode != this) {
                ((CodeMemberNode<?>) node.parentNode).children.remove(node);
            }
            node.parentNode = this;
        }
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    /** The children in order, or null when there are none. */
    public ModelNode[] getChildren() {
        // Returns null, not an empty array, so callers check hasChildren first or test for null. A
        // non-empty result is a new array each time.
        return children.isEmpty() ? null : children.toArray(new ModelNode[children.size()]);
    }

    public ModelNode[] getChildNodes() {
        return getChildren();
    }

    public boolean addAssociate(ModelNode associate) {
        if (associate == null || associates.contains(associate)) {
            return false;
        }
        // Equal associates are refused, so each one is listed once.
        return associates.add(associate);
    }

    public boolean removeAssociate(ModelNode associate) {
        return associates.remove(associate);
    }

    public ModelNode[] getAssociates() {
        return associates.toArray(new ModelNode[associates.size()]);
    }

    /** The member as one line of the class outline, as of the last reset of the state. */
    public String getStateText() {
        return stateText;
    }

    /** Takes the state text again from the member's current values. */
    public void resetState() {
        // Stored rather than built on each get, so the text stays as it is until the next reset
        // even if fields change.
        stateText = buildStateText();
    }

    /** The declaration of the member, as of the last refresh of the content. */
    public String getDescription() {
        return description;
    }

    /** Builds the description again from the member's current values. */
    public void refreshContent() {
        description = buildDeclaration();
    }

    /** Sets up the state and content of a new member. */
    public void init() {
        // Nothing builds these strings in the constructor, so both stay empty until this runs
        // after the fields are set.
        resetState();
        refreshContent();
    }

    /** Takes the name again from the owner element, then the state and content of the member and its children. */
    public void reload() {
        ModelElement2 element = getElement();
        // Keeps the current display name when the owner is not a ModelElement2 or has no name.
        if (element != null && element.getName() != null) {
            displayName = element.getName();
        }
        resetState();
        refreshContent();
        // Goes down the tree depth first and skips children that are not CodeMemberNodes.
        for (ModelNode child : children) {
            if (child instanceof CodeMemberNode) {
                ((CodeMemberNode<?>) child).reload();
            }
        }
    }

    protected String buildStateText() {
        StringBuilder text = new StringBuilder();
        // Example: visibility '-', name "count", type "int" and default "0" give "- count : int =
        // 0". A method subclass adds its parameter list right after the name.
        text.append(visibility).append(' ').append(displayName == null ? "" : displayName).append(parameterList());
        // Type and default are left out when null or empty, so a bare new node gives "~ ".
        if (typeName != null && typeName.length() > 0) {
            text.append(" : ").append(typeName);
            if (getTypeModifier() != null) {
                text.append(getTypeModifier());
            }
        }
        if (defaultValue != null && defaultValue.length() > 0) {
            text.append(" = ").append(defaultValue);
        }
        return text.toString();
    }

    protected String buildDeclaration() {
        StringBuilder text = new StringBuilder();
        // '~' and any other char write no keyword, so package visibility has no keyword in the
        // declaration.
        switch (visibility) {
        case '+':
            text.append("public ");
            break;
        case '-':
            text.append("private ");
            break;
        case '#':
            text.append("protected ");
            break;
        default:
            break;
        }
        // The visibility bits are masked out because the visibility char has already written them.
        // For example, PRIVATE|STATIC|FINAL with visibility '-' gives "private static final ".
        String others = Modifier.toString(modifiers & ~(Modifier.PUBLIC | Modifier.PRIVATE | Modifier.PROTECTED));
        if (others.length() > 0) {
            text.append(others).append(' ');
        }
        if (typeName != null && typeName.length() > 0) {
            text.append(typeName);
            if (getTypeModifier() != null) {
                text.append(getTypeModifier());
            }
            // The trailing space separates the type from the name, as in "private int count = 0".
            text.append(' ');
        }
        text.append(displayName == null ? "" : displayName).append(parameterList());
        if (defaultValue != null && defaultValue.length() > 0) {
            text.append(" = ").append(defaultValue);
        }
        return text.toString();
    }

    /** What follows the name: "(int, String)" for a method, nothing for a field. */
    protected String parameterList() {
        // Fields keep this default and subclasses override it. Both builders append the result
        // right after the name.
        return "";
    }
}
