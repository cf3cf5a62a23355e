/*
 * Streamable holder for a VersionNumberSeq string array, used where the array is passed by
 * reference. _read, _write and _type all delegate to VersionNumberSeqHelper, so the value travels
 * as a count-prefixed list of strings.
 */
package MilaRo;

public final class VersionNumberSeqHolder
implements org.omg.CORBA.portable.Streamable
{
	public String[] value;

	public VersionNumberSeqHolder ()
	{
	}

	public VersionNumberSeqHolder (String[] value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return VersionNumberSeqHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream istream)
	{
		value = VersionNumberSeqHelper.read (istream);
	}

	public void _write (org.omg.CORBA.portable.OutputStream ostream)
	{
		VersionNumberSeqHelper.write (ostream, value);
	}
}
