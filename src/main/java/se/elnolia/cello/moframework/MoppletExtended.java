package se.elnolia.cello.moframework;

/**
 * A Mopplet with a finish step that prepares for uninstall and shutdown.
 */
public interface MoppletExtended extends Mopplet {

  /**
   * Prepare for uninstall and shutdown.
   */
  void finish();

}
