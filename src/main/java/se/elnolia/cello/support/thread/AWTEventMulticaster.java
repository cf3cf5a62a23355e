package se.elnolia.cello.support.thread;

/**
 * Chains action listeners: the listener returned by {@link #add} forwards each
 * event to all listeners, in the order they were added. An AWT-free copy of the
 * action listener part of <code>java.awt.AWTEventMulticaster</code>.
 */
public class AWTEventMulticaster implements ActionListener {

	private final ActionListener a;
	private final ActionListener b;

	private AWTEventMulticaster(ActionListener a, ActionListener b) {
		this.a = a;
		this.b = b;
	}

	/**
	 * Returns the listener that forwards events to <code>a</code> and then to <code>b</code>.
	 * Either may be null.
	 */
	public static ActionListener add(ActionListener a, ActionListener b) {
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return new AWTEventMulticaster(a, b);
	}

	/**
	 * Returns the listener <code>l</code> without <code>old</code>;
	 * null when no listener is left.
	 */
	public static ActionListener remove(ActionListener l, ActionListener old) {
		if (l == old || l == null) {
			return null;
		}
		if (l instanceof AWTEventMulticaster) {
			AWTEventMulticaster m = (AWTEventMulticaster) l;
			return add(remove(m.a, old), remove(m.b, old));
		}
		return l;
	}

	public void actionPerformed(ActionEvent e) {
		a.actionPerformed(e);
		b.actionPerformed(e);
	}
}
