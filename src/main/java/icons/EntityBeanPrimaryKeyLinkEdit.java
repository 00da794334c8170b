/*
 * The edit for a link from a bean class (source) to its primary-key class (target). Executing it
 * stores the target in a PrimaryKeyLinkState and detaches it. Undo reattaches it after the base
 * undo. When the source or target changes, syncPrimaryKey makes the target the bean's primary-key
 * class: it renames it, sets its master, and adds linked copies of the bean attributes marked for
 * the primary key.
 */
package icons;

class EntityBeanPrimaryKeyLinkEdit extends AbstractNodeEdit {
    @Override
    protected ElementState createState() {
        return new PrimaryKeyLinkState();
    }

    @Override
    protected boolean execute(EditContext context) {
        // The target is saved in the state before it is detached, because undo reads it from there
        // to reattach.
        NodeElement target = getTarget();
        if (target != null) {
            ((PrimaryKeyLinkState) getState()).setLink(target);
            ((ClassColumn) target).detach(context);
        }
        return super.execute(context);
    }

    @Override
    protected void undo(EditContext context, ElementState state) {
        // The base undo runs first, then the detached target is attached again.
        super.undo(context, state);
        NodeElement target = ((PrimaryKeyLinkState) state).getLink();
        if (target != null) {
            target.reattach(context);
        }
    }

    EntityBeanPrimaryKeyLinkEdit(DiagramCanvas canvas, EditType editType) {
        super(canvas, editType);
    }

    @Override
    public void setTarget(NodeElement drawElement, int hint) {
        NodeElement prevT = getTarget();
        super.setTarget(drawElement, hint);
        // Compared by reference, so setting the same node again does not repeat the sync.
        if (prevT != getTarget()) {
            syncPrimaryKey();
        }
    }

    @Override
    public void setSource(NodeElement drawElement, int hint) {
        NodeElement prevS = getSource();
        super.setSource(drawElement, hint);
        if (prevS != getSource()) {
            syncPrimaryKey();
        }
    }

    private void syncPrimaryKey() {
        // Syncs only when the registry is not empty, the run is not headless, the edit has no
        // state yet, and the project is not busy. Both ends must also be set.
        if (!RuntimeFlags.isRegistryEmpty() && !RuntimeFlags.getHeadless() && getState() == null && !getProject().isBusy()) {
            NodeElement s = getSource();
            NodeElement t = getTarget();
            if (s != null && t != null) {
                // Both ends must be ClassColumns, and the primary-key class must be an
                // AttributeKey, for these casts to work.
                ModelElement2 pkClass = ((ClassColumn) t).getModelElement();
                ModelElement2 beanClass = ((ClassColumn) s).getModelElement();
                ModelElement2 beanCodeDetail = beanClass.getModelPropertyAsCompositeMetaModelElement("ejbCodeDetail");
                if (beanCodeDetail != null) {
                    beanCodeDetail.setModelPropertyAsBoolean("simplePrimaryKey", false);
                }
                ((AttributeKey) pkClass).setMaster(beanClass, true);
                // The primary-key class is renamed after the bean. Example: bean "Order" gives
                // "OrderPK".
                pkClass.setName(new StringBuffer(beanClass.getName()).append("PK").toString());
                boolean dirty = false;
                ModelElement2[] atts = beanClass.toChildrenArray("Attribute");
                if (atts != null) {
                    // The registry flag read here is put back in finally, after refresh was forced
                    // on. A failure is logged and not rethrown, and it stops the loop at that
                    // attribute.
                    boolean initRegistry = RuntimeFlags.isRegistryEmpty();
                    RuntimeFlags.refreshRegistry(true);
                    try {
                        for (ModelElement2 att : atts) {
                            ModelElement2 ejbCodeDetail = att.getModelPropertyAsCompositeMetaModelElement("ejbCodeDetail");
                            // Only attributes whose ejbCodeDetail has includeInPrimaryKey set get
                            // a linked attribute in the primary-key class.
                            if (ejbCodeDetail != null && ejbCodeDetail.getModelPropertyAsBoolean("includeInPrimaryKey")) {
                                ((AttributeElement) att).linkAttribute(pkClass.createChild("Attribute"), true, true);
                                dirty = true;
                            }
                        }
                    } catch (Throwable thr) {
                        ErrorLogger.log(thr);
                    } finally {
                        RuntimeFlags.refreshRegistry(initRegistry);
                    }
                }
                // The target is marked dirty only if at least one attribute was linked.
                if (dirty) {
                    t.markDirty();
                }
            }
        }
    }
}
