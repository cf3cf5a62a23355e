/*
 * Wraps an array of NameValue pairs as the framework's AttrList, copying the references into a
 * Vector so that entries can be removed without touching the caller's array. Values are converted
 * through AnyMapping on each getValue call, and name lookups ignore case.
 */
package se.elnolia.cello.configirpimpl;

import BasicConfig.NameValue;

import java.util.Vector;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;

public class AttrListImpl implements AttrList {
  private Vector myAttrs;
  
  public AttrListImpl(NameValue[] in) {
    myAttrs = new Vector(in.length);
    for (int i = 0; i < in.length; i ++) {
      myAttrs.addElement(in[i]);
    }
  }
  public int size() {
    return myAttrs.size();
  }
 
  public String getName(int index) {
    return ((NameValue)myAttrs.elementAt(index)).name;
  }

  public Object getValue(int index) throws NotHandledAttributeTypeException, MoNotFoundException {
    return AnyMapping.any2object(((NameValue)myAttrs.elementAt(index)).value);
  }

  public void removeElementAt(int index) {
    myAttrs.removeElementAt(index);
  }
  /**
   * A linear scan returns the first match regardless of case, so "Name" finds "name"; it returns
   * -1 when the name is absent.
   */
  public int indexOf(String attrName) {
   for (int i = 0 ; i < size(); i++) {
     if (getName(i).equalsIgnoreCase(attrName))
	 return i;
   }
   return -1;
  }
  /**
   * Returns true only when every given name is present; an empty array yields true.
   */
  public boolean contains(String[] attrName){
    for (int i =0 ; i< attrName.length; i++) {
        if (indexOf(attrName[i]) ==-1) {
            return false;
        }
    }
    return true;
  }
}
