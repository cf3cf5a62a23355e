/*
 * Turns filter text into a tree of FilterPredicate objects: comparisons of a dotted name with a
 * number, string, identifier or TRUE/FALSE, bare names and parenthesised groups, joined by AND,
 * which binds tighter than OR. The nested TokenManager turns characters into tokens. It matches
 * the fixed operators and keywords with a character switch and all other text with a state-set
 * automaton, and __jjScanner offers it as a Scanner. transformToPredicate descends through
 * bool_or, bool_and, bool_compare, term, operator and literal, all moving one ParserState held in
 * __jjstate. Choice points first try an alternative with guessing set, rewinding on mismatch, then
 * rerun the alternative that fits with guessing cleared to build results.
 */
package se.elnolia.cello.csfilter;

import com.metamata.parse.GuessComplete;
import com.metamata.parse.GuessFail;
import com.metamata.parse.GuessSucc;
import com.metamata.parse.MParseReader;
import com.metamata.parse.ParseException;
import com.metamata.parse.ParserState;
import com.metamata.parse.ScanError;
import com.metamata.parse.Scanner;
import com.metamata.parse.SimpleReader;
import com.metamata.parse.Token;
import com.metamata.parse.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Vector;

/**
 * A parser instance owns the ParserState in __jjstate, which a constructor or initializeParser
 * must point at a scanner before any parse starts. The static members keep a second, separate
 * ParserState. The private constructor builds defaultParser, which is the enclosing instance of
 * every __jjScanner made by createNewScanner.
 */
public class FilterParser {
/** Token kinds. */
public static final int EOF = 0;
/**
 * These kind numbers must equal those in ScannerConstants and the kinds TokenManager writes into
 * tokens, because ematch compares them directly. Kinds 1 to 4 have no constant here; tokenImage
 * lists them as whitespace.
 */
public static final int OR = 5;
public static final int AND = 6;
public static final int LEFT_PARENTHESIS = 7;
public static final int RIGHT_PARENTHESIS = 8;
public static final int EQUAL = 9;
public static final int NOT_EQUAL = 10;
public static final int LESS_THAN_OR_EQUAL = 11;
public static final int GREATER_THAN_OR_EQUAL = 12;
public static final int LESS_THAN = 13;
public static final int GREATER_THAN = 14;
public static final int DOT = 15;
public static final int BOOLEAN_TRUE = 16;
public static final int BOOLEAN_FALSE = 17;
public static final int CHARACTER = 18;
public static final int NUMERAL = 19;
public static final int IDENTIFIER = 20;
public static final int NUMBER = 21;
public static final int STRING = 22;

/** Token kinds of the literal tokens. */
public static final int __jjVOR = 5;
/**
 * These names repeat the values of OR through BOOLEAN_FALSE one for one, so changing a kind on one
 * side alone makes the two sets disagree.
 */
public static final int __jjVAND = 6;
public static final int __jjV_iB = 7;
public static final int __jjV_jB = 8;
public static final int __jjV_3B_3B = 9;
public static final int __jjV_bB_3B = 10;
public static final int __jjV_2B_3B = 11;
public static final int __jjV_4B_3B = 12;
public static final int __jjV_2B = 13;
public static final int __jjV_4B = 14;
public static final int __jjV_oB = 15;
public static final int __jjVTRUE = 16;
public static final int __jjVFALSE = 17;

/** Lexical state values. */
public static final int DEFAULT = 0;

/**
 * This is the same array object as ScannerConstants.tokenImage, indexed by kind. For example,
 * tokenImage[9] is the quoted text of the == operator.
 */
public static final String[] tokenImage = ScannerConstants.tokenImage;

/**
 * It is built through the private constructor, so creating it reads no stream and allocates no
 * ParserState. It serves as the enclosing instance that the inner class __jjScanner needs before
 * it can be constructed.
 */
private static FilterParser defaultParser = new FilterParser((FilterParser)null);

/** Parser state of this instance. */
public ParserState __jjstate;

/** Parser state shared by the static parser methods. */
public static final ParserState __jjstaticstate = new ParserState();

/** Creates a scanner reading from the given Reader. */
public static Scanner createNewScanner(java.io.Reader r){
	// The scanner is bound to defaultParser rather than to the parser that will read from it. This
	// works because __jjScanner and its TokenManager touch no field of the outer instance.
	return defaultParser.new __jjScanner(r);
}

/** Creates a scanner reading from the given InputStream. */
public static Scanner createNewScanner(java.io.InputStream s){
	// InputStreamReader decodes with the platform default charset, so how non-ASCII filter text is
	// read depends on the environment.
	return createNewScanner(new java.io.InputStreamReader(s));
}

/** Creates a scanner reading from System.in. */
public static Scanner createNewScanner(){
	return createNewScanner(System.in);
}

/**
 * This leaves __jjstate null, so an instance made this way has no parser state to parse with.
 */
private FilterParser(FilterParser notused){}

/** Default constructor. */
public FilterParser() {
	// With no argument the parser reads its filter text from standard input.
	this(System.in);
}

/** Constructor with InputStream. */
public FilterParser(java.io.InputStream stream) {
	this(new java.io.InputStreamReader(stream));
}

/** Constructor with Reader. */
public FilterParser(java.io.Reader source) {
	// Each reader-based parser gets its own ParserState. Its scanner still comes from
	// createNewScanner and so is bound to defaultParser.
	__jjstate = new ParserState();
	__jjstate.initialize(createNewScanner(source));
}

/** Constructor with provided Scanner. */
public FilterParser(Scanner source) {
	__jjstate = new ParserState();
	__jjstate.initialize(source);
}

/** Reinitialise state with System.in. */
public void initializeParser() {
	initializeParser(System.in);
}
/** Reinitialise state with provided InputStream */
public void initializeParser(java.io.InputStream stream) {
	initializeParser(new java.io.InputStreamReader(stream));
}

/** Reinitialise state with provided Reader. */
public void initializeParser(java.io.Reader reader) {
	// The existing ParserState is reused and only given a new scanner, so one parser object can be
	// run over several inputs in turn.
	__jjstate.initialize(createNewScanner(reader));
}

/** Reinitialise state with provided Scanner. */
public void initializeParser(Scanner tm) {
	__jjstate.initialize(tm);
}

/**
 * These methods prepare __jjstaticstate. The grammar methods here never read it; only
 * getNextStaticParserToken, getStaticParserToken and staticLookingAhead use it.
 */
public static void initializeStaticParser() {
	initializeStaticParser(System.in);
}

public static void initializeStaticParser(java.io.InputStream stream) {
	initializeStaticParser(new java.io.InputStreamReader(stream));
}

public static void initializeStaticParser(java.io.Reader reader) {
	__jjstaticstate.initialize(createNewScanner(reader));
}

public static void initializeStaticParser(Scanner tm) {
	__jjstaticstate.initialize(tm);
}

/** Get the next Token from the current state. */
public Token getNextToken() { return __jjstate.getNextToken(); }

/** Get the specific Token. */
public Token getToken(int index) { return __jjstate.getToken(index); }

/** Get the next Token from the static parser state. */
public static Token getNextStaticParserToken() { return __jjstaticstate.getNextToken(); }

/** Get the specific Token. */
public static Token getStaticParserToken(int index) { return __jjstaticstate.getToken(index); }

/** True if currently looking ahead within this parser's state. */
public boolean lookingAhead() {
  // guessing is the flag that choice points set while trying an alternative. It is true during a
  // look-ahead and false during the pass that consumes tokens and builds predicates.
  return __jjstate.guessing;
}

/** True if currently looking ahead within static parser state. */
public static boolean staticLookingAhead() {
  return __jjstaticstate.guessing;
}

/**
 * Both methods always throw one of the shared GuessComplete objects, so a call never returns
 * normally.
 */
public static void lookAheadPassed() { throw GuessComplete.success; }

public static void lookAheadFailed() { throw GuessComplete.failure; }

/** Parser for a FilterPredicate; an empty filter yields an empty predicate. */
public FilterPredicate transformToPredicate() throws ParseException {
// This predicate, made with no arguments, is returned unchanged when the input holds only end of
// input, for example an empty string.
FilterPredicate comparable = new FilterPredicate();
    // Each alternative is first tried in look-ahead mode and, when it matches, parsed for real.
    boolean wasGuessing = __jjstate.guessing;
    // savedLa and savedLaToken keep the position of an enclosing look-ahead so that a failed try
    // can rewind it. When no look-ahead is running, the look-ahead instead restarts at the current
    // token with lamax set to 0.
    int savedLa = 0;
    Token savedLaToken = null;
    if (wasGuessing) {
      savedLa = __jjstate.la;
      savedLaToken = __jjstate.laToken;
    } else {
      __jjstate.guessing = true;
      __jjstate.lamax = 0;
      __jjstate.la = 0;
      __jjstate.laToken = __jjstate.token;
    }
    // The first pass runs with guessing set. A GuessFail means the input is not bare end of input,
    // so matched becomes 0 and the loop stops. If the pass completes or throws GuessSucc at top
    // level, guessing is cleared and the body runs again to consume EOF for real; after that the
    // break test sees guessing false. Inside an outer look-ahead only one pass is made.
    int matched = 1;
    while (true) {
      try {
        __jjstate.ematch(EOF);
      } catch (GuessSucc succ) {
        if (wasGuessing) throw succ;
      } catch (GuessFail fail) {
        matched = 0;
        if (wasGuessing) {
          __jjstate.la = savedLa;
          __jjstate.laToken = savedLaToken;
        }
      }
      if (wasGuessing || !__jjstate.guessing || matched == 0) break;
      __jjstate.guessing = false;
    }
    // The caller's guessing flag is restored whatever the outcome, so an enclosing look-ahead
    // carries on in look-ahead mode.
    __jjstate.guessing = wasGuessing;
    // For non-empty input the whole expression is parsed, then EOF is required, so tokens left
    // after a complete expression, such as an extra closing parenthesis, are not silently ignored.
    if (matched == 0) {
      comparable = bool_or();
      __jjstate.ematch(EOF);
    }
    // No object is built while guessing, because the actions that create predicates only run with
    // guessing cleared.
    if (!__jjstate.guessing) return comparable;
    return null;
}

final private FilterPredicate bool_or() throws ParseException {
    // operands collects the result of each bool_and, but only outside look-ahead. During a
    // look-ahead it stays empty and the method returns null.
    Vector operands=new Vector();
    FilterPredicate left;
    FilterPredicate right;
    left = bool_and();
                    if(!__jjstate.guessing){operands.addElement(left);}
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    int matched;
    // ( OR bool_and )*
    do {
      if (wasGuessing) {
        savedLa = __jjstate.la;
        savedLaToken = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      // Each round first tries OR followed by a bool_and as a look-ahead. On GuessFail, matched
      // becomes 0 and the do-while ends with the next token left for the caller. On success the
      // body runs again with guessing cleared, consuming the tokens and storing the operand.
      matched = 1;
      while (true) {
        try {
          __jjstate.ematch(OR);
          right = bool_and();
                    if(!__jjstate.guessing){operands.addElement(right);}
        } catch (GuessSucc succ) {
          // Inside an outer look-ahead, a success belongs to that look-ahead, so GuessSucc is
          // passed up instead of being absorbed here.
          if (wasGuessing) throw succ;
        } catch (GuessFail fail) {
          matched = 0;
          // Rewinding la and laToken to the start of this round lets the enclosing look-ahead
          // continue as if this round had never been tried.
          if (wasGuessing) {
            __jjstate.la = savedLa;
            __jjstate.laToken = savedLaToken;
          }
        }
        if (wasGuessing || !__jjstate.guessing || matched == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessing;
    } while (matched != 0);
                    // The operands are folded from the right with code 2. For a OR b OR c,
                    // operands holds [a, b, c]; right starts as c, becomes (b, 2, c), then (a, 2,
                    // (b, 2, c)). With one operand the loop does not run, and that operand is
                    // returned as is with no OR node.
                    if(!__jjstate.guessing){
                       FilterPredicate[] operandArray=new FilterPredicate[operands.size()];
                       operands.copyInto(operandArray);
                       right=operandArray[operandArray.length-1];
                       for(int c=operandArray.length-2;c>=0;--c) {
                          right=new FilterPredicate(operandArray[c],2,right);
                       }
                       return right;
                    }
    return null;
}

final private FilterPredicate bool_and() throws ParseException {
    // This has the same shape as bool_or, one level down, so AND groups before OR. For a OR b AND
    // c, bool_or receives the operands [a, (b AND c)].
    Vector operands=new Vector();
    FilterPredicate left;
    FilterPredicate right;
    left = bool_compare();
                    if(!__jjstate.guessing){operands.addElement(left);}
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    int matched;
    // ( AND bool_compare )*
    do {
      if (wasGuessing) {
        savedLa = __jjstate.la;
        savedLaToken = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      matched = 1;
      while (true) {
        try {
          __jjstate.ematch(AND);
          right = bool_compare();
                    if(!__jjstate.guessing){operands.addElement(right);}
        } catch (GuessSucc succ) {
          if (wasGuessing) throw succ;
        } catch (GuessFail fail) {
          matched = 0;
          if (wasGuessing) {
            __jjstate.la = savedLa;
            __jjstate.laToken = savedLaToken;
          }
        }
        if (wasGuessing || !__jjstate.guessing || matched == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessing;
    } while (matched != 0);
                    if(!__jjstate.guessing){
                       FilterPredicate[] operandArray=new FilterPredicate[operands.size()];
                       operands.copyInto(operandArray);
                       // Code 1 marks an AND node. a AND b AND c becomes (a, 1, (b, 1, c)), nested
                       // to the right like bool_or.
                       right=operandArray[operandArray.length-1];
                       for(int c=operandArray.length-2;c>=0;--c) {
                          right=new FilterPredicate(operandArray[c],1,right);
                       }
                       return right;
                    }
    return null;
}

final private FilterPredicate bool_compare() throws ParseException {
    // There are three alternatives, tried in order: a comparison (term operator literal), a bare
    // term, and a parenthesised bool_or. A comparison and a bare term start with the same tokens,
    // so only the first alternative checks, by look-ahead, for the whole dotted name plus an
    // operator before committing.
    FilterPredicate predicate = null;
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    if (wasGuessing) {
      savedLa = __jjstate.la;
      savedLaToken = __jjstate.laToken;
    } else {
      __jjstate.guessing = true;
      // The other choice points set lamax to 0; this one sets it to a very large value before
      // looking ahead over a dotted name of any length.
      __jjstate.lamax = 2147483646;
      __jjstate.la = 0;
      __jjstate.laToken = __jjstate.token;
    }
    int matched = 1;
    // term operator literal
    while (true) {
      try {
        // The explicit token check runs only in the first guessing pass started here. In the real
        // pass, or when already inside an outer look-ahead, the else branch runs term, operator
        // and literal instead.
        if (!wasGuessing && __jjstate.guessing) {
          // look ahead for IDENTIFIER ( DOT IDENTIFIER )* followed by a comparison operator
          __jjstate.ematch(IDENTIFIER);
          int more;
          // DOT IDENTIFIER pairs are matched until one does not fit, rewinding to the last good
          // position. For a.b.c == 3 this makes two rounds and stops in front of ==.
          do {
            int la = __jjstate.la;
            Token laToken = __jjstate.laToken;
            more = 1;
            try {
              __jjstate.ematch(DOT);
              __jjstate.ematch(IDENTIFIER);
            } catch (GuessFail fail) {
              more = 0;
              __jjstate.la = la;
              __jjstate.laToken = laToken;
            }
          } while (more != 0);
          // The operators are tried one by one, each rewinding on mismatch. GREATER_THAN_OR_EQUAL
          // is tried last without a local catch, so if nothing matches, its GuessFail reaches the
          // outer catch and the comparison alternative is rejected.
          int eqLa = __jjstate.la;
          Token eqLaToken = __jjstate.laToken;
          int eq = 1;
          try {
            __jjstate.ematch(EQUAL);
          } catch (GuessFail fail) {
            eq = 0;
            __jjstate.la = eqLa;
            __jjstate.laToken = eqLaToken;
          }
          if (eq == 0) {
            int neLa = __jjstate.la;
            Token neLaToken = __jjstate.laToken;
            int ne = 1;
            try {
              __jjstate.ematch(NOT_EQUAL);
            } catch (GuessFail fail) {
              ne = 0;
              __jjstate.la = neLa;
              __jjstate.laToken = neLaToken;
            }
            if (ne == 0) {
              int ltLa = __jjstate.la;
              Token ltLaToken = __jjstate.laToken;
              int lt = 1;
              try {
                __jjstate.ematch(LESS_THAN);
              } catch (GuessFail fail) {
                lt = 0;
                __jjstate.la = ltLa;
                __jjstate.laToken = ltLaToken;
              }
              if (lt == 0) {
                int leLa = __jjstate.la;
                Token leLaToken = __jjstate.laToken;
                int le = 1;
                try {
                  __jjstate.ematch(LESS_THAN_OR_EQUAL);
                } catch (GuessFail fail) {
                  le = 0;
                  __jjstate.la = leLa;
                  __jjstate.laToken = leLaToken;
                }
                if (le == 0) {
                  int gtLa = __jjstate.la;
                  Token gtLaToken = __jjstate.laToken;
                  int gt = 1;
                  try {
                    __jjstate.ematch(GREATER_THAN);
                  } catch (GuessFail fail) {
                    gt = 0;
                    __jjstate.la = gtLa;
                    __jjstate.laToken = gtLaToken;
                  }
                  if (gt == 0) {
                    __jjstate.ematch(GREATER_THAN_OR_EQUAL);
                  }
                }
              }
            }
          }
        } else {
          // Java evaluates arguments left to right, so operator() consumes the operator token
          // before literal() reads the value. Reordering the arguments would make each read the
          // wrong token.
          String s = term();
          if (!__jjstate.guessing) {
            predicate = new FilterPredicate(s, operator(), literal());
          }
        }
      } catch (GuessSucc succ) {
        if (wasGuessing) throw succ;
      } catch (GuessFail fail) {
        matched = 0;
        if (wasGuessing) {
          __jjstate.la = savedLa;
          __jjstate.laToken = savedLaToken;
        }
      }
      if (wasGuessing || !__jjstate.guessing || matched == 0) break;
      __jjstate.guessing = false;
    }
    __jjstate.guessing = wasGuessing;
    // This fallback is reached when no comparison operator follows the name, for example when the
    // name is followed by AND, OR, a closing parenthesis or end of input.
    if (matched == 0) {
      // term alone: tests that the attribute exists
      boolean wasGuessingTerm = __jjstate.guessing;
      int savedLaTerm = 0;
      Token savedLaTokenTerm = null;
      if (wasGuessingTerm) {
        savedLaTerm = __jjstate.la;
        savedLaTokenTerm = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      int matchedTerm = 1;
      while (true) {
        try {
          String s = term();
          if (!__jjstate.guessing) {
            // Code 4 is the value operator() returns for EQUAL, so a bare name builds the same
            // predicate as name == TRUE.
            predicate = new FilterPredicate(s, 4, Boolean.valueOf(true));
          }
        } catch (GuessSucc succ) {
          if (wasGuessingTerm) throw succ;
        } catch (GuessFail fail) {
          matchedTerm = 0;
          if (wasGuessingTerm) {
            __jjstate.la = savedLaTerm;
            __jjstate.laToken = savedLaTokenTerm;
          }
        }
        if (wasGuessingTerm || !__jjstate.guessing || matchedTerm == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessingTerm;
      // When neither form matched, only a parenthesised group remains. Recursing into bool_or lets
      // groups nest to any depth, as in (a OR (b AND c)).
      if (matchedTerm == 0) {
        __jjstate.ematch(LEFT_PARENTHESIS);
        predicate = bool_or();
        __jjstate.ematch(RIGHT_PARENTHESIS);
      }
    }
    if (!__jjstate.guessing) return predicate;
    return null;
}

// Returns the FilterPredicate operator code of the comparison operator, 0 while looking ahead.
final private int operator() throws ParseException {
    // Maps an operator token to a code: == gives 4, != 5, < 6, <= 7, > 8 and >= 9. The lexer emits
    // <= and >= as single tokens of their own kinds, so trying < before <= cannot swallow half of
    // <=.
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    if (wasGuessing) {
      savedLa = __jjstate.la;
      savedLaToken = __jjstate.laToken;
    } else {
      __jjstate.guessing = true;
      __jjstate.lamax = 0;
      __jjstate.la = 0;
      __jjstate.laToken = __jjstate.token;
    }
    int matched = 1;
    while (true) {
      try {
        __jjstate.ematch(EQUAL);
        // Returning inside the try lets the real pass leave at once; the break test below matters
        // only when no code was returned.
        if (!__jjstate.guessing) return 4;
      } catch (GuessSucc succ) {
        if (wasGuessing) throw succ;
      } catch (GuessFail fail) {
        matched = 0;
        if (wasGuessing) {
          __jjstate.la = savedLa;
          __jjstate.laToken = savedLaToken;
        }
      }
      if (wasGuessing || !__jjstate.guessing || matched == 0) break;
      __jjstate.guessing = false;
    }
    __jjstate.guessing = wasGuessing;
    if (matched == 0) {
      boolean wasGuessingNe = __jjstate.guessing;
      int savedLaNe = 0;
      Token savedLaTokenNe = null;
      if (wasGuessingNe) {
        savedLaNe = __jjstate.la;
        savedLaTokenNe = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      int matchedNe = 1;
      while (true) {
        try {
          __jjstate.ematch(NOT_EQUAL);
          if (!__jjstate.guessing) return 5;
        } catch (GuessSucc succ) {
          if (wasGuessingNe) throw succ;
        } catch (GuessFail fail) {
          matchedNe = 0;
          if (wasGuessingNe) {
            __jjstate.la = savedLaNe;
            __jjstate.laToken = savedLaTokenNe;
          }
        }
        if (wasGuessingNe || !__jjstate.guessing || matchedNe == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessingNe;
      if (matchedNe == 0) {
        boolean wasGuessingLt = __jjstate.guessing;
        int savedLaLt = 0;
        Token savedLaTokenLt = null;
        if (wasGuessingLt) {
          savedLaLt = __jjstate.la;
          savedLaTokenLt = __jjstate.laToken;
        } else {
          __jjstate.guessing = true;
          __jjstate.lamax = 0;
          __jjstate.la = 0;
          __jjstate.laToken = __jjstate.token;
        }
        int matchedLt = 1;
        while (true) {
          try {
            __jjstate.ematch(LESS_THAN);
            if (!__jjstate.guessing) return 6;
          } catch (GuessSucc succ) {
            if (wasGuessingLt) throw succ;
          } catch (GuessFail fail) {
            matchedLt = 0;
            if (wasGuessingLt) {
              __jjstate.la = savedLaLt;
              __jjstate.laToken = savedLaTokenLt;
            }
          }
          if (wasGuessingLt || !__jjstate.guessing || matchedLt == 0) break;
          __jjstate.guessing = false;
        }
        __jjstate.guessing = wasGuessingLt;
        if (matchedLt == 0) {
          boolean wasGuessingLe = __jjstate.guessing;
          int savedLaLe = 0;
          Token savedLaTokenLe = null;
          if (wasGuessingLe) {
            savedLaLe = __jjstate.la;
            savedLaTokenLe = __jjstate.laToken;
          } else {
            __jjstate.guessing = true;
            __jjstate.lamax = 0;
            __jjstate.la = 0;
            __jjstate.laToken = __jjstate.token;
          }
          int matchedLe = 1;
          while (true) {
            try {
              __jjstate.ematch(LESS_THAN_OR_EQUAL);
              if (!__jjstate.guessing) return 7;
            } catch (GuessSucc succ) {
              if (wasGuessingLe) throw succ;
            } catch (GuessFail fail) {
              matchedLe = 0;
              if (wasGuessingLe) {
                __jjstate.la = savedLaLe;
                __jjstate.laToken = savedLaTokenLe;
              }
            }
            if (wasGuessingLe || !__jjstate.guessing || matchedLe == 0) break;
            __jjstate.guessing = false;
          }
          __jjstate.guessing = wasGuessingLe;
          if (matchedLe == 0) {
            boolean wasGuessingGt = __jjstate.guessing;
            int savedLaGt = 0;
            Token savedLaTokenGt = null;
            if (wasGuessingGt) {
              savedLaGt = __jjstate.la;
              savedLaTokenGt = __jjstate.laToken;
            } else {
              __jjstate.guessing = true;
              __jjstate.lamax = 0;
              __jjstate.la = 0;
              __jjstate.laToken = __jjstate.token;
            }
            int matchedGt = 1;
            while (true) {
              try {
                __jjstate.ematch(GREATER_THAN);
                if (!__jjstate.guessing) return 8;
              } catch (GuessSucc succ) {
                if (wasGuessingGt) throw succ;
              } catch (GuessFail fail) {
                matchedGt = 0;
                if (wasGuessingGt) {
                  __jjstate.la = savedLaGt;
                  __jjstate.laToken = savedLaTokenGt;
                }
              }
              if (wasGuessingGt || !__jjstate.guessing || matchedGt == 0) break;
              __jjstate.guessing = false;
            }
            __jjstate.guessing = wasGuessingGt;
            if (matchedGt == 0) {
              __jjstate.ematch(GREATER_THAN_OR_EQUAL);
              if (!__jjstate.guessing) return 9;
            }
            // Every zero return is reached only while guessing, because outside a look-ahead each
            // matching branch above returns its code first.
            return 0;
          }
          return 0;
        }
        return 0;
      }
      return 0;
    }
    return 0;
}

// Returns the name after the last dot of a dotted name.
final private String term() throws ParseException {
 // Returns the last name of a dotted path. For a.b.c the result is c, because each DOT step
 // replaces s with the result of a recursive term() call on the rest of the path.
 Token t=null;
 String s=null;
    t = __jjstate.ematch(IDENTIFIER);
                    if(!__jjstate.guessing){s=t.image;}
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    int matched;
    // ( DOT term )*
    do {
      if (wasGuessing) {
        savedLa = __jjstate.la;
        savedLaToken = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      matched = 1;
      while (true) {
        try {
          __jjstate.ematch(DOT);
                    // The recursive call consumes the remainder of the path, so on its next round
                    // this loop finds no DOT and stops.
                    if(!__jjstate.guessing){s=term();}
        } catch (GuessSucc succ) {
          if (wasGuessing) throw succ;
        } catch (GuessFail fail) {
          matched = 0;
          if (wasGuessing) {
            __jjstate.la = savedLa;
            __jjstate.laToken = savedLaToken;
          }
        }
        if (wasGuessing || !__jjstate.guessing || matched == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessing;
    } while (matched != 0);
    if (!__jjstate.guessing) return s;
    return null;
}

final private Object literal() throws ParseException {
    // The literal forms are tried in order: NUMBER returned as Double, STRING without its
    // delimiters, IDENTIFIER as its raw text, and TRUE or FALSE as Boolean. While guessing the
    // method returns null.
    boolean wasGuessing = __jjstate.guessing;
    int savedLa = 0;
    Token savedLaToken = null;
    if (wasGuessing) {
      savedLa = __jjstate.la;
      savedLaToken = __jjstate.laToken;
    } else {
      __jjstate.guessing = true;
      __jjstate.lamax = 0;
      __jjstate.la = 0;
      __jjstate.laToken = __jjstate.token;
    }
    int matched = 1;
    while (true) {
      try {
        Token t = __jjstate.ematch(NUMBER);
        // The token text goes straight to the Double constructor, so a text such as 12 yields
        // 12.0.
        if (!__jjstate.guessing) return ((Object)(new Double(t.image)));
      } catch (GuessSucc succ) {
        if (wasGuessing) throw succ;
      } catch (GuessFail fail) {
        matched = 0;
        if (wasGuessing) {
          __jjstate.la = savedLa;
          __jjstate.laToken = savedLaToken;
        }
      }
      if (wasGuessing || !__jjstate.guessing || matched == 0) break;
      __jjstate.guessing = false;
    }
    __jjstate.guessing = wasGuessing;
    if (matched == 0) {
      boolean wasGuessingString = __jjstate.guessing;
      int savedLaString = 0;
      Token savedLaTokenString = null;
      if (wasGuessingString) {
        savedLaString = __jjstate.la;
        savedLaTokenString = __jjstate.laToken;
      } else {
        __jjstate.guessing = true;
        __jjstate.lamax = 0;
        __jjstate.la = 0;
        __jjstate.laToken = __jjstate.token;
      }
      int matchedString = 1;
      while (true) {
        try {
          // substring(1, length - 1) keeps everything between the first and last character. A
          // six-character image, for example, yields the four characters at positions 1 to 4.
          Token t = __jjstate.ematch(STRING);
          // strip the surrounding quotes
          if (!__jjstate.guessing) return t.image.substring(1,t.image.length()-1);
        } catch (GuessSucc succ) {
          if (wasGuessingString) throw succ;
        } catch (GuessFail fail) {
          matchedString = 0;
          if (wasGuessingString) {
            __jjstate.la = savedLaString;
            __jjstate.laToken = savedLaTokenString;
          }
        }
        if (wasGuessingString || !__jjstate.guessing || matchedString == 0) break;
        __jjstate.guessing = false;
      }
      __jjstate.guessing = wasGuessingString;
      if (matchedString == 0) {
        boolean wasGuessingIdentifier = __jjstate.guessing;
        int savedLaIdentifier = 0;
        Token savedLaTokenIdentifier = null;
        if (wasGuessingIdentifier) {
          savedLaIdentifier = __jjstate.la;
          savedLaTokenIdentifier = __jjstate.laToken;
        } else {
          __jjstate.guessing = true;
          __jjstate.lamax = 0;
          __jjstate.la = 0;
          __jjstate.laToken = __jjstate.token;
        }
        int matchedIdentifier = 1;
        while (true) {
          try {
            Token t = __jjstate.ematch(IDENTIFIER);
            if (!__jjstate.guessing) return t.image;
          } catch (GuessSucc succ) {
            if (wasGuessingIdentifier) throw succ;
          } catch (GuessFail fail) {
            matchedIdentifier = 0;
            if (wasGuessingIdentifier) {
              __jjstate.la = savedLaIdentifier;
              __jjstate.laToken = savedLaTokenIdentifier;
            }
          }
          if (wasGuessingIdentifier || !__jjstate.guessing || matchedIdentifier == 0) break;
          __jjstate.guessing = false;
        }
        __jjstate.guessing = wasGuessingIdentifier;
        if (matchedIdentifier == 0) {
          boolean wasGuessingTrue = __jjstate.guessing;
          int savedLaTrue = 0;
          Token savedLaTokenTrue = null;
          if (wasGuessingTrue) {
            savedLaTrue = __jjstate.la;
            savedLaTokenTrue = __jjstate.laToken;
          } else {
            __jjstate.guessing = true;
            __jjstate.lamax = 0;
            __jjstate.la = 0;
            __jjstate.laToken = __jjstate.token;
          }
          int matchedTrue = 1;
          while (true) {
            try {
              __jjstate.ematch(BOOLEAN_TRUE);
              // Autoboxing turns true into Boolean.TRUE through Boolean.valueOf, matching the
              // Boolean built for bare names.
              if (!__jjstate.guessing) return true;
            } catch (GuessSucc succ) {
              if (wasGuessingTrue) throw succ;
            } catch (GuessFail fail) {
              matchedTrue = 0;
              if (wasGuessingTrue) {
                __jjstate.la = savedLaTrue;
                __jjstate.laToken = savedLaTokenTrue;
              }
            }
            if (wasGuessingTrue || !__jjstate.guessing || matchedTrue == 0) break;
            __jjstate.guessing = false;
          }
          __jjstate.guessing = wasGuessingTrue;
          if (matchedTrue == 0) {
            // FALSE is the last literal form, so it is matched directly without a look-ahead.
            __jjstate.ematch(BOOLEAN_FALSE);
            if (!__jjstate.guessing) return false;
          }
          return null;
        }
        return null;
      }
      return null;
    }
    return null;
}

/** Generated Token Scanner. */
  public class __jjScanner extends Scanner {
  /**
   * charStream is the same reader that TokenManager consumes, so the position getters below report
   * where the last token began and ended.
   */
  private MParseReader charStream;

/**
 * Current token manager being used.
 */
private TokenManager tokenManager;

/**
 * These codes end up in TokenMgrError.errorCode: LEXICAL_ERROR for input no token matches,
 * INVALID_LEXICAL_STATE for a rejected SwitchTo call.
 */
static final int LEXICAL_ERROR = 0;
static final int STATIC_LEXER_ERROR = 1;
static final int INVALID_LEXICAL_STATE = 2;
static final int LOOP_DETECTED = 3;

/** Constructor with Reader. */
public __jjScanner(java.io.Reader r) {
  charStream = (r instanceof MParseReader)?(MParseReader)r:new SimpleReader(r, 1, 1);
  tokenManager = new TokenManager(charStream);
}

/**
 * Returns the next token from the token manager.
 */
public Token getNextToken() { return tokenManager.getNextToken(); }

/**
 * Switches the token manager to the given lexical state.
 */
public void switchTo(int lState) { tokenManager.SwitchTo(lState); }

/**
 * Number of distinct token kinds
 */
public int tokenCount() { return ScannerConstants.tokenImage.length; }

/**
 * Name of ordinal kind, for debugging
 */
public String tokenImage(int kind) { return ScannerConstants.tokenImage[kind]; }

/**
 * Reads a new character from the CharStream.
 */
public char readChar() throws IOException { return charStream.readChar(); }

/**
 * Backs up the input stream by amount steps.
 */
public void backup(int amount) { charStream.backup(amount); }

/**
 * @return line number for the token
 */
public int getBeginLine() { return charStream.getBeginLine(); }

/**
 * @return column number for the token
 */
public int getBeginColumn() { return charStream.getBeginColumn(); }

/**
 * @return line number for the final character of the token
 */
public int getEndLine() { return charStream.getEndLine(); }

/**
 * @return column number for the final character of the token
 */
public int getEndColumn() { return charStream.getEndColumn(); }

/** Token Manager. */
class TokenManager {
/**
 * bitVec0 is read only for characters above 127, and only in automaton state 8. Each long covers
 * 64 characters of the low byte.
 */
final long[] bitVec0 = {
   0x0L,0x0L,0xffffffffffffffffL,0xffffffffffffffffL};
/**
 * nextStates is a flat list of successor states taken as slices by addStates and checkNAddStates.
 * For example, checkNAddStates(0, 2) adds states 8, 9 and 11.
 */
final int[] nextStates = {
   8, 9, 11, 4, 5, 6, 8, 9, 13, 11, 10, 12, 14};
/** Token literal values. */
public final String[] jjstrLiteralImages = {
 "", null, null, null, null, "OR", "AND", "(", ")", "==", "!=","<=", ">=", "<", ">", ".", "TRUE", "FALSE", null, null, null, null, null,};
/** Lexical state names. */
public final String[] lexStateNames = {"DEFAULT"};

/**
 * Bit k set means kind k is handed to the parser. getNextToken tests word kind >> 6 and bit kind &
 * 077, so kind 20 tests bit 20 of word 0.
 */
final long[] validTokenMask = {0x73ffe1L};
final long[] skipMask = {0x1eL};
private MParseReader inputStream;
/**
 * stateSet holds two halves of 16 entries, the current and the next set of automaton states, which
 * swap roles after each character. rounds[s] records the round in which state s was last added.
 */
private final int[] rounds = new int[16];
private final int[] stateSet = new int[2 * 16];
protected char curChar;
int curLexState = 0;
int defaultLexState = 0;
int newStateCount;
int round;
/**
 * matchedKind and matchedPos hold the best match so far; a matchedKind of 0x7fffffff means nothing
 * has matched yet.
 */
int matchedPos;
int matchedKind;

private final int stopStringLiteralDfa0(int pos, long active0){
   // Called when the literal switch gives up after pos + 1 characters, with active0 holding bit k
   // for each literal kind still possible. If those characters can still be read as an identifier,
   // it records IDENTIFIER ending at pos and returns automaton state 1 to keep scanning; -1 means
   // no continuation. For example, after the first two letters of AND followed by a letter that
   // does not continue it, case 1 records kind 20.
   switch(pos)
   {
      case 0:
         if ((active0 & 0x30060L) != 0L)
         {
            matchedKind = 20;
            return 1;
         }
         return -1;
      case 1:
         if ((active0 & 0x30040L) != 0L)
         {
            matchedKind = 20;
            matchedPos = 1;
            return 1;
         }
         else if ((active0 & 0x20L) != 0L)
            return 1;
         return -1;
      case 2:
         if ((active0 & 0x30000L) != 0L)
         {
            matchedKind = 20;
            matchedPos = 2;
            return 1;
         }
         else if ((active0 & 0x40L) != 0L)
            return 1;
         return -1;
      case 3:
         if ((active0 & 0x10000L) != 0L)
            return 1;
         else if ((active0 & 0x20000L) != 0L)
         {
            matchedKind = 20;
            matchedPos = 3;
            return 1;
         }
         return -1;
      default :
         return -1;
   }
}
/** Starts at the specified position. */
private final int startNfa0(int pos, long active0){
   // The automaton resumes at position pos + 1 with the current character from the state chosen
   // above, so characters already read are not scanned again.
   return moveNfa0(stopStringLiteralDfa0(pos, active0), pos+1);
}
private final int stopAtPos(int pos, int kind){
   // Records a literal that cannot be extended, ending at pos, and returns the number of
   // characters consumed, which is pos + 1.
   matchedKind = kind;
   matchedPos = pos;
   return pos + 1;
}
private final int startNfaWithStates0(int pos, int kind, int state){
   // Records a keyword match and keeps scanning from the given automaton state. If that state
   // accepts further characters, a longer IDENTIFIER match is recorded later and wins, so a
   // keyword with more identifier characters after it lexes as one IDENTIFIER. If input ends right
   // after the keyword, the keyword stands.
   matchedKind = kind;
   matchedPos = pos;
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) { return pos + 1; }
   return moveNfa0(state, pos+1);
}
private final int moveStringLiteralDfa0(){
   // Dispatches on the first character. Single-character literals stop at once with kinds 7, 8 and
   // 15. Characters that can begin a longer literal pass on the bit of each literal they may
   // start. matchedKind is preset to 13 or 14 so that a lone < or > still matches. Any other
   // character goes straight to the automaton from state 0.
   switch(curChar)
   {
      case 33:
         return moveStringLiteralDfa1(0x400L);
      case 40:
         return stopAtPos(0, 7);
      case 41:
         return stopAtPos(0, 8);
      case 46:
         return stopAtPos(0, 15);
      case 60:
         matchedKind = 13;
         return moveStringLiteralDfa1(0x800L);
      case 61:
         return moveStringLiteralDfa1(0x200L);
      case 62:
         matchedKind = 14;
         return moveStringLiteralDfa1(0x1000L);
      case 65:
         return moveStringLiteralDfa1(0x40L);
      case 70:
         return moveStringLiteralDfa1(0x20000L);
      case 79:
         return moveStringLiteralDfa1(0x20L);
      case 84:
         return moveStringLiteralDfa1(0x10000L);
      default :
         return moveNfa0(0, 0);
   }
}
private final int moveStringLiteralDfa1(long active0){
   // Handles the second character. A character that completes one of kinds 9 to 12 stops there,
   // according to which bit is in active0. Keyword prefixes continue to the next step. Otherwise
   // startNfa0 takes over, keeping any one-character match set earlier. If input ends, 1 is
   // returned so only the first character counts.
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) {
      stopStringLiteralDfa0(0, active0);
      return 1;
   }
   switch(curChar)
   {
      case 61:
         if ((active0 & 0x200L) != 0L)
            return stopAtPos(1, 9);
         else if ((active0 & 0x400L) != 0L)
            return stopAtPos(1, 10);
         else if ((active0 & 0x800L) != 0L)
            return stopAtPos(1, 11);
         else if ((active0 & 0x1000L) != 0L)
            return stopAtPos(1, 12);
         break;
      case 65:
         return moveStringLiteralDfa2(active0, 0x20000L);
      case 78:
         return moveStringLiteralDfa2(active0, 0x40L);
      case 82:
         if ((active0 & 0x20L) != 0L)
            return startNfaWithStates0(1, 5, 1);
         return moveStringLiteralDfa2(active0, 0x10000L);
      default :
         break;
   }
   return startNfa0(0, active0);
}
private final int moveStringLiteralDfa2(long old0, long active0){
   // Each later step first intersects the literals still possible with those the next character
   // can continue. If none remain, the automaton takes over with the set from before this step.
   // Here the third character either completes AND (kind 6) or continues TRUE or FALSE.
   if (((active0 &= old0)) == 0L)
      return startNfa0(0, old0);
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) {
      stopStringLiteralDfa0(1, active0);
      return 2;
   }
   switch(curChar)
   {
      case 68:
         if ((active0 & 0x40L) != 0L)
            return startNfaWithStates0(2, 6, 1);
         break;
      case 76:
         return moveStringLiteralDfa3(active0, 0x20000L);
      case 85:
         return moveStringLiteralDfa3(active0, 0x10000L);
      default :
         break;
   }
   return startNfa0(1, active0);
}
private final int moveStringLiteralDfa3(long old0, long active0){
   // The fourth character either completes TRUE (kind 16) or continues FALSE; anything else hands
   // over to the automaton at position 2.
   if (((active0 &= old0)) == 0L)
      return startNfa0(1, old0);
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) {
      stopStringLiteralDfa0(2, active0);
      return 3;
   }
   switch(curChar)
   {
      case 69:
         if ((active0 & 0x10000L) != 0L)
            return startNfaWithStates0(3, 16, 1);
         break;
      case 83:
         return moveStringLiteralDfa4(active0, 0x20000L);
      default :
         break;
   }
   return startNfa0(2, active0);
}
private final int moveStringLiteralDfa4(long old0, long active0){
   // The fifth character can only complete FALSE (kind 17); otherwise scanning continues in the
   // automaton from position 3.
   if (((active0 &= old0)) == 0L)
      return startNfa0(2, old0);
   try { curChar = inputStream.readChar(); }
   catch(java.io.IOException e) {
      stopStringLiteralDfa0(3, active0);
      return 4;
   }
   switch(curChar)
   {
      case 69:
         if ((active0 & 0x20000L) != 0L)
            return startNfaWithStates0(4, 17, 1);
         break;
      default :
         break;
   }
   return startNfa0(3, active0);
}
private final void checkNAdd(int state){
   // A state is added only if it has not been added in this round, so a state reached by two
   // routes is examined once per character.
   if (rounds[state] != round)
   {
      stateSet[newStateCount++] = state;
      rounds[state] = round;
   }
}
private final void addStates(int start, int end){
   // Appends nextStates[start] through nextStates[end] inclusive, without the duplicate check. For
   // example, addStates(10, 12) adds 10, 12 and 14.
   do {
      stateSet[newStateCount++] = nextStates[start];
   } while (start++ != end);
}
private final void checkNAddTwoStates(int state1, int state2){
   checkNAdd(state1);
   checkNAdd(state2);
}
private final void checkNAddStates(int start, int end){
   // Works like addStates but goes through checkNAdd. For example, checkNAddStates(3, 5) adds 4, 5
   // and 6, each at most once.
   do {
      checkNAdd(nextStates[start]);
   } while (start++ != end);
}
private final int moveNfa0(int startState, int curPos){
   // Runs the automaton one character at a time from startState. For each character the live
   // states in one half of stateSet are examined and their successors are written to the other
   // half. The lowest kind accepted at that position becomes matchedKind, with matchedPos set to
   // curPos. It returns the count of characters consumed once no state survives or input ends.
   int startsAt = 0;
   newStateCount = 16;
   int i = 1;
   stateSet[0] = startState;
   int kind = 0x7fffffff;
   for (;;)
   {
      // round grows by one per character. Just before it reaches the largest int, the counters are
      // reset so that stale entries in rounds cannot equal a live round number.
      if (++round == 0x7fffffff)
         ReInitRounds();
      // Characters below 64 test bit 1L << curChar; those from 64 to 127 test bit curChar & 077,
      // where 077 is octal 63, so a character code of 70 tests bit 6; higher characters go to
      // bitVec0.
      if (curChar < 64)
      {
         long l = 1L << curChar;
         do
         {
            // States are taken from the top of the current half downward until i reaches startsAt.
            switch(stateSet[--i])
            {
               case 0:
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     // kind only ever decreases, so when several states accept at the same
                     // position, the lowest kind wins.
                     if (kind > 21)
                        kind = 21;
                     checkNAddTwoStates(4, 6);
                  }
                  else if (curChar == 39)
                     checkNAddStates(0, 2);
                  else if (curChar == 45)
                     stateSet[newStateCount++] = 3;
                  break;
               case 1:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 20)
                     kind = 20;
                  stateSet[newStateCount++] = 1;
                  break;
               case 2:
                  if (curChar == 45)
                     stateSet[newStateCount++] = 3;
                  break;
               case 3:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 21)
                     kind = 21;
                  checkNAddTwoStates(4, 6);
                  break;
               case 4:
                  if (curChar != 46)
                     break;
                  if (kind > 21)
                     kind = 21;
                  checkNAdd(5);
                  break;
               case 5:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 21)
                     kind = 21;
                  checkNAdd(5);
                  break;
               case 6:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 21)
                     kind = 21;
                  checkNAddStates(3, 5);
                  break;
               case 7:
                  if (curChar == 39)
                     checkNAddStates(0, 2);
                  break;
               case 8:
                  if ((~0x8000002400L & l) != 0L)
                     checkNAddStates(0, 2);
                  break;
               case 10:
                  if ((0x8400000000L & l) != 0L)
                     checkNAddStates(0, 2);
                  break;
               case 11:
                  if (curChar == 39 && kind > 22)
                     kind = 22;
                  break;
               case 12:
                  if ((0xff000000000000L & l) != 0L)
                     checkNAddStates(6, 9);
                  break;
               case 13:
                  if ((0xff000000000000L & l) != 0L)
                     checkNAddStates(0, 2);
                  break;
               case 14:
                  if ((0xf000000000000L & l) != 0L)
                     stateSet[newStateCount++] = 15;
                  break;
               case 15:
                  if ((0xff000000000000L & l) != 0L)
                     checkNAdd(13);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         long l = 1L << (curChar & 077);
         do
         {
            switch(stateSet[--i])
            {
               case 0:
               case 1:
                  if ((0x7fffffe87fffffeL & l) == 0L)
                     break;
                  if (kind > 20)
                     kind = 20;
                  checkNAdd(1);
                  break;
               case 8:
                  if ((0xffffffffefffffffL & l) != 0L)
                     checkNAddStates(0, 2);
                  break;
               case 9:
                  if (curChar == 92)
                     addStates(10, 12);
                  break;
               case 10:
                  if ((0x14404410000000L & l) != 0L)
                     checkNAddStates(0, 2);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Only the low byte counts: a character whose low byte is 200 uses word 200 >> 6 = 3 and
         // bit 200 & 63 = 8.
         int word = (curChar & 0xff) >> 6;
         long l = 1L << (curChar & 077);
         do
         {
            switch(stateSet[--i])
            {
               case 8:
                  if ((bitVec0[word] & l) != 0L)
                     addStates(0, 2);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // A match at this position replaces any earlier one, which keeps the longest match; kind is
      // reset before the next character.
      if (kind != 0x7fffffff)
      {
         matchedKind = kind;
         matchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // The halves swap here. With startsAt 0 and newStateCount grown from 16 to 18, i becomes 18,
      // newStateCount becomes 0 and startsAt becomes 16. Because 18 differs from 16, scanning goes
      // on. Had no state been added, i would equal startsAt at 16 and the scan would end.
      if ((i = newStateCount) == (startsAt = 16 - (newStateCount = startsAt)))
         return curPos;
      // End of input ends the scan with whatever match has been recorded.
      try { curChar = inputStream.readChar(); }
      catch(java.io.IOException e) { return curPos; }
   }
}

/** Constructor. */
public TokenManager(MParseReader stream){
   // The constructor does not call ReInitRounds, so rounds starts all zero with round 0. The first
   // ++round makes round 1, which no entry holds.
   this.inputStream = stream;
}
/** Constructor. */
public TokenManager(MParseReader stream, int lexState){
  // SwitchTo accepts only state 0, so any other lexState makes this constructor throw.
  this(stream);
  SwitchTo(lexState);
}

/** Reinitialise parser state. */
public void ReInit(MParseReader stream){
   // ReInit resets the scanning counters, returns to the default lexical state and restarts the
   // round numbering for the new stream.
   newStateCount = 0;
   matchedPos = 0;
   curLexState = defaultLexState;
   inputStream = stream;
   ReInitRounds();
}
private final void ReInitRounds(){
   int  i;
   round = 0x80000001;
   for (i = 16; i-- > 0;) rounds[i] = 0x80000000;
}

/** Reinitialise parser state. */
public void ReInit(MParseReader stream, int lexState){
   ReInit(stream);
   SwitchTo(lexState);
}

/** Switch to specified lexical state. */
public void SwitchTo(int lexState){
   // DEFAULT (0) is the only lexical state. Any other value throws TokenMgrError with
   // INVALID_LEXICAL_STATE and leaves curLexState as it was.
   if (lexState >= 1 || lexState < 0){
    throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", INVALID_LEXICAL_STATE);
   }
   else
      curLexState = lexState;
}

private final Token fillToken(){
   // Operators and keywords take their fixed text from jjstrLiteralImages, while kinds with a null
   // entry take the characters read from the input. Kind 0 has an empty entry, so an end-of-input
   // token has an empty image.
   Token t = Token.newToken(matchedKind);
   t.kind = matchedKind;
   String im = jjstrLiteralImages[matchedKind];
   t.image = (im == null) ? inputStream.GetImage() : im;
   t.beginLine = inputStream.getBeginLine();
   t.beginColumn = inputStream.getBeginColumn();
   t.endLine = inputStream.getEndLine();
   t.endColumn = inputStream.getEndColumn();
   return t;
}

/** Returns the next Token. */
public final Token getNextToken(){
  Token matchedToken;
  // Each call returns one token. Characters of kinds whose bit in validTokenMask is clear are read
  // and dropped inside the loop.
  int curPos = 0;

  EOFLoop :
  for (;;)
  {   
   try   
   {     
      // If input ends before any character of a token, an EOF token of kind 0 is returned.
      curChar = inputStream.BeginToken();
   }     
   catch(java.io.IOException e)
   {        
      matchedKind = 0;
      matchedToken = fillToken();
         return matchedToken;
   }     
   // Separator characters selected by the mask are skipped before the token starts. If input ends
   // during the skip, the loop restarts so that BeginToken can report end of input.
   try { inputStream.backup(0);
      while (curChar <= 32 && 
           (0x100002600L & (1L << curChar)) != 0L)
         curChar = inputStream.BeginToken();
   }
   catch (java.io.IOException e1) { continue EOFLoop; }
   matchedKind = 0x7fffffff;
   matchedPos = 0;
   curPos = moveStringLiteralDfa0();
   if (matchedKind != 0x7fffffff)
   {
      // The scan may read past the match, for example while checking whether a keyword continues.
      // backup returns curPos - matchedPos - 1 characters, so with curPos 3 and matchedPos 0, two
      // characters go back.
      if (matchedPos + 1 < curPos)
         inputStream.backup(curPos - matchedPos - 1);
      if ((validTokenMask[matchedKind >> 6] & (1L << (matchedKind & 077))) != 0L)
      {
         matchedToken = fillToken();
            return matchedToken;
      }
      else
      {
         continue EOFLoop;
      }
   }
   // When no kind matched, the error points at the end of the characters read. One extra character
   // is read and pushed back only to learn whether input has ended.
   int error_line = inputStream.getEndLine();
   int error_column = inputStream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   try { inputStream.readChar(); inputStream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      // At end of input the column moves one past the last character, or to column 0 of the next
      // line if that character was a line break.
      error_after = curPos <= 1 ? "" : inputStream.GetImage();
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   // Otherwise backup(1) drops the offending character from the image, so error_after holds only
   // the text before it; when curPos is at most 1, error_after is empty.
   if (!EOFSeen) {
      inputStream.backup(1);
      error_after = curPos <= 1 ? "" : inputStream.GetImage();
   }
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, LEXICAL_ERROR);
  }
}
}

// Error raised by the token manager on bad input or an invalid lexical state.
class TokenMgrError extends ScanError {

/**
 * errorCode holds the reason passed to the constructor, one of the code constants of __jjScanner.
 */
int errorCode;

public String getMessage() { return super.getMessage(); }

/** Default constructor. */
public TokenMgrError(){}

public TokenMgrError(String message, int reason) { super(message); errorCode=reason; }

/** Lexical error at the given line and column, after the text errorAfter; lexState is not used. */
public TokenMgrError(boolean EOFSeen, int lexState, int errorLine, int errorColumn, String errorAfter, char curChar, int reason) {
  this("Lexical error at line " + errorLine + ", column "+errorColumn+".  Encountered: " + (EOFSeen ? "<EOF> " : ("\"" + Utils.addEscapes(String.valueOf(curChar)) + "\"") + " (" + (int)curChar + "), ") + "after : \"" + Utils.addEscapes(errorAfter) + "\"", reason);
}
}
}

/**
 * These hold the same numbers as FilterParser's constants. tokenImage is indexed by kind, so
 * tokenImage[20] is <IDENTIFIER>, and its length of 23 is what tokenCount reports.
 */
public interface ScannerConstants {
  int EOF = 0;
  int OR = 5;
  int AND = 6;
  int LEFT_PARENTHESIS = 7;
  int RIGHT_PARENTHESIS = 8;
  int EQUAL = 9;
  int NOT_EQUAL = 10;
  int LESS_THAN_OR_EQUAL = 11;
  int GREATER_THAN_OR_EQUAL = 12;
  int LESS_THAN = 13;
  int GREATER_THAN = 14;
  int DOT = 15;
  int BOOLEAN_TRUE = 16;
  int BOOLEAN_FALSE = 17;
  int CHARACTER = 18;
  int NUMERAL = 19;
  int IDENTIFIER = 20;
  int NUMBER = 21;
  int STRING = 22;
  int __jjVOR = 5;
  int __jjVAND = 6;
  int __jjV_iB = 7;
  int __jjV_jB = 8;
  int __jjV_3B_3B = 9;
  int __jjV_bB_3B = 10;
  int __jjV_2B_3B = 11;
  int __jjV_4B_3B = 12;
  int __jjV_2B = 13;
  int __jjV_4B = 14;
  int __jjV_oB = 15;
  int __jjVTRUE = 16;
  int __jjVFALSE = 17;
  int DEFAULT = 0;
  String[] tokenImage = {"<EOF>", "\" \"", "\"\\t\"", "\"\\n\"", "\"\\r\"", "\"OR\"", "\"AND\"", "\"(\"", "\")\"",
          "\"==\"", "\"!=\"", "\"<=\"", "\">=\"", "\"<\"", "\">\"", "\".\"", "\"TRUE\"", "\"FALSE\"",
          "<CHARACTER>", "<NUMERAL>", "<IDENTIFIER>", "<NUMBER>", "<STRING>"};
}
}
