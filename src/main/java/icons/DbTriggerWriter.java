/*
 * Writes a database trigger as a dbTrigger XML child with its id and common info. The schema and
 * the create statement are stored as value attributes on children of the details element.
 */
package icons;

public class DbTriggerWriter extends XmiElementWriter implements DbModelTags,
                                                             ElementWriterSupport {

    /**
     * 输出dbTrigger UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        XmlElement e = parent.addChild("dbTrigger");
        DbTrigger dt = (DbTrigger) element;

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(dt));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(dt, e);
       
        XmlElement details = XmiElementUtil.getDetails(e);
        // Each detail child is added only for a non-null value; an empty string is still written.
        if(dt.getSchema() != null) {
            details.addChild("schema").setAttribute("value", dt.getSchema());
        }
        if(dt.getCreateStatement() != null) {
            details.addChild("createStatement").setAttribute("value", dt.getCreateStatement());
        }
        
        return e;
    }
}
