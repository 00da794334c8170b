package icons;

import java.util.Map;

/**
 * Dispatching interface to handle shape-specific tasks.
 * 
 */
public interface FigureHandler {

  /**
   * Performs the necessary actions to register styles for the handled shape.
   * 
   * @param colorMap The currently registered shape styles
   * @param wrapper The style sheet wrapper
   */
  public void registerStyles(Map colorMap, StyleSheet2 wrapper);

  /**
   * Applies shape-specific attributes to the sheet element. Unlike the importers' variant, it gets
   * no ComponentState or target element.
   */
  public void applyAttributes(ModelElement modelElement, ModelRepository model, DiagramElement3 sheetElement,
      ShapeOptions options);

  /**
   * Provides shape-specific text attribute replacements.
   * 
   * @param modelElement The model element handled by the figure definition
   * @param text The text from which text placeholders are to be replaced
   * @return
   */
  public String resolveText(ModelElement modelElement, String text);
}
