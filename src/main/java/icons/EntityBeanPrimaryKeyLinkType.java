/*
 * Edit type named EntityBeanPrimaryKeyLink, set to kind 7. It makes EntityBeanPrimaryKeyLinkEdit
 * elements and needs a DiagramCanvas.
 */
package icons;

public class EntityBeanPrimaryKeyLinkType extends NodeEditType {
    public EntityBeanPrimaryKeyLinkType() {
        super("EntityBeanPrimaryKeyLink");
        setKind(7);
    }

    @Override
    public Element2 createElement(Canvas canvas) {
        return new EntityBeanPrimaryKeyLinkEdit((DiagramCanvas) canvas, this);
    }


}
