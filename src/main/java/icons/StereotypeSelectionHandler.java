package icons;

/**
 * Hears which stereotypes are selected in a stereotypes tab, so that other tabs (such as the
 * tagged values) can follow the selection.
 */
abstract class StereotypeSelectionHandler {

    /** @param selection the selected stereotypes; empty when none is selected */
    public abstract void selectionChanged(ModelElement2[] selection);
}
