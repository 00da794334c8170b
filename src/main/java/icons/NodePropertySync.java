/*
 * Keeps a use-case details panel's name label and info tab in step with property change events
 * from the model. Each event is matched by property name, its new value's type is checked, and a
 * widget is written only when its current value differs. Each write runs with the panel's
 * updateGuard raised and afterwards restored, in a finally block, to whatever it was before, so an
 * exception or a nested event leaves the guard as it found it.
 */
package icons;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

class NodePropertySync implements PropertyChangeListener {

/**
 * Panel whose widgets are written; its nameLabel and infoTab are null-checked on every event, so
 * events arriving while they are null are ignored.
 */
final UseCaseDetailsPanel owner;

NodePropertySync(UseCaseDetailsPanel owner) {
    this.owner = owner;
}

public void propertyChange(PropertyChangeEvent evt) {
    String propertyName = evt.getPropertyName();

    // Refreshes the tabs without checking the new value or raising the guard.
    if ("0RfUcdEdr".equals(propertyName)) {
        owner.updateTabs();
    } else if ("nickname".equals(propertyName) || "name".equals(propertyName)) {
        JLabel nameLabel = owner.nameLabel;
        // A null new value is accepted and sets the label text to null; a non-String value skips
        // both the label write and the nickname update.
        if (nameLabel != null && (evt.getNewValue() == null || evt.getNewValue() instanceof String)) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                String name = (String) evt.getNewValue();
                if (!Strings.equalsNullable(nameLabel.getText(), name)) {
                    nameLabel.setText(name);
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
            // Runs after the guard is restored, and whenever the label exists and the value type
            // passed, even if the text was unchanged.
            if (owner.modelContext instanceof UseCaseDiagram2) {
                ((UseCaseDiagram2) owner.modelContext).updateNickname();
            }
        }
    } else if ("ucRank".equals(propertyName)) {
        // Null fails instanceof, so a null rank is ignored; the selection changes only when the
        // int value differs.
        if (owner.infoTab != null && evt.getNewValue() instanceof Integer) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                Integer rank = (Integer) evt.getNewValue();
                if (rank.intValue() != owner.infoTab.getRank()) {
                    owner.infoTab.selectRank(rank.intValue());
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ("status".equals(propertyName)) {
        if (owner.infoTab != null && evt.getNewValue() instanceof Integer) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                Integer status = (Integer) evt.getNewValue();
                if (status.intValue() != owner.infoTab.getStatus()) {
                    owner.infoTab.selectStatus(status.intValue());
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ("userID".equals(propertyName)) {
        if (owner.infoTab != null && (evt.getNewValue() == null || evt.getNewValue() instanceof String)) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                String userId = (String) evt.getNewValue();
                // Compared through ElementNamer.matches rather than plain string equality.
                if (!ElementNamer.matches(userId, owner.infoTab.getUserId())) {
                    owner.infoTab.setUserId(userId);
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ("justification".equals(propertyName)) {
        if (owner.infoTab != null && (evt.getNewValue() == null || evt.getNewValue() instanceof String)) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                String justification = (String) evt.getNewValue();
                if (!Strings.equalsNullable(owner.infoTab.getJustification(), justification)) {
                    owner.infoTab.setJustification(justification);
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ("taskPoolId".equals(propertyName)) {
        if (owner.infoTab != null && (evt.getNewValue() == null || evt.getNewValue() instanceof Integer)) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                // The new value is only type-checked; the task pool is re-read from the panel's
                // use case.
                owner.infoTab.updateTaskPool(owner.useCase);
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ("abstract".equals(propertyName) || "leaf".equals(propertyName) || "root".equals(propertyName)) {
        if (owner.infoTab != null && (evt.getNewValue() == null || evt.getNewValue() instanceof Boolean)) {
            boolean held = owner.updateGuard.isHeld();
            owner.updateGuard.setHeld(true);
            try {
                Boolean b = (Boolean) evt.getNewValue();
                // A null flag counts as false; for example a null leaf value while isLeaf() is
                // true calls setLeaf(false).
                boolean bool = b == null ? false : b.booleanValue();
                if ("abstract".equals(propertyName)) {
                    if (bool != owner.infoTab.isAbstract()) {
                        owner.infoTab.setAbstract(bool);
                    }
                } else if ("leaf".equals(propertyName)) {
                    if (bool != owner.infoTab.isLeaf()) {
                        owner.infoTab.setLeaf(bool);
                    }
                } else if ("root".equals(propertyName)) {
                    if (bool != owner.infoTab.isRoot()) {
                        owner.infoTab.setRoot(bool);
                    }
                }
            } finally {
                owner.updateGuard.setHeld(held);
            }
        }
    } else if ((("documentation".equals(propertyName)) || ("htmlDocumentation".equals(propertyName))) &&
               owner.infoTab != null && (evt.getNewValue() == null || evt.getNewValue() instanceof String)) {
        // The infoTab and type checks are part of this else-if, so a documentation event failing
        // them does nothing; the value itself is unused, only updateDescriptionIfActive is called.
        boolean held = owner.updateGuard.isHeld();
        owner.updateGuard.setHeld(true);
        try {
            owner.infoTab.updateDescriptionIfActive();
        } finally {
            owner.updateGuard.setHeld(held);
        }
    }
}

}
