package se.elnolia.cello.moframework;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class MoFactoryMgr {

  private final Hashtable factories = new Hashtable();
  /**
   * Created on the first call to instance() and reused after that.
   */
  static MoFactoryMgr theOneAndOnly;

  private static final String UNIVERSAL_FACTORY_CLASS_NAME = "se.elnolia.cello.oms.UniversalMoFactory";

  /**
   * The String class for the constructor lookup, loaded once on first use.
   */
  static Class stringClass;

  /**
   * Static method to fetch  Singleton pattern.
   * @return MoFactoryMgr.
   * <br>Postcondition: Instance existed.
   */
  public static MoFactoryMgr instance() {
    if (theOneAndOnly == null) {
      theOneAndOnly = new MoFactoryMgr();
    }
    return theOneAndOnly;
  }

  private MoFactoryMgr() {
  }

  /**
   * Register an MO Factory using a certain name for future lookup.
   * @param factory Mo factory instance.
   * @param name Factory name wanted as key.
   * Precondition:  Name not in use.
   * <br>Postcondition: Factory registered using name as handle.
   */
  public void register(MoFactory factory, String name) {
    // A second register under the same name replaces the earlier factory. Hashtable throws
    // NullPointerException for a null name or factory.
    factories.put(name, factory);
    if (factory instanceof ContextAwareMoFactory) {
      ((ContextAwareMoFactory) factory).setMaoContext(MaoContextImpl.instance());
    }
  }

  /**
   * Deregister an MO Factory using its name.
   * @param name Name of factory to deregister.
   * <br>Postcondition: Factory deregistered.
   */
  public void deregister(String name) {
    factories.remove(name);
  }

  /**
   * Return the wanted Mo Factory, found by its name.
   * @param name Name of the factory wanted.
   * @return MoFactory, might be of the Universal type also.
   * <br>Postcondition: Factory pointer or null.
   */
  public MoFactory lookup(String name) {
    MoFactory factory = (MoFactory) factories.get(name);
    // Falls back only when the javasim system property is unset; when it is set, an unknown name
    // returns null.
    if ((factory == null) && (System.getProperty("javasim") == null)) {
      // Outside the simulator fall back to a universal factory
      factory = constructUniversalFactory(name);
    }
    return factory;
  }

  /**
   * Loads UniversalMoFactory by reflection, so the class only has to be present at run time.
   * Returns null if the class is absent or construction fails.
   */
  private MoFactory constructUniversalFactory(String name) {
    try {
      Class universalClass = Class.forName(UNIVERSAL_FACTORY_CLASS_NAME);
      Constructor constr = universalClass.getConstructor(stringClass == null ? (stringClass =
        loadClass("java.lang.String")) : stringClass);

      // A new universal factory is built on every miss and is never registered, so each later
      // lookup builds another one.
      MoFactory factory = (MoFactory) constr.newInstance(new String[]{name});

      return factory;
    } catch (ClassNotFoundException cEx) {
      // universal factory not available
    } catch (Throwable th) {
      // universal factory could not be constructed
    }
    return null;
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Rethrown as an Error that keeps the original cause, so callers need not handle a checked
      // exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

}
