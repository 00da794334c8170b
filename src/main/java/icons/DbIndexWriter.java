/*
 * Writes a database index as a dbIndex XML child: associations, id, common info, and a columns
 * list of id references. The other properties then go into the details child through
 * PropertyWriter, together with a set of names already handled here.
 */
package icons;

import java.util.Collection;
import java.util.HashSet;

public class DbIndexWriter extends XmiElementWriter implements DbModelTags, ElementWriterSupport {

    /**
     * 输出dbIndex UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        DbIndex o = (DbIndex) element;
        XmlElement e = parent.addChild("dbIndex");

        writeAssociations(e);
        
        // This set collects property names written by this method and is passed to PropertyWriter
        // as the exclusion set.
        Collection excludeProperties = new HashSet();
        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        excludeProperties.add("name");
        
        // columns
        ModelElementCollection columns = o.getColumns(false);
        // The columns child is created only when at least one column exists, so an index with no
        // columns has no columns element.
        if (columns != null && columns.metaModelElementCount() > 0) {
            XmlElement columnsEle = e.addChild("columns");
            ModelElement2[] cs = columns.toMetaModelElementArray();
            for (ModelElement2 column : cs) {
                columnsEle.addChild("column").setAttribute("xmi.idref", idResolver.getId(column));
            }
        }
        excludeProperties.add("columns");
        
        XmlElement detailsEle = XmiElementUtil.getDetails(e);
        PropertyWriter.writeProperties(detailsEle, o, idResolver, excludeProperties);
        return e;
    }
}
