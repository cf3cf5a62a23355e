package se.elnolia.cello;

import java.util.Arrays;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.moframework.internal.MoppletNameStorage;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.support.servloc.ServiceProvider;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.TransactionServiceImpl;

/**
 * The test's own CM bootstrap mopplet, under the fixed name the OMS loads first: it registers a MIB whose
 * root MO is ManagedElement=1, and installs {@link StoredMopplet} in table mopplet for the next start.
 */
public class CmaBootStrapper implements Mopplet {

	/** A mopplet that is loaded by its name in table mopplet. */
	public static class StoredMopplet implements Mopplet {
		public void init() {
			MessageLog.info(StoredMopplet.class, "stored mopplet initialized");
		}

		public void start() {
		}
	}

	static class Root extends ManagedObjectBase {
		Root() throws Exception {
			// The root MO has a null parent and is made without a transaction.
			super(null, "ManagedElement", "1", null);
		}
	}

	/** A MIB named TestMib with the given root MO. */
	public static class TestMib implements Mib {
		private final ManagedObject root;

		public TestMib(ManagedObject root) {
			this.root = root;
		}

		public ManagedObject getRootMo() { return root; }
		public void setModelType(String value, Coordinator tx) { }
		public String getModelType() { return "Test"; }
		public void setModelVersion(String value, Coordinator tx) { }
		public String getModelVersion() { return "1"; }
		public void setModelRelease(String value, Coordinator tx) { }
		public String getModelRelease() { return "1"; }
		public void setMibPrefix(String value, Coordinator tx) { }
		public String getMibPrefix() { return ""; }
		public String getMibName() { return "TestMib"; }
	}

	public void init() {
		try {
			MibMgr.instance().registerMib(new TestMib(new Root()));
			MoppletNameStorage storage = (MoppletNameStorage) ((ServiceProvider) ServiceLocatorFacade.getRepository())
				.getService(MoppletNameStorage.class);
			String stored = StoredMopplet.class.getName();
			// The name is added only when it is not stored yet, so later starts do not add it
			// again.
			if (!Arrays.asList(storage.getMoppletNames()).contains(stored)) {
				// The transaction is rolled back if it has not ended within 60 seconds.
				Control tx = TransactionServiceImpl.instance().getTransactionFactory().create(60);
				storage.add(stored, tx.getCoordinator());
				tx.getTerminator().commit();
			}
		} catch (Exception e) {
			MessageLog.traceError(CmaBootStrapper.class, "init", e);
		}
	}

	public void start() {
	}
}
