/*
 * Subscription filter of a severity and two arrays, marshalled member by member by FilterHelper in
 * declaration order.
 */
package RendaVo;


/**
 * Filter attributes of a subscription
 */
public final class Filter implements org.omg.CORBA.portable.IDLEntity
{
  public short severity = (short)0;
  public String spec_problem_list[] = null;
  public SpecificProblemMOPair spec_problem_mo_pair_list[] = null;

  public Filter ()
  {
  } // ctor

  /**
   * Keeps the given arrays by reference; later changes to them show through this Filter.
   */
  public Filter (short _severity, String[] _spec_problem_list, SpecificProblemMOPair[] _spec_problem_mo_pair_list)
  {
    severity = _severity;
    spec_problem_list = _spec_problem_list;
    spec_problem_mo_pair_list = _spec_problem_mo_pair_list;
  } // ctor

} // class Filter
