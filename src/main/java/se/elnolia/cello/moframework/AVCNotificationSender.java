/*
 * Pushes attribute value changes for a managed object, with or without a transaction Coordinator,
 * and queries a transaction's collected state.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface AVCNotificationSender {
  void pushAVC(ManagedObject mo, String attributeName[], Object[] values);

  void pushAVC(ManagedObject mo, String attributeName[], Object[] values,
      Coordinator transaction);

  boolean isTransactionCollected(Coordinator transaction);
}
