/*
 * Abstract unit of a render pass that carries the model element, its index in the owner, the
 * owner, the key and the view once made; subclasses do the work in render, given the pass's view
 * list and the layout that gathers views to redo. The fields are plain mutable properties without
 * checks, holding whatever was last set.
 */
package icons;

/**
 * One unit of a render pass: the model element at an index of an owner, the view shown for it
 * (null until created) and the key the pass runs under.
 */
public abstract class RenderTask {
    private RenderedView view;
    private ModelElement model;
    private int index;
    private EntityKey key;
    private RenderOwner owner;

    public abstract void render(RenderPass context, RenderLayout layout);

    public RenderedView getView() {
        return view;
    }

    public void setView(RenderedView view) {
        this.view = view;
    }

    public ModelElement getModel() {
        return model;
    }

    public void setModel(ModelElement model) {
        this.model = model;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public EntityKey getKey() {
        return key;
    }

    public void setKey(EntityKey key) {
        this.key = key;
    }

    public RenderOwner getOwner() {
        return owner;
    }

    public void setOwner(RenderOwner owner) {
        this.owner = owner;
    }
}
