package icons;

public class InteractionWriter extends ElementWriter implements CollaborationModelTypes, DiagramAware {

    // the actual fragment writer for this interaction
    private FragmentStrategy fragmentWriter;

    @Override
    protected void prepare(ModelElement2 modelElement, WriterContext context) {
        super.prepare(modelElement, context);

        // specific treatment for interactions
        String xmiType = modelElement.getModelType();

        // selecting a handler class for the fragment type
        fragmentWriter = null;
        if ("CombinedFragment".equals(xmiType)) {
            // The strategy is chosen during prepare and used later by writeInteraction, so prepare
            // must run first for the same element.
            fragmentWriter = new CombinedFragmentWriter(this);
        } else if ("InteractionOccurrence".equals(xmiType)) {
            fragmentWriter = new InteractionUseWriter(this);
        }

        if (fragmentWriter != null) {
            // Operands are registered with the context's collector during prepare, before any
            // fragment is written.
            fragmentWriter.collectOperands(modelElement, context);
        }
    }

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        return writeInteraction(modelElement, parentElement, context);
    }

    private XmlElement writeInteraction(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        XmlElement myElem = parentElement.addElement("UML:Interaction");
        myElem.setAttribute("xmi.id", context.getXmiId(modelElement));  //NOI18N
        
        writeDiagramInfo(myElem);

        String type = modelElement.getModelType();

        // writing the concrete type of the interactionfragment
        XmlElement typeElm = XmlHelper.getExtension(myElem).addElement("type"); //NOI18N

	// The model type is recorded for every interaction, whether or not a fragment writer was
	// chosen.
	typeElm.setAttribute("xmi.value", type); //NOI18N

        // let the selected writer do its work
        if (fragmentWriter != null) {
            fragmentWriter.writeFragment(modelElement, myElem, context);
        }

        return myElem;
    }
}
