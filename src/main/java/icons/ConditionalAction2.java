/*
 * Base for actions whose enabled state needs a loaded and open model plus one condition supplied
 * by the subclass. isEnabled is final and returns isAvailable2 only when ApplicationManager
 * reports the model as both loaded and open. getText looks the stored label up through Messages.
 */
package icons;

import com.intellij.openapi.actionSystem.AnActionEvent;

public abstract class ConditionalAction2 extends ToolbarAction {

    private final String label;

    public ConditionalAction2(String label, String resourceName) {
        super(resourceName);
        this.label = label;
    }

    public ConditionalAction2(String label, char mnemonic, String resourceName) {
        super(mnemonic, resourceName);
        this.label = label;
    }

    @Override
    protected String getText() {
        return Messages.getInstance().getMessage(label);
    }

    @Override
    public final boolean isEnabled(AnActionEvent e) {
        if (ApplicationManager.getInstance().isModelLoaded() && ApplicationManager.getInstance().isOpen()) {
            return isAvailable2();
        } else {
            return false;
        }
    }

    protected abstract boolean isAvailable2();
}
