/*
 * Defines the string paths of the trace toolbar and wizard images, each built by appending a file
 * name to one shared directory constant. The type adds only constants to IconPathSet, so code that
 * implements or references it reads these values directly. Nothing here loads an image.
 */
package icons;

public interface VisualTraceIcons  extends IconPathSet {

    /**
     * Ends in a slash so file names append without a separator, e.g. traceIconDir + "Trace.gif"
     * gives icons/VPUML/toolbar/VisualTrace/Trace.gif. Changing it moves every path below at once.
     * Each concatenation is a compile-time constant, so classes that use these values must be
     * recompiled to see a change.
     */
    public static final String traceIconDir = "icons/VPUML/toolbar/VisualTrace/";

    public static final String traceIcon=traceIconDir+"Trace.gif";

    public static final String javaAppIcon=traceIconDir+"JavaApplication.gif";

    public static final String javaAppCloseFolderIcon=traceIconDir+"JavaAppCloseFolder.gif";

    public static final String javaAppOpenFolderIcon=traceIconDir+"JavaAppOpenFolder.gif";

    public static final String javaWebServerIcon=traceIconDir+"JavaWebServer.gif";

    public static final String javaWebServerCloseFolderIcon=traceIconDir+"JavaWebServerCloseFolder.gif";

    public static final String javaWebServerOpenFolderIcon=traceIconDir+"JavaWebServerOpenFolder.gif";

    /**
     * The wizard images are numbered by step. The Java application and Java web application flows
     * each have their own step 1 to 3 set, and there is one step 0 image with no flow in its name.
     */
    public static final String wizardStep0Icon=traceIconDir+"VisualTraceWizardsStep0.png";

    public static final String wizardJavaAppStep1Icon=traceIconDir+"VisualTraceWizardsJavaAppStep1.png";

    public static final String wizardJavaAppStep2Icon=traceIconDir+"VisualTraceWizardsJavaAppStep2.png";

    public static final String wizardJavaAppStep3Icon=traceIconDir+"VisualTraceWizardsJavaAppStep3.png";

    public static final String wizardJavaWebAppStep1Icon=traceIconDir+"VisualTraceWizardsJavaWebAppStep1.png";

    public static final String wizardJavaWebAppStep2Icon=traceIconDir+"VisualTraceWizardsJavaWebAppStep2.png";

    public static final String wizardJavaWebAppStep3Icon=traceIconDir+"VisualTraceWizardsJavaWebAppStep3.png";

    /**
     * Each play, pause and stop button comes in normal, disabled and pressed states. Each state
     * has a pair of PNG paths, one whose name ends in 48 and one without it.
     */
    public static final String playButton48Icon=traceIconDir+"PlayButton48.png";
    public static final String playButtonIcon=traceIconDir+"PlayButton.png";

    public static final String playDisabledButton48Icon=traceIconDir+"PlayDisabledButton48.png";
    public static final String playDisabledButtonIcon=traceIconDir+"PlayDisabledButton.png";

    public static final String playPressedButton48Icon=traceIconDir+"PlayPressedButton48.png";
    public static final String playPressedButtonIcon=traceIconDir+"PlayPressedButton.png";

    public static final String pauseButton48Icon=traceIconDir+"PauseButton48.png";
    public static final String pauseButtonIcon=traceIconDir+"PauseButton.png";

    public static final String pauseDisabledButton48Icon=traceIconDir+"PauseDisabledButton48.png";
    public static final String pauseDisabledButtonIcon=traceIconDir+"PauseDisabledButton.png";

    public static final String pausePressedButton48Icon=traceIconDir+"PausePressedButton48.png";
    public static final String pausePressedButtonIcon=traceIconDir+"PausePressedButton.png";

    public static final String stopButton48Icon=traceIconDir+"StopButton48.png";
    public static final String stopButtonIcon=traceIconDir+"StopButton.png";

    public static final String stopDisabledButton48Icon=traceIconDir+"StopDisabledButton48.png";
    public static final String stopDisabledButtonIcon=traceIconDir+"StopDisabledButton.png";

    public static final String stopPressedButton48Icon=traceIconDir+"StopPressedButton48.png";
    public static final String stopPressedButtonIcon=traceIconDir+"StopPressedButton.png";


}
