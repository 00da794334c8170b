/*
 * Returns the selected diagram elements of a view; the view must be a DiagramLayer, or the cast
 * throws ClassCastException.
 */
package icons;

class ElementSelector2 implements DiagramSelectionSource{

    final AppContext4 owner;

    ElementSelector2(AppContext4 owner){
        this.owner = owner;
    }

    public DiagramElement3[] getSelectedElements(DiagramView l){
        DiagramLayer layer = (DiagramLayer) l;
        return layer.getSelectedDiagramElements();
    }
}
