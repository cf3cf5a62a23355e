package se.elnolia.cello.support.thread;

import java.util.EventObject;

/**
 * An event that tells an {@link ActionListener} that an action occurred, such as
 * the expiry of an {@link Alarm}. An AWT-free copy of
 * <code>java.awt.event.ActionEvent</code>.
 */
public class ActionEvent extends EventObject {

	private String command;

	/**
	 * @param source the object that sends the event
	 * @param id the event type, as in AWT (not read by any listener)
	 * @param command the command string, e.g. "expired"
	 */
	public ActionEvent(Object source, int id, String command) {
		super(source);
		this.command = command;
	}

	/**
	 * Returns the command string of this event.
	 */
	public String getActionCommand() {
		return command;
	}
}
