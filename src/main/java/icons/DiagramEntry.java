package icons;

/**
 * Root node for one exported diagram. getName always returns "Diagram"; the diagram's own name is
 * held by getName2.
 */
public class DiagramEntry extends ModelNode5 {

  private String name;
  /**
   * Defaults to true; PerDiagramWriter then writes every child as a full block.
   */
  private boolean enabled = true;
  /** The diagram element this entry stands for, when the entry is read by an import. */
  private DiagramElement3 diagramElement;

  public String getName2(){
    return name;
  }

  public void setName2(final String s){
    name = s;
  }

  @Override
  public String getName(){
    return "Diagram";
  }

  public void setEnabled(final boolean value){
    enabled = value;
  }

  public boolean isEnabled(){
    return enabled;
  }

  public DiagramElement3 getDiagramElement(){
    return diagramElement;
  }

  public void setDiagramElement(final DiagramElement3 element){
    diagramElement = element;
  }
}
