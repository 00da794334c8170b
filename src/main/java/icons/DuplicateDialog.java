/*
 * Confirmation dialog shown before elements are duplicated from a referenced project. At
 * construction it walks the source elements, and for each one whose model element cannot be
 * modified it asks DuplicateFinder for the elements it has already duplicated. It collects these
 * without repeats into referencedElements. DuplicateContent reads that array to build its note
 * list, and the array's length also sets the dialog height.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Vector;

/**
 * 复制器
 */
class DuplicateDialog extends ConfirmDialog{

    private Component parentComponent;

    private ComponentState[] sourceElements;

    ModelElement2[] referencedElements;

    /**
     * 持有者
     */
    final AppContext4 owner;

    DuplicateDialog(AppContext4 owner, Component parentComponent, ComponentState[] sourceElements, Canvas appcontext){
        super(appcontext);
        this.owner = owner;
        this.parentComponent = parentComponent;
        this.sourceElements = sourceElements;

        Vector referenced = new Vector();
        // A null source array leaves referencedElements as an empty array instead of failing.
        if (this.sourceElements != null){
            ModelRepository model = owner.currentProject.getRepository();
            Vector duplications = new Vector();
            for (int i = 0; i < this.sourceElements.length; i++){
                ModelElement2 element = this.sourceElements[i].getModelElement();
                if (element != null && !element.canModify()){
                    ModelElement2[] related = DuplicateFinder.findDuplicated(element, model);
                    for (int j = 0; j < related.length; j++){
                        // Vector.contains uses equals, so an element found for two different
                        // sources is listed once.
                        if (!referenced.contains(related[j]))
                            referenced.add(related[j]);
                    }

                    duplications.add(element);
                }
            }
        }

        referencedElements = new ModelElement2[referenced.size()];
        referenced.toArray(referencedElements);
    }

    @Override
    protected ConfirmPane createContent(){
        return new DuplicateContent(owner, this, parentComponent, sourceElements);
    }

    @Override
    public boolean isAutoClose(){
        return false;
    }

    @Override
    protected String getTitleText(){
        return Messages.getInstance().translate("Duplicate from Referenced Project");
    }

    @Override
    protected String getMessageText(){
        Messages messages = Messages.getInstance();
        // No source elements, or a single one, select the singular wording; two or more select the
        // plural.
        if (sourceElements == null || sourceElements.length <= 1)
            return messages.translate("The duplicated element will be created in current project, and is no longer linked with the referenced project. Are you sure?");
        else
            return messages.translate("The duplicated elements will be created in current project, and are no longer linked with the referenced project. Are you sure?");
    }

    @Override
    protected void onClosed(boolean yes){}

    @Override
    protected Dimension getPreferredSize(){
        // The height is 190 without the note and 320 with it; the note's list pane asks for a
        // preferred height of 100.
        if (referencedElements.length == 0)
            return new Dimension(350, 190);
        else
            return new Dimension(350, 320);
    }

    /**
     * 获取按钮间隙
     */
    @Override
    protected int getButtonGap(){
        return 13;
    }
}
