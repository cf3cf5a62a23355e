package BasicConfig;

/**
 * Streamable wrapper that lets a TransactionFailure travel as an out or inout value; _read, _write
 * and _type each delegate to TransactionFailureHelper.
 */
public final class TransactionFailureHolder implements org.omg.CORBA.portable.Streamable
{
  public BasicConfig.TransactionFailure value = null;

  public TransactionFailureHolder ()
  {
  }

  public TransactionFailureHolder (BasicConfig.TransactionFailure initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = BasicConfig.TransactionFailureHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // After the no-argument constructor, value is null, and writing then fails inside the helper
    // when it reads value.reason.
    BasicConfig.TransactionFailureHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return BasicConfig.TransactionFailureHelper.type ();
  }

}
