/*
 * Maps model elements to their own getId strings and resolves ids back by searching a scenario's
 * element collection, without asking for that collection to be created.
 */
package icons;

public class ElementIdLookup extends SelectionState2 {

    final StoryboardState context;

    public ElementIdLookup(StoryboardState context) {
        super(context);
        this.context = context;
    }

    protected String toId(ModelElement2 e, ScenarioElement context) {

        return e.getId();
    }

    /**
     * Returns null for a null id or when getElementCollection(false) yields no collection.
     */
    protected ModelElement2 findElement(final String id,
            ScenarioElement context) {
        if (id == null)
            return null;

        final ElementCollection ec = context.getElementCollection(false);
        if (ec != null)
            return ec.findById(id);
        else
            return null;
    }

    /**
     * The context must be a ScenarioElement, or the cast throws ClassCastException.
     */
    @Override
    protected Object fromId(String id, Object context) {

        return findElement(id, (ScenarioElement) context);
    }

    @Override
    protected String toId(Object e, Object context) {
        return toId((ModelElement2) e, (ScenarioElement) context);
    }

}
