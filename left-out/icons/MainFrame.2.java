/*
 * Opens a standalone window that shows one use case in a UseCaseDetailsPanel, with two save
 * buttons below it. main turns logging on, applies the system look and feel, then builds the
 * frame. main uses the private constructor, which passes nulls, so the frame loads a project from
 * a fixed file and takes its first element of type "UseCase". The button listeners read the
 * frame's project and diagramPane fields, so both must be set before the buttons can be used.
 */
package icons;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

public class MainFrame extends JFrame {
    /**
     * Package-visible so that SaveModelListener can test it; it is set from the constructor
     * argument or replaced by loadUseCase.
     */
    Project project;
    private ModelElement2 useCase;
    /**
     * Package-visible so that SaveModelListener can call saveState on it, as saveVpp does.
     */
    UseCaseDetailsPanel diagramPane;

    public static void main(String[] args) {
        ErrorLogger.setEnabled(true);
        Diagnostics.setEnabled(false);
        
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch(Exception e) {
            e.printStackTrace();
        }
        
        MainFrame frame = new MainFrame();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Full screen width and two thirds of the screen height; a 1920x1080 screen gives a
        // 1920x720 frame.
        frame.setSize((int) screenSize.getWidth(), (int) (screenSize
                .getHeight() / 3.0 * 2.0));
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

    private MainFrame() {
        this(null, null);
    }

    public MainFrame(Project project, ModelElement2 useCase) {
        this.project = project;
        this.useCase = useCase;
        // If either argument is null, loadUseCase replaces the project. If the loaded repository
        // holds no use case, useCase keeps its old value, which may be null.
        if (this.project == null || this.useCase == null) {
            loadUseCase();
        }
        Container container = getContentPane();
        container.setLayout(new BorderLayout());

        diagramPane = new UseCaseDetailsPanel(this.useCase, null, null, this.project, null);
        container.add(diagramPane, BorderLayout.CENTER);
        container.add(createButtonPanel(), BorderLayout.SOUTH);

        diagramPane.refresh(false);
    }

    private Component createButtonPanel() {
        JPanel buttonPanel = new JPanel();
        JButton save = new JButton("Save vpp");
        save.addActionListener(new SaveVppListener(this));
        save.setMnemonic('V');
        buttonPanel.add(save);

        JButton save2 = new JButton("Save model ");
        save2.addActionListener(new SaveModelListener(this));
        save2.setMnemonic('S');
        buttonPanel.add(save2);
        
        return buttonPanel;
    }
    
    protected void saveVpp() {
    	// Does nothing when no project is held. Otherwise the panel's state goes into the model
    	// before the project is written to a fixed file.
    	if (project != null) {
            diagramPane.saveState();
    		project.save(new File("d:\\1.vpp"), null);
    	}
    }
    
    private ModelElement2 loadUseCase() {
        Project p = new Project(false, true);
        // The field is assigned before loading, so it is set even when no use case is found.
        project = p;
        p.load(new File("D:/1.vpp"), null, null).complete();
        
        Iterator i = p.getRepository().elementsOfType("UseCase");
        // Only the first use case from the repository iterator is used; with none, null is
        // returned and useCase is left unchanged.
        if (i.hasNext()) {
            UseCaseElement e = (UseCaseElement) i.next();
            useCase = e;
            ErrorLogger.info(project + " " + useCase);
            return e;
        }
        
        return null;
    }


}
