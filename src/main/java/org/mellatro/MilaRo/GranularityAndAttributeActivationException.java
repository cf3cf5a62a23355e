/*
 * A CORBA user exception that carries an array of observation classes, which its helper marshals
 * after the repository ID.
 */
package org.mellatro.MilaRo;

import org.omg.CORBA.UserException;

public final class GranularityAndAttributeActivationException extends UserException
{
  /**
   * Null after the no-argument constructor until the helper's read fills it in. The constructors
   * store the given array itself, not a copy.
   */
  public PerformanceIRPConstDefs.ObservationClass[] observation_class_list;

  public GranularityAndAttributeActivationException ()
  {
    super(GranularityAndAttributeActivationExceptionHelper.id());
  } // ctor


  /**
   * The reason becomes the whole message; the repository ID is not part of it.
   */
  public GranularityAndAttributeActivationException (String $reason, PerformanceIRPConstDefs.ObservationClass[] _observation_class_list)
  {
    super($reason);
    observation_class_list = _observation_class_list;
  } // ctor


  public GranularityAndAttributeActivationException (PerformanceIRPConstDefs.ObservationClass[] _observation_class_list)
  {
    super(GranularityAndAttributeActivationExceptionHelper.id());
    observation_class_list = _observation_class_list;
  } // ctor

} // class GranularityAndAttributeActivationException
