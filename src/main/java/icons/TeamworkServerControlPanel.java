/*
 * Configures the generic service control panel for one server by returning fixed strings. These
 * cover the info file name, the server, controller and display names, the shutdown command, the
 * control and response codes, and the install and uninstall scripts. main opens the panel on its
 * own.
 */
package icons;

public class TeamworkServerControlPanel extends ServiceControlPanelBase {

    public TeamworkServerControlPanel(String title) {
        super(title);
    }

    @Override
    protected String getInfoFileName() {
        return ".vpTeamworkServerInfo";
    }

    @Override
    protected String getServerName() {
        return "TeamworkServer";
    }

    @Override
    protected String getShutdownCommand() {
        return "shutdown";
    }

    @Override
    protected String getControlCode() {
        return "23";
    }

    @Override
    protected String getResponseCode() {
        return "37";
    }

    @Override
    protected String getServiceControllerName() {
        return "VPTeamworkServiceController";
    }

    @Override
    protected String getServiceDisplayName() {
        return "VP Teamwork Server";
    }

    public static void main(String[] args) {
        TeamworkServerControlPanel panel = new TeamworkServerControlPanel("Teamwork Server Control Panel");
        // The width is set to 350 and the height already set by the base panel is kept.
        panel.setSize(350, panel.getHeight());
        panel.setVisible(true);
    }

    @Override
    protected String getInstallScript() {
        return "installVpTeamworkServerSvc.cmd";
    }

    @Override
    protected String getUninstallScript() {
        return "uninstallVpTeamworkServerSvc.cmd";
    }
}
