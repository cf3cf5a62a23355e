/*
 * Creates managed objects from attribute lists within a transaction, and recreates them from
 * stored MoData.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface MoFactory {
	ManagedObject createMo(ManagedObject curMo, AttrList itrAttrList, String idle,
			ManagedObject theNewMo, Coordinator localTx) throws MoAccessException;
	ManagedObject recoverMo(MoData myMoData) throws MoNameAlreadyTakenException;
}
