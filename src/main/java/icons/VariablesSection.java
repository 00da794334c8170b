/*
 * Writes the variables collection of an element under the variables heading, one VariableDetails
 * table per variable, each followed by an empty line, a separator and a paragraph.
 */
package icons;

public class VariablesSection extends ReportSection {
    public VariablesSection() {
        super(36);
    }

    @Override
    public void writeCategory(HtmlDocument document, ModelElement2 element, ReportContext context) {
        ElementCollection variables = element.getModelPropertyAsCompositeMetaModelElementCollection("variables");
        // A null or empty collection writes nothing, not even the heading.
        if (variables != null && variables.metaModelElementCount() > 0) {
            document.add(new HtmlParagraph());
            document.add(new HtmlHeading(context.labels.variablesHeader));
            // Variables appear in the order toMetaModelElementArray returns them.
            ModelElement2[] variableArray = variables.toMetaModelElementArray();
            int variableCount = variableArray.length;

            for(int i = 0; i < variableCount; ++i) {
                ModelElement2 variable = variableArray[i];
                document.add(new VariableDetails(this, variable, context));
                document.add(new HtmlEmptyLine());
                document.add(new HtmlSeparator());
                document.add(new HtmlParagraph());
            }

        }
    }
}
