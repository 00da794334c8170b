/*
 * Writes a stub state as a Behavioral_Elements.State_Machines.StubState XML child through a
 * private helper. The helper adds the id, common and extended info, and an empty entryPoint child
 * under details.
 */
package icons;

public class StubStateWriter extends XmiElementWriter {

    /**
     * 对StubState元素进行XML序列化
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent,
                                      IdResolver idResolver) {
        return writeStubState(element, parent, idResolver);
    }

    private XmlElement writeStubState(ModelElement2 element, XmlElement parent,
                                      IdResolver idResolver) {
        XmlElement e = parent.addChild("Behavioral_Elements.State_Machines.StubState");
        e.setAttribute("xmi.id",
                    idResolver.getId(element));
        XmiWriterUtil.writeCommonInfo(element, e);
        XmiWriterUtil.writeExtendedInfo(element, e);
        XmlElement details = XmiElementUtil.getDetails(e);
        // entryPoint is added with no attributes or content, so every stub state gets the same
        // empty marker.
        details.addChild("entryPoint");
        return e;
    }
}
