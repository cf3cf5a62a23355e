package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

/**
 * This is used by the SequenceAttribute to provide the new values 
 * and the ones that have been removed.
 *
 */
public class SequenceDiffInfo {
  /**
   * The returned lists are these live instances, not copies.
   */
  private ArrayList removed = new ArrayList();
  private ArrayList added = new ArrayList();
  private Object obj = new Object();
  public SequenceDiffInfo() {
  }
  /**
   * obj may be null; getValueAsObject returns null for a sequence with no known element class.
   */
  public SequenceDiffInfo(Object obj) {
    this.obj = obj;
  }
  public void addRemoved(Object obj){
    this.removed.add(obj);
  }
  public void addAdded(Object obj){
    this.added.add(obj);
  }
  public List getRemoved(){
    return removed;
  }
  public List getAdded(){
    return added;
  }
  public Object getObject(){
    return obj;
  }
}
