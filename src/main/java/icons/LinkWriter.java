/*
 * Writes an instance link as a UML:Link with a freshly generated id. The association is written
 * through this writer's AssociationWriter, followed by two UML:LinkEnd entries for the from and to
 * ends. The most recently generated link id is kept in a field and returned by getLinkId, so that
 * value changes with each link written.
 */
package icons;

public class LinkWriter extends ElementWriter implements CollaborationModelTypes, LinkModelTypes, DiagramAware, LinkIdSource
{
    private AssociationWriter associationWriter =
        new AssociationWriter(false);
    private String linkId;

    @Override
    protected XmlElement writeElement(ModelElement2 modelElement, XmlElement parentElement, WriterContext context) {
        XmlElement link = createLink(parentElement);

        writeDiagramInfo(link);

        // on ecrit l'association
        XmlElement e = link.addElement("UML:Link.association");
        XmlElementTarget h = new XmlElementTarget(e);
        associationWriter.write(modelElement, h, context);

        InstanceLink m = (InstanceLink)modelElement;
        // on ecrit la connection
        e = link.addElement("UML:Link.connection");
        writeLinkEnd(e, m.getFrom(), context);
        writeLinkEnd(e, m.getTo(), context);

        return link;
    }

    private XmlElement createLink(XmlElement parentElement) {
        linkId = IdGenerator.newId();
        XmlElement link = parentElement.addElement("UML:Link");
        link.setAttribute("xmi.id", linkId);
        return link;
    }
	
    private void writeLinkEnd(XmlElement parentElement, LinkEnd linkEnd, WriterContext c) {
        XmlElement e = parentElement.addElement("UML:LinkEnd");
        // Each link end gets its own new id, while instance and associationEnd point at existing
        // elements by their XMI ids.
        e.setAttribute("xmi.id", IdGenerator.newId());
        e.setAttribute("instance", c.getXmiId(linkEnd.getInstance()));
        e.setAttribute("associationEnd", c.getXmiId(linkEnd));
    }

    public String getLinkId() {
        return linkId;
    }
}
