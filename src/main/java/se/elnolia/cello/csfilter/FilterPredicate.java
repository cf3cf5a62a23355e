/*
 * Holds one node of a filter tree and decides whether a managed object matches it. Nodes built
 * from two child predicates combine their results with AND, OR or NOT, and leaf nodes compare one
 * named attribute of the object against a fixed boolean, number or string. The match method walks
 * the tree recursively, passing the same class name, object and coordinator down to every node. A
 * leaf reads the attribute through the coordinator and receives an array of comparison results,
 * one per element. The operator then succeeds if any element satisfies it.
 */
package se.elnolia.cello.csfilter;

import BasicConfig.NotAccepted;
import BasicConfig.NotDefined;

import se.elnolia.cello.moframework.FilterSyntaxException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.transaction.Coordinator;

public class FilterPredicate {
	
	private static final int NULL_PREDICATE = 0;
	public static final int AND = 1;
	public static final int OR = 2;
        public static final int NOT = 3;
	public static final int EQUAL = 4;
	public static final int NOT_EQUAL = 5;
	public static final int LESS_THAN = 6;
	public static final int LESS_THAN_OR_EQUAL = 7;
	public static final int GREATER_THAN = 8;
	public static final int GREATER_THAN_OR_EQUAL = 9;
        
        private static final int BOOLEAN = 1;
        private static final int NUMBER = 2;
        private static final int STRING = 3;
	
	/**
	 * Starts as the match-everything value; the leaf constructor overwrites it with a comparison
	 * operator.
	 */
	private int operator = NULL_PREDICATE;
	private FilterPredicate left = null;
	private FilterPredicate right = null;
	private String attributeName = null;
        /**
         * Selects which of the three value fields the leaf compares against; only one of them is
         * set.
         */
        private int attributeType = NULL_PREDICATE;
        private String stringValue = null;
        private Double numberValue = null;
        private Boolean booleanValue = null;
        
        /**
         * Each predicate owns its own comparer; it yields the int array of signs that the leaf
         * operators inspect.
         */
        Compare Comparator = new Compare();
                
	public FilterPredicate() {
		this.operator = NULL_PREDICATE;
	}
	
	public FilterPredicate(FilterPredicate left, int operator, FilterPredicate right) {
		this.left = left;
		this.operator = operator;
		this.right = right;
	}
	
	/**
	 * The value's class decides the comparison type: a String equal to "true" or "false" in any
	 * case becomes BOOLEAN, so "TRUE" compares as Boolean.TRUE rather than as text; other Strings
	 * become STRING, a Boolean becomes BOOLEAN and a Double becomes NUMBER. Only these three
	 * classes set a type.
	 */
	public FilterPredicate(String attributeName, int operator, Object value) {
		this.attributeName = attributeName;
                this.operator = operator;
                if (value instanceof String) {
                    if (value.toString().equalsIgnoreCase("false") || 
                            value.toString().equalsIgnoreCase("true")) {
                        this.attributeType = BOOLEAN;
                        this.booleanValue = Boolean.valueOf(value.toString());
                    } else {
                        this.attributeType = STRING;
                        this.stringValue = (String)value;
                    }
                }else if (value instanceof Boolean) {
                    this.attributeType = BOOLEAN;
                    this.booleanValue = (Boolean)value;
                }else if (value instanceof Double) {
                    this.attributeType = NUMBER;
                    this.numberValue = (Double)value;
                }
	}
	
        public boolean match(String mimClass, ManagedObject mo, Coordinator co) throws NotAccepted, NotDefined, FilterSyntaxException {
            // A null or blank class name skips the type check; otherwise the object's type must
            // equal it ignoring case, and this is re-checked at every node during recursion.
            if (mimClass != null && !mimClass.trim().equals("")) {
                if (!mimClass.equalsIgnoreCase(mo.getType())) {
                    return false;
                }
            }
            switch (operator) {
                case NULL_PREDICATE:
                    return true;
                case AND:
                    // Uses Java short-circuiting, so the right subtree is read only when the left
                    // matches; OR below reads it only when the left fails.
                    return left.match(mimClass, mo, co) && right.match(mimClass, mo, co);
                case OR:
                    return left.match(mimClass, mo, co) || right.match(mimClass, mo, co);
                case NOT:
                    // NOT uses only the left child; the right is ignored.
                    return !left.match(mimClass, mo, co);
            }

            int[] match = null;
            // A missing attribute or failed read counts as no match, while an
            // IllegalArgumentException from the comparison is reported as a filter syntax error.
            try {
                switch (this.attributeType) {
                case BOOLEAN:
                    match = (Comparator.compareTo(mo.getAttribute(this.attributeName,co), this.booleanValue));
                    break;
                case NUMBER:
                    match = (Comparator.compareTo(mo.getAttribute(this.attributeName,co), this.numberValue));
                    break;
                case STRING:
                    match = (Comparator.compareTo(mo.getAttribute(this.attributeName,co), this.stringValue));
                    break;
                }
            } catch (NoSuchAttributeException e) {
                return false;
            }catch (MoAccessException e) {
                return false;
            }catch (IllegalArgumentException e) {
                throw new FilterSyntaxException(e.toString());
            }    
            
            // An empty result array never matches, whatever the operator, NOT_EQUAL included.
            if (match.length == 0)
                return false;
            
            // Each operator succeeds if any element satisfies it: for results {1, 0, -1}, EQUAL
            // finds the 0, LESS_THAN finds the -1 and GREATER_THAN finds the 1, so all three
            // match.
            switch (operator) {
               case EQUAL: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] == 0)
                            return true;
                    }
                    break;
               }
               case NOT_EQUAL: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] != 0)
                            return true;
                    }
                    break;
               }
               case LESS_THAN: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] < 0)
                            return true;
                    }
                    break;
               }
               case LESS_THAN_OR_EQUAL: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] <= 0)
                            return true;
                    }
                    break;
               }
               case GREATER_THAN: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] > 0)
                            return true;
                    }
                    break;
               }
               case GREATER_THAN_OR_EQUAL: {
                    for (int i = 0; i < match.length; i++){
                        if (match[i] >= 0)
                            return true;
                    }
                    break;
               } 
            }    
            // Reached when no element satisfies the operator, or when the operator is none of the
            // six comparisons.
            return false;
        }
}
