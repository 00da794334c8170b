package icons;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Renders the sub diagrams of the current element, optionally narrowed to a single diagram type.
 */
public class SubDiagramFilterElement extends SequenceRenderer {

  /**
   * 新しく <code>SubDiagramFilterElement</code> を構築します.
   *
   * @param useDirection passed on to the super class
   */
  public SubDiagramFilterElement(boolean useDirection) {
    super(useDirection);
  }

  /** ダイアグラムタイプ id */
  private String diagramType;

  /**
   * {@inheritDoc}
   */
  @Override
  protected void applyToElement(ExportContext out, ElementWrapper view, ConditionContext context, FilterOutput filterOutput) {
    // A view without an element renders nothing; renderArray is not called.
    if (view.element != null) {
      DiagramElement3[] regions = view.element.toSubDiagramArray();

      // タイプが設定されていれば抽出する
      // keep only the sub diagrams of the specified type
      if (regions != null && diagramType != null && diagramType.length() > 0) {

        // collector
        Collection collected = new ArrayList();

        for (int i = 0; i < regions.length; i++) {

          DiagramElement3 reg = regions[i];
          // The match is exact and case-sensitive, and sub diagrams whose type is null are
          // dropped.
          if (diagramType.equals(reg.getDiagramType())) {
            collected.add(reg);
          }
        }
        // The original order is kept; when nothing matches, the result is an empty array rather
        // than null.
        regions = (DiagramElement3[]) collected.toArray(new DiagramElement3[collected.size()]);
      }
      super.renderArray(regions, null, out, view, context, filterOutput);
    }
  }

  /**
   * 抽出対象のダイアグラムタイプを設定します. Set the diagram type for filter.
   * 
   * @param type 抽出対象のダイアグラムタイプ. the diagram type for filter
   */
  public void setDiagramType(String type) {
    this.diagramType = type;
  }

}
