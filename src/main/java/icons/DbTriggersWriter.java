package icons;

public class DbTriggersWriter extends XmiElementWriter implements DbModelTags,
                                                              ElementWriterSupport {

    /**
     * 输出dbTriggers UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        // Only the id and common info are written; a dbTriggers node carries no attributes of its
        // own.
        XmlElement e = parent.addChild("dbTriggers");
        DbTriggerContainer dt = (DbTriggerContainer) element;

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(dt));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(dt, e);

        return e;
    }
}
