package se.elnolia.cello.moframework;

/**
 * Exception that indicates incorrect syntax in the filter language.
 * 
 */
public class FilterSyntaxException extends Exception {

	/**
	 * A checked exception; with this constructor the message is null.
	 */
	public FilterSyntaxException() {
		super();
	}

	public FilterSyntaxException(String message) {
		super(message);
	}
}
