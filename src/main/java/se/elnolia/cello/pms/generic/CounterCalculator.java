package se.elnolia.cello.pms.generic;

public interface CounterCalculator {

	/**
	 * Takes classes and objects together. The overload below takes neither.
	 */
	int calculate(ObservationClass[] obsClasses, ObservationObject[] obsObjs);

	int calculate();


}
