package se.elnolia.cello.notification;

import RendaVo.SpecificProblemMOPair;

import java.io.Serializable;

import se.elnolia.cello.moframework.MibMgr;

/**
 * Class encapsulating an CORBA Filter in a Java class. The Filter is to be used in
 * subscriptions.
 *
 */
public class Filter implements Serializable {
	private short severity;
	private String[] specProblemList;
	private SpecProblemMOPair[] specProblemMOPairList;
	private static final int FILTER_LIMIT = 10;
	static final long serialVersionUID = 1L;

	/**
	 * Constructor for a Filter using the corba Filter as input.
	 * @param corbaFilter
	 * @throws EmptyFilterException
	 * @throws FilterSizeException
	 * @throws FilterSeverityException
	 */
	public Filter(RendaVo.Filter corbaFilter) throws EmptyFilterException, FilterSizeException, FilterSeverityException {
		// All validation runs before any field is assigned, so a rejected CORBA filter leaves
		// nothing half built.
		checkIfEmpty(corbaFilter.severity, corbaFilter.spec_problem_list, corbaFilter.spec_problem_mo_pair_list);
		checkSeverity(corbaFilter.severity);
		checkSize(corbaFilter.spec_problem_list, corbaFilter.spec_problem_mo_pair_list);
		this.severity = corbaFilter.severity;
		this.specProblemList = corbaFilter.spec_problem_list;
		// Each pair is copied with its MO name cut so that it starts at the root MO's LDN.
		specProblemMOPairList = new SpecProblemMOPair[corbaFilter.spec_problem_mo_pair_list.length];
		for (int i = 0; i < specProblemMOPairList.length; i++) {
			specProblemMOPairList[i] = new SpecProblemMOPair(corbaFilter.spec_problem_mo_pair_list[i].specific_problem,
				getLDN(corbaFilter.spec_problem_mo_pair_list[i].mo_name));
		}
	}

	/**
	 * Get severity from the filter. 
	 * @return the severity
	 */
	public short getSeverity() {
		return severity;
	}

	/**
	 * Get specific problems from the filter.
	 * @return the specific problems
	 */
	public String[] getSpecficProblem() {
		// This is the same array that came from the CORBA filter, so a caller's changes to it are
		// seen by match.
		return specProblemList;
	}

	/**
	 * Get specific problem - MO pairs from the filter
	 * @return the specific problem - MO pairs
	 */
	public SpecificProblemMOPair[] getSpecificProblemMOPair() {
		// Fresh CORBA pairs are built on each call. They carry the root-trimmed LDN, not the name
		// originally passed in.
		SpecificProblemMOPair[] specProbMOPair = new SpecificProblemMOPair[specProblemMOPairList.length];
		for (int i = 0; i < specProblemMOPairList.length; i++) {
			specProbMOPair[i] = new SpecificProblemMOPair(specProblemMOPairList[i].getSpecProblem(),
				specProblemMOPairList[i].getMoLdn());
		}
		return specProbMOPair;
	}

	/**
	 * Check if an alarm matches the filter. First check severity, then specific problem and
	 * at last specific problem - MO pair.
	 * @param severity Severity of alarm to match.
	 * @param specProblem Specific problem of alarm to match.
	 * @param moLDN LDN MO name of alarm to match.
	 * @return true if the alarm matches the filter, otherwise false.
	 */
	public boolean match(short severity, String specProblem, String moLDN) {

		// Severity works as a threshold: an alarm with a value at or above the filter's matches,
		// and 0 turns this test off. Example: filter 3 matches 3, 4 and 5.
		if ((this.severity != 0) && (this.severity <= severity))
			return true;

		// specProblem must not be null whenever either list is non-empty.
		for (int i = 0; i < specProblemList.length; i++) {
			if (specProblem.equals(specProblemList[i]))
				return true;
		}
		for (int i = 0; i < specProblemMOPairList.length; i++) {
			// Both parts must match. moLDN is compared with the form stored by getLDN, which
			// starts at the root MO.
			if (specProblem.equals(specProblemMOPairList[i].getSpecProblem())
				&& moLDN.equals(specProblemMOPairList[i].getMoLdn())) {
				return true;
			}
		}

		return false;
	}

	private void checkIfEmpty(short severity, String[] spec_problem_list, SpecificProblemMOPair[] spec_problem_mo_pair_list)
		throws EmptyFilterException {
		// A filter must set at least one criterion: a nonzero severity, or an entry in either
		// list.
		if (severity == 0 && spec_problem_list.length == 0 && spec_problem_mo_pair_list.length == 0) {
			throw new EmptyFilterException();
		}
	}

	private void checkSize(String[] spec_problem_list, SpecificProblemMOPair[] spec_problem_mo_pair_list)
		throws FilterSizeException {
		// Each list may hold at most FILTER_LIMIT entries. 10 is accepted and 11 is rejected.
		if (spec_problem_list.length > FILTER_LIMIT || spec_problem_mo_pair_list.length > FILTER_LIMIT) {
			throw new FilterSizeException();
		}
	}

	private void checkSeverity(short severity) throws FilterSeverityException {
		// The allowed range is 0 to 5 inclusive, where 0 means no severity criterion.
		if (severity < 0 || severity > 5) {
			throw new FilterSeverityException();
		}
	}
	
	/**
	 * Drops everything before the first occurrence of the root MO's LDN. Example:
	 * "prefix,ROOT,child" gives "ROOT,child". If the root is not found, the name is kept whole.
	 */
	private String getLDN(String ldnWithRoot) {
		String rootName = MibMgr.instance().getMib().getRootMo().getLocalDistinguishedName();
		int startOfRoot = ldnWithRoot.indexOf(rootName);
		String ldnWithOutRoot = ldnWithRoot;
		if (startOfRoot != -1) {
			ldnWithOutRoot = ldnWithRoot.substring(startOfRoot);
		}
		return ldnWithOutRoot;
	}
	
	/**
	 * Class for having a specific problem and MO LDN pair in the same object.
	 */
	private final class SpecProblemMOPair implements Serializable {
		static final long serialVersionUID = 1L;
		private String specProblem;
		private String moLDN;

		private SpecProblemMOPair(String specificProblem, String moLDN) {
			this.specProblem = specificProblem;
			this.moLDN = moLDN;
		}

		String getSpecProblem() {
			return specProblem;
		}

		String getMoLdn() {
			return moLDN;
		}
	}

	@SuppressWarnings("serial")
	public class EmptyFilterException extends Exception {
		EmptyFilterException() {
		}
	}

	@SuppressWarnings("serial")
	public class FilterSizeException extends Exception {
		FilterSizeException() {
		}
	}

	@SuppressWarnings("serial")
	public class FilterSeverityException extends Exception {
		FilterSeverityException() {
		}
	}
}
