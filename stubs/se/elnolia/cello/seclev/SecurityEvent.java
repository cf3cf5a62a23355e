// Stand-in for se.elnolia.cello.seclev.SecurityEvent of the node platform: a change of the node's security
// level (old and new) or of its node credentials, with the security settings of the node's services.
package se.elnolia.cello.seclev;

public class SecurityEvent {
    private final int oldSeclevel;
    private final int newSeclevel;
    private final boolean newNodecreds;
    private final boolean telnetFtpSecure;
    private final boolean targetMonitorSecure;
    private final boolean debugServerSecure;
    private final boolean fileTransferClientSecure;

    public SecurityEvent(int oldSeclevel, int newSeclevel, boolean newNodecreds, boolean telnetFtpSecure,
            boolean targetMonitorSecure, boolean debugServerSecure, boolean fileTransferClientSecure) {
        this.oldSeclevel = oldSeclevel;
        this.newSeclevel = newSeclevel;
        this.newNodecreds = newNodecreds;
        this.telnetFtpSecure = telnetFtpSecure;
        this.targetMonitorSecure = targetMonitorSecure;
        this.debugServerSecure = debugServerSecure;
        this.fileTransferClientSecure = fileTransferClientSecure;
    }

    public int getOldSeclevel() {
        return oldSeclevel;
    }

    public int getNewSeclevel() {
        return newSeclevel;
    }

    public String getOldSeclevelAsString() {
        return "Level " + oldSeclevel;
    }

    public String getNewSeclevelAsString() {
        return "Level " + newSeclevel;
    }

    public boolean getNewNodecreds() {
        return newNodecreds;
    }

    public boolean getTelnetFtpSecure() {
        return telnetFtpSecure;
    }

    public boolean getTargetMonitorSecure() {
        return targetMonitorSecure;
    }

    public boolean getDebugServerSecure() {
        return debugServerSecure;
    }

    public boolean getFileTransferClientSecure() {
        return fileTransferClientSecure;
    }
}
