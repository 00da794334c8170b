/*
 * Writes a database view as a dbView XML child with the id, common info, and nested children
 * written through writeChild. Then come the type and sync settings, the create statement, and
 * optional discriminator and class model ids. All other view properties go through PropertyWriter,
 * minus the names collected in the exclusion set.
 */
package icons;

import java.util.Collection;
import java.util.HashSet;

/**
 * View的写入实现类。
 *
 */
public class DbViewWriter extends XmiElementWriter implements DbModelTags,
                                                           ElementWriterSupport {

    /**
     * 写入UML元素.
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {

        DbView v = (DbView) element;
        Collection excludeProperties = new HashSet();
        XmlElement e = parent.addChild("dbView");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));
        XmiWriterUtil.writeCommonInfo(element, e);
        excludeProperties.add("name");
        ModelElement2[] childs = idResolver.getChildren(element);
        // count is 0 for a null array, and the loop runs only after the non-empty check, inside a
        // childrens element created for it.
        int count = childs == null ? 0 : childs.length;
        if(childs != null && childs.length > 0) {
        	XmlElement childrensEle = e.addChild("childrens");
        	for(int i = 0; i < count; i++) {
        		super.writeChild(childs[i], childrensEle, idResolver);
        	}
        }
        
        
        // 输出type属性
        e.setIntAttribute("type", v.getType());
        excludeProperties.add("type");
        // 输出syncType属性
        e.setIntAttribute("syncType", v.getSyncType());
        excludeProperties.add("syncType");
        // 输出ormSyncState属性
        e.setIntAttribute("ormSyncState", v.getOrmSyncState());
        excludeProperties.add("ormSyncState");
        
        // 输出createStatement属性
        e.setAttribute("createStatement", v.getCreateStatement());
        excludeProperties.add("createStatement");
        
        //Discriminator
        DbColumn discriminator = v.getDiscriminator();
        // Unlike the fixed settings above, discriminator and classModel join the exclusion set
        // only when they are present and written as ids.
        if(discriminator != null) {
        	e.setAttribute("discriminator", idResolver.getId(discriminator));
        	excludeProperties.add("discriminator");
        }
        
        //classModel
        AttributeKey classModel =  v.getClassModel();
        if(classModel != null) {
        	e.setAttribute("classModel", idResolver.getId(classModel));
        	excludeProperties.add("classModel");
        }
        
        XmlElement detailsEle = XmiElementUtil.getDetails(e);
        PropertyWriter.writeProperties(detailsEle, v, idResolver, excludeProperties);
        return e;
    }
}
