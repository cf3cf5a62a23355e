/*
 * Serves a fixed array of managed-object attribute rows in order, turning each row into an
 * AttrMORef that pairs the object's oid with the shared BasicConfig reference and one NameValue
 * per attribute name. A single cursor, nextIndex, is advanced only by nextMo. Because nextMos and
 * allMos are built on nextMo, they consume from the same position and never return a row twice,
 * and hasMoreElements reads that same cursor.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.AttrMORef;
import BasicConfig.MOAttrValue;
import BasicConfig.NameValue;
import BasicConfig.ProcessingFailure;

import se.elnolia.cello.support.debug.Assert;

public class AttrIterator {
  /**
   * Caps any single batch, so allMos returns at most 300 refs and a caller must keep looping while
   * hasMoreElements is true to get the rest.
   */
  private static final int MAX_RETURNED_MOS = 300;
  private MOAttrValue[] elements;
  private String[] attrNames;
  private int nextIndex;
  
 
  public AttrIterator(MOAttrValue[] elements , String[] attrNames) {
    this.elements = elements;
    this.attrNames = attrNames;
    this.nextIndex = 0;
  }
 
  public AttrMORef nextMo() throws ProcessingFailure {
    if (nextIndex >= elements.length)
      throw new ProcessingFailure("Iterator empty");
     AttrMORef ref = createAttrRef(elements[nextIndex]);
     nextIndex ++;
     return ref;
  }
  
  public AttrMORef[] allMos() {
    return nextMos(MAX_RETURNED_MOS);
  }

  public AttrMORef[] nextMos(int noOfMosToReturn) {
    int localNoToReturn = 0;
    // The request is clamped first to what is left and then to the cap: with 500 rows left and a
    // request of 1000, it becomes 500 and then 300. A request of zero gives an empty array.
    if (noOfMosToReturn > noOfElementsLeft())
      localNoToReturn = noOfElementsLeft();
    else
      localNoToReturn = noOfMosToReturn; 
  
    if (localNoToReturn > MAX_RETURNED_MOS)
      localNoToReturn = MAX_RETURNED_MOS;
    
    AttrMORef[] retVal = new AttrMORef[localNoToReturn];
    try {
      for (int i = 0; i < localNoToReturn; ++i)
        retVal[i] = nextMo();
    } catch (ProcessingFailure pf) {
       Assert.cppAssert(false);
    }

    return retVal;
  }
  
  public boolean hasMoreElements() {
    return nextIndex < elements.length;
  }

  private int noOfElementsLeft() {
    return (elements.length - nextIndex);
  }

  private AttrMORef createAttrRef(MOAttrValue moattVal) {
  
    // Names are paired with values by position, so each row must carry exactly one value per
    // attribute name.
    Assert.cppAssert(moattVal.attrValues.length == attrNames.length);
    
    NameValue[] nameVal = new NameValue[moattVal.attrValues.length];
    
    for (int i = 0; i < attrNames.length; ++i) {
      nameVal[i] = new NameValue();
      nameVal[i].name = attrNames[i];
      nameVal[i].value = moattVal.attrValues[i];
    }
    
    return new AttrMORef(moattVal.mo.oid, MisaLorImpl.instance().getBasicConfigRef(), nameVal);
  }
}
