/*
 * Editable prefix editor that offers the {project_name} placeholder as a preset choice.
 */
package icons;

class PrefixComboBox extends EditableComboBox {
    final IdGeneratorPanel owner;
    
    public PrefixComboBox(IdGeneratorPanel owner1) {
        super();
        this.owner = owner1;
        setEditable(true);
        addItem("{project_name}");
    }
}
