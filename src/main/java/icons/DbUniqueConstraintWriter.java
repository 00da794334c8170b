package icons;

import java.util.Iterator;

/**
 * Writes a unique constraint as a dbUniqueConstraint XML child with its id and common info. The
 * constrained columns are listed as xmi.idref entries taken from the columns model property.
 */
public class DbUniqueConstraintWriter extends XmiElementWriter implements
                                                                    DbModelTags, ElementWriterSupport  {

    /**
     * 输出dbUniqueConstraint UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        XmlElement e = parent.addChild("dbUniqueConstraint");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        // 输出columns属性
        ModelElementCollection columns =
        		element.getModelPropertyAsMetaModelElementCollection("columns");
        // A null collection, a null iterator or an empty iterator all skip the list, so the
        // columns child exists only when at least one column follows it.
        if (columns != null) {
            Iterator it = columns.metaModelElementIterator();
            if (it != null && it.hasNext()) {
                XmlElement cse = e.addChild("columns");
                while (it.hasNext()) {
                    ModelElement2 me = (ModelElement2) it.next();
                    XmlElement ce = cse.addChild("column");
                    ce.setAttribute("xmi.idref", idResolver.getId(me));
                }
            }
        }
        return e;
    }
}
