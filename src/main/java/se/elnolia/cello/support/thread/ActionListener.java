package se.elnolia.cello.support.thread;

import java.util.EventListener;

/**
 * The listener of action events, such as the expiry of an {@link Alarm}.
 * An AWT-free copy of <code>java.awt.event.ActionListener</code>.
 */
public interface ActionListener extends EventListener {

	/**
	 * Invoked when an action occurs.
	 */
	void actionPerformed(ActionEvent e);
}
