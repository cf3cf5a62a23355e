package se.elnolia.cello.moframework;

/**
 * Two-step contract: init registers factories and data types, and start sets up transient data.
 */
public interface Mopplet {

  /**
   * Register factories and data types.
   * <br>Postcondition: Factories are added
   */
  void init();

  /**
   * Do at all transient data, derivate, timers.
   * <br>Postcondition: Transient data is added
   */
  void start();

}
