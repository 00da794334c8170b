/*
 * Writes a database table as a dbTable XML child. After the associations, id and common info, it
 * nests the table's children and its constraints by passing each to the base class writeChild. It
 * then writes the type, sync and primary key settings and id references to the discriminator and
 * class model. Finally it hands the remaining properties to PropertyWriter, with a set naming
 * those already written.
 */
package icons;

import java.util.Collection;
import java.util.HashSet;

public class DbTableWriter extends XmiElementWriter implements DbModelTags,
                                                            ElementWriterSupport {

    /**
     * 输出dbTable UML元素
     * @param element 待输出UML元素
     * @param parent  父节点
     * @param idResolver ID解析器
     * @return XmlElement 输出的XML节点
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        DbTable o = (DbTable) element;
        XmlElement e = parent.addChild("dbTable");

        writeAssociations(e);
        Collection excludeProperties = new HashSet();
        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        // 输出对象的通用信息
        XmiWriterUtil.writeCommonInfo(element, e);

        excludeProperties.add("name");
        // Children come from the IdResolver, not from the table. Each is written by writeChild
        // into one shared childrens element, which exists only when there is at least one child.
        ModelElement2[] childs = idResolver.getChildren(element);
        if(childs != null && childs.length > 0) {
            XmlElement childrens = e.addChild("childrens");
            for (ModelElement2 model : childs) {
				    super.writeChild(model, childrens, idResolver);
			}
        }
        
        // Constraints are nested the same way under a constraints element, which is created only
        // when the collection is non-empty.
        ModelElementCollection constraints = o.getConstraints(false);
        if(constraints != null && constraints.metaModelElementCount() > 0) {
            XmlElement constraintsEle = e.addChild("constraints");
            ModelElement2[] cs = constraints.toMetaModelElementArray();
            for (ModelElement2 model : cs) {
				super.writeChild(model, constraintsEle, idResolver);
			}
        }
        // Each name is added to the exclusion set whether or not its value was written. For
        // example, a null primary key constraint name adds no attribute, but its name is still
        // excluded.
        excludeProperties.add("constraints");
        // 输出type属性
        e.setIntAttribute("type", o.getType());
        // 输出syncType属性
        e.setIntAttribute("syncType", o.getSyncType());
        // 输出ormSyncState属性
        e.setIntAttribute("ormSyncState", o.getOrmSyncState());
        excludeProperties.add("type");
        excludeProperties.add("syncType");
        excludeProperties.add("ormSyncState");
        // 输出primaryKeyConstraintName属性
        if (o.getPrimaryKeyConstraintName() != null) {
            e.setAttribute("primaryKeyConstraintName", o.getPrimaryKeyConstraintName());
        }
        excludeProperties.add("primaryKeyConstraintName");
        //输出ddlClauses属性
        if(o.getDdlClauses() != null){
            e.setAttribute("ddlClauses", o.getDdlClauses());
        }
        excludeProperties.add("DDLClauses");
        
        // 输出discriminator属性
        if (o.getDiscriminator() != null) {
            // The discriminator and the class model are stored as resolver ids rather than nested
            // elements.
            e.setAttribute("discriminator",
                      idResolver.getId(o.getDiscriminator()));
        }
        excludeProperties.add("discriminator");
        
        // 输出classModel属性
        if (o.getClassModel() != null) {
            e.setAttribute("classModel",
                idResolver.getId(o.getClassModel()));
        }
        excludeProperties.add("classModel");
        
        XmlElement detailsEle = XmiElementUtil.getDetails(e);
        PropertyWriter.writeProperties(detailsEle, o, idResolver, excludeProperties);
        return e;
    }
}
