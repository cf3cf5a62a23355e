package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

/**
 * Class contains a reference to a sequence valued attribute and a diff info
 * object that defines the diff that is to be applied to the attribute. The
 * <code>SequenceAttribute</code> object may be a MAO owned attribute object from
 * the attribute map or a plain dynamic attribute object running independently.
 * The <code>diffInfo</code> object is then retrieved from the attribute by using the
 * <code>getSequenceDiffInfo</code> method.
 */
public class AttributeSequenceDeltaPair {

  private SequenceAttribute attribute;
  private SequenceDiffInfo diffInfo;

  public AttributeSequenceDeltaPair(SequenceAttribute attribute,
      Coordinator tx) {
    this.attribute = attribute;
    // The diff is captured once for tx, so later changes to the attribute are not reflected.
    // attribute must not be null.
    this.diffInfo = attribute.getSequenceDiffInfo(tx);
  }

  public SequenceAttribute getAttribute() {
    return this.attribute;
  }

  public SequenceDiffInfo getDiffInfo() {
    return this.diffInfo;
  }
}
