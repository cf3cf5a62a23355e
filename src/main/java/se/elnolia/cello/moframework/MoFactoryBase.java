package se.elnolia.cello.moframework;

/**
 * Base for factories that get the context from MoFactoryMgr.register; getMaoContext returns null
 * until that call.
 */
public abstract class MoFactoryBase implements ContextAwareMoFactory {

  private InitialMaoContext maoContext;

  /**
   * Special for the ContextAwareMoFactory.
   * <br>Set Initial Mao Context. coming from the MoFactory Manager
   * @param ctx InitialMaoContext.
   */
  public final void setMaoContext(InitialMaoContext ctx) {
    maoContext = ctx;
  }

  /**
   * get Mao Context for application use.
   * @return InitialMaoContext.
   */
  public final InitialMaoContext getMaoContext() {
    return maoContext;
  }

}
