/*
 * Chooses a diagram view panel for an element by its type. The types are tested in a fixed order
 * and the first match wins, so reordering the checks changes which panel an element that fits
 * several types receives. An element that matches none gives null. The stored value is a separate
 * holder that presenter creation does not use.
 */
package icons;

final class PresenterFactory implements PresenterProvider {
   private Object value;

   public void setValue(Object obj) {
      value = obj;
   }

   public Object getValue() {
      return value;
   }

   public DiagramViewPanel createPresenter(DiagramElement3 element, boolean isPreview) {
      DiagramViewPanel presenter = null;
      if (element instanceof FilteredHighlightDiagram) {
         presenter = new TeamworkComponentPanel(element);
      } else if (element instanceof TableOfContentsTemplates) {
         presenter = new TableOfContentsPresenter(element);
      } else if (element instanceof DiagramElement4) {
         presenter = new DiagramElementPresenter(element);
      } else if (element instanceof ModelDiagram) {
         presenter = new ModelDiagramPresenter(element);
      } else if (element.isWireframeCapable() || element instanceof WireframeDiagramBase) {
         presenter = new WireframePresenter(element, isPreview);
      }

      return presenter;
   }
}
