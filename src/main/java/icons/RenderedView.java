/*
 * Links a view to its model element and tracks its render state, the model's rank and a digest of
 * what it shows. The state changes in two steps: setState records the pending state and applyState
 * commits it, and only the committed state counts for isDeleted.
 */
package icons;

/**
 * A view a renderer keeps in line with a model element. Its state is one of 'c' (created),
 * 'u' (updated), 'o' (in order) and 'd' (deleted); {@link #setState} sets the next state and
 * {@link #applyState} makes it the applied one.
 */
public class RenderedView {
    private ModelElement model;
    private char state = 'o';
    private char appliedState = 'o';
    private int rank;
    private String digest;

    public RenderedView(ModelElement model) {
        this.model = model;
        // The rank is read here and again only in refresh, so after setModel the old model's rank
        // stays until refresh is called.
        this.rank = EntityKey.rankOf(model);
    }

    public ModelElement getModel() {
        return model;
    }

    public void setModel(ModelElement model) {
        this.model = model;
    }

    public char getState() {
        return state;
    }

    public void setState(char state) {
        this.state = state;
    }

    public void applyState() {
        appliedState = state;
    }

    /** True once the state 'd' was applied. */
    public boolean isDeleted() {
        return appliedState == 'd';
    }

    /** The rank of the model when the view was last refreshed (see {@link EntityKey#rankOf}). */
    public int getRank() {
        return rank;
    }

    /** Takes the model's current rank. */
    public void refresh() {
        rank = EntityKey.rankOf(model);
    }

    /** What the view last showed of its model, as {@link RenderHelper#digest} records it. */
    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }
}
