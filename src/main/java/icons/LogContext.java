/*
 * Keeps the component an entry came from; getServices stores nothing and returns the application
 * manager's shared instance on every call.
 */
package icons;

import java.awt.Component;

/**
 * Where log entries are made: the component they were logged from (which shows them), and the
 * application services through which an entry finds the project of what it is about.
 */
public class LogContext {
    private final Component component;

    public LogContext(Component component) {
        this.component = component;
    }

    public Component getComponent() {
        return component;
    }

    public ApplicationManager getServices() {
        return ApplicationManager.getInstance();
    }
}
