/*
 * Starts the configuration service in simulator mode with its files under target/cm-session-test,
 * registers a MIB whose root is a Unit named 1 and a factory for the Unit type, and then works
 * through MisaLorImpl sessions. One test creates an MO with a string attribute and a
 * string-sequence attribute, commits, and reads both back. The other checks that a session cannot
 * delete an MO while another session is deleting one of its children.
 */
package se.elnolia.cello.configirpimpl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.Any;

import BasicConfig.Filter;
import BasicConfig.MOAssociation;
import BasicConfig.MORef;
import BasicConfig.MOidpair;
import BasicConfig.NameValue;
import BasicConfig.NameValueSeqHolder;
import BasicConfig.ProcessingFailure;
import BasicConfig.Session;
import se.elnolia.cello.CmaBootStrapper;
import se.elnolia.cello.configirpimpl.helpers.StringSeqHelper;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.support.corba.CelloOrb;
import se.elnolia.cello.transaction.Coordinator;

/**
 * A management client's session with the configuration service: an MO of a type that a
 * mopplet registered is created in a transaction, committed, and its attribute read back.
 */
public class ConfigurationSessionTest {

	/** The MO type of the test mopplet, with attributes userLabel and tags (a sequence of strings). */
	public static class Unit extends ManagedObjectBase {
		private String userLabel;
		private String[] tags;

		/**
		 * Parent, name and transaction all go to the base class; startService passes null for both
		 * parent and tx when it builds the MIB root.
		 */
		Unit(ManagedObject parent, String name, Coordinator tx) throws MoNameAlreadyTakenException {
			super(parent, "Unit", name, tx);
		}

		public String getUserLabel(Coordinator tx) { return userLabel; }
		public void setUserLabel(String value, Coordinator tx) { userLabel = value; }
		public String[] getTags(Coordinator tx) { return tags; }
		public void setTags(String[] value, Coordinator tx) { tags = value; }
	}

	/** What the test mopplet registers besides its MIB: the factory of Unit. */
	private static class Factory implements MoFactory {
		public ManagedObject createMo(ManagedObject parent, AttrList attrs, String name,
				ManagedObject sibling, Coordinator tx) {
			try {
				Unit mo = new Unit(parent, name, tx);
				// Each name and value pair of the AttrList is set through setAttribute, in the
				// same transaction as the creation.
				for (int i = 0; i < attrs.size(); i++) {
					mo.setAttribute(attrs.getName(i), attrs.getValue(i), tx);
				}
				return mo;
			} catch (Exception e) {
				// createMo declares no checked exception, so a name clash or a failing attribute
				// is rethrown unchecked, with the cause kept.
				throw new IllegalStateException(e);
			}
		}

		public ManagedObject recoverMo(MoData data) { return null; }
	}

	@BeforeClass
	public static void startService() throws Exception {
		File root = new File("target/cm-session-test").getAbsoluteFile();
		// These properties are set before CelloOrb starts; the root and security directories are
		// made absolute from target/cm-session-test.
		System.setProperty("SIM", "true");
		System.setProperty("oms.javasim.root.dir", root.getPath());
		System.setProperty("oms.javasim.security.dir", new File(root, "security").getPath());
		CelloOrb.instance().start();
		MibMgr.instance().registerMib(new CmaBootStrapper.TestMib(new Unit(null, "1", null)));
		MoFactoryMgr.instance().register(new Factory(), "Unit");
	}

	@Test
	public void createdMoIsReadBackAfterCommit() throws Exception {
		MisaLorImpl service = MisaLorImpl.instance();
		Session session = service.create_session("client", 60);
		MORef root = service.basic_get_root_MO(service.get_MIB("TestMib", null), session);
		Any label = CelloOrb.instance().create_any();
		label.insert_string("fan");
		Any tags = CelloOrb.instance().create_any();
		StringSeqHelper.insert(tags, new String[] {"a", "b"});
		MOidpair parent = new MOidpair();
		parent.ref(root);
		MOidpair none = new MOidpair();
		none.ref(new MORef(0, null, ""));

		// Both attributes are passed at creation; the MO gets the name a under the root Unit=1,
		// which gives the LDN Unit=1,Unit=a checked at the end.
		MORef created = service.basic_create_MO("a", "Unit", parent, none,
			new NameValue[] {new NameValue("userLabel", label), new NameValue("tags", tags)}, new MOAssociation[0], session);
		// The session is committed before it is ended, and the read below passes no session.
		session.commit();
		session.end();

		MOidpair mo = new MOidpair();
		mo.ref(created);
		NameValueSeqHolder values = new NameValueSeqHolder();
		service.basic_get_MO_attributes(mo, new String[] {"userLabel", "tags"}, values, null);
		// Values come back in the order the names were asked for: index 0 is userLabel and index 1
		// is tags.
		assertEquals("fan", values.value[0].value.extract_string());
		assertArrayEquals(new String[] {"a", "b"}, StringSeqHelper.extract(values.value[1].value));
		assertEquals("Unit=1,Unit=a", MoRefMgr.lookup(mo).getLocalDistinguishedName());
	}

	@Test
	public void moIsNotDeletedWhileAnotherSessionDeletesAChildOfIt() throws Exception {
		MisaLorImpl service = MisaLorImpl.instance();
		// The first setup session creates m and commits it, so that m exists when the second one
		// adds child c under m and sibling s under the root.
		Session setup = service.create_session("client", 60);
		MOidpair root = new MOidpair();
		root.ref(service.basic_get_root_MO(service.get_MIB("TestMib", null), setup));
		MOidpair none = new MOidpair();
		none.ref(new MORef(0, null, ""));
		MOidpair m = new MOidpair();
		m.ref(service.basic_create_MO("m", "Unit", root, none, new NameValue[0], new MOAssociation[0], setup));
		setup.commit();
		setup.end();
		setup = service.create_session("client", 60);
		MOidpair child = new MOidpair();
		child.ref(service.basic_create_MO("c", "Unit", m, none, new NameValue[0], new MOAssociation[0], setup));
		MOidpair sibling = new MOidpair();
		sibling.ref(service.basic_create_MO("s", "Unit", root, none, new NameValue[0], new MOAssociation[0], setup));
		setup.commit();
		setup.end();

		// Neither of these two sessions commits; the finally block rolls both back, so none of
		// their deletes is kept.
		Session first = service.create_session("client", 60);
		Session second = service.create_session("client", 60);
		try {
			service.basic_delete_MO(child, null, 0, new Filter(), first);
			// the second session deletes a sibling first, so that it holds the lock on the root
			service.basic_delete_MO(sibling, null, 0, new Filter(), second);
			// Deleting m must fail with ProcessingFailure, because the first session is deleting
			// its child c.
			service.basic_delete_MO(m, null, 0, new Filter(), second);
			fail("Unit=m was deleted while another session deletes its child");
		} catch (ProcessingFailure expected) {
		} finally {
			second.rollback();
			first.rollback();
		}
	}
}
