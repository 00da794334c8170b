/*
 * On any reference change, saves the panel's reference panel, but only if it holds unsaved edits.
 */
package icons;

class ModelChangeListener2 implements ReferenceChangeListener {
    final UseCaseDetailsPanel diagram;
    
    ModelChangeListener2(UseCaseDetailsPanel diagram) {
        this.diagram = diagram;
    }
    
    public void onReferenceChanged(ReferenceEvent re) {
        if (diagram.referencePanel.isDirty()) {
        	diagram.referencePanel.save();
        }
    }

}
