package se.elnolia.cello.moframework;

/**
 * Enable configuration of MO factories with configuration that is not
 * available at construction time.
 * 
 */

public interface ContextAwareMoFactory extends MoFactory {

	/**
	 * Called after construction, because the context is not available when the factory is built.
	 */
	void setMaoContext(InitialMaoContext context);
}
