/*
 * Writes a deployment specification as a deploymentSpecification XML child with its id and common
 * info. It adds file and location attributes when the element is a DeploymentSpecification, and
 * nests any children from the IdResolver through writeChild.
 */
package icons;

/**
 * 部署规范
 * @see DeploymentSpecification
 *
 */
public class DeploymentSpecificationWriter extends XmiElementWriter implements ElementWriterSupport {

    /**
     * 写入部署规范元素
     * @param element 待写入元素
     * @param parent 父XML节点
     * @param idResolver ID解析器
     */
    @Override
    protected XmlElement writeElement(ModelElement2 element, XmlElement parent, IdResolver idResolver) {
        XmlElement e = parent.addChild("deploymentSpecification");

        // 输出xmi.id属性
        e.setAttribute("xmi.id", idResolver.getId(element));

        //输出通用属性
        XmiWriterUtil.writeCommonInfo(element, e);

        // Other element types still get the id, common info and children; only the three
        // specification attributes are skipped. Each of the three is written when it is non-null,
        // even if empty.
        if (element instanceof DeploymentSpecification) {
            DeploymentSpecification ds =
                    (DeploymentSpecification) element;
            //输出文件名称属性
            String fileName = ds.getFileName();
            if(fileName != null)
                e.setAttribute("fileName", fileName);
            
            String deployLocation = ds.getDeploymentLocation();
            if(deployLocation != null){
                e.setAttribute("deploymentLocation", deployLocation);
            }

            String location = ds.getExecutionLocation();
            if(location != null){
                e.setAttribute("executionLocation", location);
            }

        }
        
        ModelElement2[] childs = idResolver.getChildren(element);
        int count = childs == null ? 0 : childs.length;
        if(childs != null && childs.length > 0) {
        	// The childrens element is obtained through XmiElementUtil.getChild here, rather than
        	// added with addChild as in the table and view writers.
        	XmlElement childrenEle = XmiElementUtil.getChild(e,"childrens");
        	for(int i = 0; i < count; i++) {
        		super.writeChild(childs[i], childrenEle, idResolver);
        	}
        }

        return e;
    }
}
