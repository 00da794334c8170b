/*
 * Asks the user for an HTML file and writes one document with a heading per use case, followed by
 * its status and rank, description, actor names, a requirements table and the numbered steps of
 * each scenario and testing procedure. write handles the file dialog, extension and errors, while
 * writeDocument and the private writers only print to the given writer, so writeDocument can also
 * write to any other PrintWriter. Every model text goes through escape before it is printed.
 */
package icons;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Writes the requirements specification of use cases as an HTML document the user saves: for each
 * use case its ID, status and rank, description, actors, requirements, and the steps of its
 * scenarios with their testing procedures.
 */
public final class RequirementsSpecWriter {

    private RequirementsSpecWriter() {
    }

    /** Asks where to save the specification and writes it; false when cancelled or not written. */
    public static boolean write(Component parent, List<UseCase> useCases, String title) {
        Messages messages = Messages.getInstance();
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle(messages.translate("Generate Requirements Spec."));
        chooser.setFileFilter(new FileNameExtensionFilter("HTML", "html", "htm"));
        // The suggested name comes from safeFileName, so a blank title gives "Requirements.html".
        chooser.setSelectedFile(new File(safeFileName(title) + ".html"));
        if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
            return false;
        }
        File file = chooser.getSelectedFile();
        // Adds ".html" when the name ends in neither ".htm" nor ".html", compared without case:
        // "spec" becomes "spec.html" while "Spec.HTM" is kept.
        if (!file.getName().toLowerCase().endsWith(".htm") && !file.getName().toLowerCase().endsWith(".html")) {
            file = new File(file.getParentFile(), file.getName() + ".html");
        }
        // Written as UTF-8 to match the meta charset in the header; try-with-resources closes the
        // file on success and on failure.
        try (PrintWriter out = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8))) {
            writeDocument(out, useCases, title);
        } catch (Exception e) {
            ErrorLogger.log(e);
            JOptionPane.showMessageDialog(parent, messages.translate("Failed to write {0}.", file.getPath()),
                    messages.translate("Generate Requirements Spec."), JOptionPane.ERROR_MESSAGE);
            return false;
        }
        return true;
    }

    static void writeDocument(PrintWriter out, List<UseCase> useCases, String title) {
        out.println("<!DOCTYPE html>");
        // The title is escaped for both the title element and the heading; a null title prints as
        // empty.
        out.println("<html><head><meta charset=\"UTF-8\"><title>" + escape(title) + "</title></head><body>");
        out.println("<h1>" + escape(title) + "</h1>");
        for (UseCase useCase : useCases) {
            writeUseCase(out, useCase);
        }
        out.println("</body></html>");
    }

    private static void writeUseCase(PrintWriter out, UseCase useCase) {
        Messages messages = Messages.getInstance();
        String id = useCase.getUserID();
        // The ID and its trailing space are only printed when the ID is non-empty, e.g. "UC1
        // Checkout" or just "Checkout".
        out.println("<h2>" + escape((id == null || id.length() == 0 ? "" : id + " ") + useCase.getNickname()) + "</h2>");
        out.println("<p>" + escape(messages.translate("Status")) + ": " + escape(new StatusOption(useCase.getStatus()).toString())
                + ", " + escape(messages.translate("Rank")) + ": " + useCase.getRank() + "</p>");
        String description = DescriptionText.load(useCase);
        if (description != null && description.length() > 0) {
            // Escaping comes before the newline replacement, so the inserted <br> tags are not
            // escaped themselves.
            out.println("<p>" + escape(description).replace("\n", "<br>") + "</p>");
        }
        writeNames(out, messages.translate("Primary Actors"), useCase.getPrimaryActors(false));
        writeNames(out, messages.translate("Supporting Actors"), useCase.getSupportingActors(false));
        ModelElementList requirements = useCase.getRequirements(false);
        // The requirements heading and table are only written when the list exists and has at
        // least one element.
        if (requirements != null && requirements.metaModelElementCount() > 0) {
            out.println("<h3>" + escape(messages.translate("Requirements")) + "</h3>");
            out.println("<table border=\"1\"><tr><th>" + escape(messages.translate("ID")) + "</th><th>" + escape(messages.translate("Name"))
                    + "</th><th>" + escape(messages.translate("Text")) + "</th></tr>");
            for (ModelElement2 requirement : requirements.toModelElementArray()) {
                out.println("<tr><td>" + escape(requirement.getModelPropertyAsString("userID")) + "</td><td>"
                        + escape(requirement.getNickname()) + "</td><td>"
                        + escape(requirement.getModelPropertyAsString("documentation")) + "</td></tr>");
            }
            out.println("</table>");
        }
        ElementRelationList scenarios = useCase.getFlowOfEvents(false);
        if (scenarios != null) {
            for (ModelElement2 element : scenarios.toModelElementArray()) {
                // Entries of the flow of events that are not ElementRelation are skipped.
                if (element instanceof ElementRelation) {
                    writeScenario(out, (ElementRelation) element);
                }
            }
        }
    }

    private static void writeScenario(PrintWriter out, ElementRelation scenario) {
        out.println("<h3>" + escape(scenario.getName()) + "</h3>");
        // The scenario's own steps come first, then each testing procedure with its steps under
        // its own heading.
        writeSteps(out, scenario.getStepContainer());
        for (ModelElement2 procedure : scenario.getTestingProcedures().toMetaModelElementArray()) {
            if (procedure instanceof TestingProcedureContainer) {
                out.println("<h4>" + escape(Messages.getInstance().translate("Testing Procedure")) + ": " + escape(procedure.getName()) + "</h4>");
                writeSteps(out, ((TestingProcedureContainer) procedure).getStepContainer());
            }
        }
    }

    /**
     * Recurses into each step's own container, so substeps become an ordered list nested inside
     * their parent's list item.
     */
    private static void writeSteps(PrintWriter out, StepContainer steps) {
        Step[] items = steps == null ? new Step[0] : steps.toStepArray();
        // A null or empty container prints nothing, so no empty ol is written.
        if (items.length == 0) {
            return;
        }
        out.println("<ol>");
        for (Step step : items) {
            out.println("<li>" + escape(step.getName()));
            writeSteps(out, step.getStepContainer());
            out.println("</li>");
        }
        out.println("</ol>");
    }

    private static void writeNames(PrintWriter out, String label, ModelElementList elements) {
        if (elements == null || elements.metaModelElementCount() == 0) {
            return;
        }
        StringBuilder names = new StringBuilder();
        for (ModelElement2 element : elements.toModelElementArray()) {
            // Joins nicknames with ", " and escapes the joined text once, e.g. "Clerk, Manager".
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(element.getNickname());
        }
        out.println("<p>" + escape(label) + ": " + escape(names.toString()) + "</p>");
    }

    private static String safeFileName(String name) {
        // A null or blank title becomes "Requirements"; otherwise the trimmed title has each of
        // the characters \ / : * ? " < > | replaced by "_", so "A/B: C" becomes "A_B_ C".
        String text = name == null || name.trim().length() == 0 ? "Requirements" : name.trim();
        return text.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    static String escape(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first so the entities added by the later replacements are not escaped
        // again; null gives an empty string.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
