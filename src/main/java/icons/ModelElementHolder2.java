package icons;

/**
 * Contract for a holder of one model element and its panel that can take single or multiple text
 * updates.
 */
public interface ModelElementHolder2 {
    ClassFigure getDiagramPanel();

    void updateTexts(String[] values);

    ModelElement2 getModelElement();

    void updateText(String value);
}
