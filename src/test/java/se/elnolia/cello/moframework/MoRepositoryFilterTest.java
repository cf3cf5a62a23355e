/*
 * Builds a three-MO tree, a root (speed 0, label root) with the children fan (speed 3) and pump
 * (speed 10), and runs filter expressions over it through MoRepository.select. The labels of the
 * selected MOs are joined in iteration order: the root first, then the children in the order they
 * were added. A syntax error shows up as FilterSyntaxException.
 */
package se.elnolia.cello.moframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import org.junit.Test;

import se.elnolia.cello.transaction.Coordinator;

/**
 * Containment queries with a filter constraint: MoRepository.select parses it with the
 * csfilter FilterParser and returns the MOs of the subtree that the filter selects.
 */
public class MoRepositoryFilterTest {

	/** A loader that takes the MOs without registering them anywhere. */
	private static final InitialMaoContext LOADER = (InitialMaoContext) Proxy.newProxyInstance(
		MoRepositoryFilterTest.class.getClassLoader(),
		new Class[] {InitialMaoContext.class, WritableMoAccessor.class},
		(proxy, method, args) -> method.getName().equals("getWritableMoAccessor") ? proxy : null);

	/** An MO whose attributes speed, label and on are read through their get methods. */
	public static class Unit extends ManagedObjectBase {
		private final Integer speed;
		private final String label;

		Unit(String ldn, int speed, String label) throws MoNameAlreadyTakenException {
			super(ldn, LOADER);
			this.speed = Integer.valueOf(speed);
			this.label = label;
		}

		public Integer getSpeed(Coordinator tx) { return speed; }
		public String getLabel(Coordinator tx) { return label; }
		/**
		 * on is derived from speed: true for fan and pump, false for the root with speed 0.
		 */
		public Boolean getOn(Coordinator tx) { return Boolean.valueOf(speed.intValue() > 0); }
	}

	private final Unit root;

	public MoRepositoryFilterTest() throws Exception {
		root = new Unit("Equipment=1", 0, "root");
		root.addChild(new Unit("Equipment=1,Unit=a", 3, "fan"));
		root.addChild(new Unit("Equipment=1,Unit=b", 10, "pump"));
	}

	private String select(String filter) throws FilterSyntaxException {
		MoIterator mos = MoRepository.instance().select(root, -1, null, "", filter);
		StringBuffer labels = new StringBuffer();
		while (mos.hasMoreElements()) {
			labels.append(((Unit) mos.nextMo()).label).append(' ');
		}
		return labels.toString().trim();
	}

	@Test
	public void filterSelectsTheMosItMatches() throws Exception {
		assertEquals("pump", select("speed > 5"));
		// For the root, label root != fan and 0 < 1, so the parenthesis holds; fan fails both
		// sides, and pump passes with speed 10.
		assertEquals("root pump", select("Unit.speed >= 10 OR (label != 'fan' AND speed < 1)"));
		assertEquals("fan pump", select("on"));
		assertEquals("fan", select("on == TRUE AND label == fan"));
	}

	@Test
	public void andBindsTighterThanOr() throws Exception {
		// Read as label == 'fan' OR (label == 'root' AND speed > 5): the root fails speed > 5, so
		// only fan matches, whereas with OR binding tighter no MO would match.
		assertEquals("fan", select("label == 'fan' OR label == 'root' AND speed > 5"));
	}

	@Test
	public void filterOutsideTheGrammarIsRefused() {
		// Each of these strings must be refused; fail names the first one that was accepted.
		String[] wrong = {"speed >", "speed == 1 label", "(speed > 1", "speed or 1", "AND", "speed > 1 AND", "TRUE"};
		for (int i = 0; i < wrong.length; i++) {
			try {
				select(wrong[i]);
				fail("accepted: " + wrong[i]);
			} catch (FilterSyntaxException e) {
				// expected
			}
		}
	}
}
