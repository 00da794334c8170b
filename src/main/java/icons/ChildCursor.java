/*
 * Carries a mutable child index so buildNode can tell its caller how many following siblings it
 * consumed.
 */
package icons;

class ChildCursor {

    final GraphBuilder owner;

    private int index;

    public ChildCursor(GraphBuilder builder, int i) {
        owner = builder;
        setIndex(i);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

}
