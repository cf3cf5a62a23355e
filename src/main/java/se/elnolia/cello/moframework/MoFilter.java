package se.elnolia.cello.moframework;

/**
 * Predicate used by MoRepository.select to pick MOs; there, a null filter accepts every MO.
 */
public interface MoFilter {

  /**
   * Return true if the Mo is accepted and passed back to select caller.
   * @param node To match the filter to its conditions
   * @return Returns true if accepted
   */
  boolean accept(ManagedObject node);
}
