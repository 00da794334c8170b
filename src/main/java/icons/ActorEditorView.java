package icons;

/**
 * The view that shows the editors a {@link HandlerChain} makes for multi-valued properties (the
 * goals, slots and glossary labels handlers pass it to their editors). The handlers only hand it
 * on, so it asks nothing of the view yet.
 */
public interface ActorEditorView {
}
