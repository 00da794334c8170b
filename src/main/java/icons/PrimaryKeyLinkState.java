/*
 * Edit state holding the node that EntityBeanPrimaryKeyLinkEdit detaches, so that undo can
 * reattach it.
 */
package icons;

public class PrimaryKeyLinkState extends BaseElementState {
    private NodeElement link;

    public NodeElement getLink() {
        return link;
    }

    public void setLink(NodeElement source) {
        link = source;
    }
}
