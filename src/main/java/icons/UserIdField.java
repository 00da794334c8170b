/*
 * Property editor for a user ID. When the model is ready and PoolUtils finds a pool for the
 * element, it puts the pool's name and a dot in front of the input. validateInput checks only
 * values that differ from the stored property. It reports an over-long value or any result from
 * UserIdRules other than free, and it still requires the superclass checks to pass. The field
 * hides itself when attached if PoolUtils does not allow its element.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UserIdField extends PropertyField{
   
    public UserIdField(ModelProperty property, ModelRepository repository, ModelElement2 element) {
       super(property, repository, element);
   }

    @Override
    protected Component createPanel() {
        Project model = repository.getModel();
        // Until the model is ready, the plain field is returned without any pool lookup.
        if (!model.isReady()) {
            return super.createPanel();
        }
        PoolUtils pu = PoolUtils.getInstance();
        ModelElement2 pool = pu.find(model, element);
        if (pool == null) {
           return super.createPanel();
        }
        JPanel panel = new JPanel();
        ModelNames names = model.getNames();
        String name = names.nameOf(pool);
        panel.setLayout(new BorderLayout());
        panel.add(BorderLayout.WEST, new JLabel(name + "."));
        panel.add(BorderLayout.CENTER, super.createPanel());        
        return panel;
    }

    @Override
    public boolean validateInput(ValidationReport report) {
        boolean ok = true;
        String value = textField.getText();
        String old = element.getModelPropertyAsString(propertyKey.getKey());
        // A null stored value counts as changed only for non-empty input. For example, old null
        // with value "" is skipped, while old "a" with value "" is checked.
        if (old == null ? value.length() > 0 : !value.equals(old)) {
            Project model = repository.getModel();
            if (!UserIdRules.isLengthValid(null,value)) {
                ok = false;
                
                ValidationMessage vm = new ValidationMessage();
                report.add(vm);
                vm.setComponent(textField);
                vm.setField(textField);
                vm.setAnchor(errorAnchor);
                vm.setText(Messages.getInstance()
                        .translate("User ID is too long. "
                        + "Please reduce it to not longer than 64 characters."));
            }else
            // 2: the user ID is already taken, 1: the user ID is free
            switch (UserIdRules.checkAvailable(textField,model, element, value)) {                                       
               case 2:
                  ok = false;
                  ValidationMessage vm = new ValidationMessage();
                  report.add(vm);
                  vm.setComponent(textField);
                  vm.setField(textField);
                  vm.setAnchor(errorAnchor);
                  vm.setText(UserIdRules.takenMessage(value));
                  break;
               case 1:                                 
                  break;
               // Any result other than 1 or 2 is treated as invalid and reported with the generic
               // message.
               default:
                  ok = false;
                  vm = new ValidationMessage();
                  report.add(vm);
                  vm.setComponent(textField);
                  vm.setField(textField);
                  vm.setAnchor(errorAnchor);
                  vm.setText(UserIdRules.invalidMessage());
                  break;
            }
        }
        // Superclass validation runs only when these checks pass, because && short-circuits.
        return ok && super.validateInput(report);
    }

    @Override
    public void addNotify() {
        super.addNotify();
        if (!PoolUtils.getInstance().isAllowed(element)) {
            setVisible(false);
        }
    }
}
