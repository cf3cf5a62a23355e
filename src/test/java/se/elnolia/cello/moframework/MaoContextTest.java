package se.elnolia.cello.moframework;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Test;

import se.elnolia.cello.transaction.Coordinator;

/**
 * What a mopplet gets through its MaoContext: MO data made for an MO, and
 * containment queries with a filter expression, also on array attributes.
 */
public class MaoContextTest {

	/** A loader that takes the MOs without registering them anywhere. */
	private static final InitialMaoContext LOADER = (InitialMaoContext) Proxy.newProxyInstance(
		MaoContextTest.class.getClassLoader(),
		new Class[] {InitialMaoContext.class, WritableMoAccessor.class},
		(proxy, method, args) -> method.getName().equals("getWritableMoAccessor") ? proxy : null);

	/** An MO whose attributes speed, codes and letters are read through their get methods. */
	public static class Board extends ManagedObjectBase {
		private final int speed;

		/**
		 * The loader returns itself as the writable accessor and null for every other call.
		 */
		Board(String ldn, int speed) throws MoNameAlreadyTakenException {
			super(ldn, LOADER);
			this.speed = speed;
		}

		public Integer getSpeed(Coordinator tx) { return Integer.valueOf(speed); }
		/**
		 * Each array holds one element made from the speed. Board=a (3) gives code 3 and letter
		 * 'd' (100), Board=b (10) gives code 10 and letter 'k' (107), and the root (0) gives code
		 * 0 and 'a' (97).
		 */
		public byte[] getCodes(Coordinator tx) { return new byte[] {(byte) speed}; }
		public char[] getLetters(Coordinator tx) { return new char[] {(char) ('a' + speed)}; }
	}

	private final Board root;

	public MaoContextTest() throws Exception {
		root = new Board("Shelf=1", 0);
		root.addChild(new Board("Shelf=1,Board=a", 3));
		root.addChild(new Board("Shelf=1,Board=b", 10));
	}

	/**
	 * The naming attribute values are joined with single spaces.
	 */
	private static String names(MoIterator mos) {
		StringBuffer names = new StringBuffer();
		while (mos.hasMoreElements()) {
			names.append(mos.nextMo().getNamingAttributeValue()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void moDataIsMadeForTheLdnAndTypeGiven() throws Exception {
		MoData data = MaoContextImpl.instance().createMoData("Board", "Shelf=1,Board=a", false, null);
		assertEquals("Shelf=1,Board=a", data.getLocalDistinguishedName());
		assertEquals("Board", data.getMoTypeName());
	}

	@Test
	public void selectTakesTheFilterExpressionAndTheType() throws Exception {
		MoAccessor accessor = MaoContextImpl.instance().getMoAccessor();
		// Of the speeds 0, 3 and 10, only Board=b has a speed above 5.
		assertEquals("b", names(accessor.select(root, -1, null, "speed > 5", "Board")));
	}

	@Test
	public void filterOnByteAndCharArraysComparesTheirElements() throws Exception {
		// Only Board=b has a code of 10 or more, and only Board=a has letter value 100.
		assertEquals("b", names(MoRepository.instance().select(root, -1, null, "", "codes >= 10")));
		assertEquals("a", names(MoRepository.instance().select(root, -1, null, "", "letters == 100")));
	}
}
