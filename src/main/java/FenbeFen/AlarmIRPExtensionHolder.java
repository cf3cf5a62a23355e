/*
 * Carries an AlarmIRPExtension reference for out and inout parameters, and delegates its TypeCode
 * and its stream reads and writes to AlarmIRPExtensionHelper.
 */
package FenbeFen;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class AlarmIRPExtensionHolder implements Streamable
{

	public AlarmIRPExtension value;

	public AlarmIRPExtensionHolder()
	{
	} // AlarmIRPExtensionHolder

	public AlarmIRPExtensionHolder(AlarmIRPExtension alarmirpextension)
	{
		value = alarmirpextension;
	} // AlarmIRPExtensionHolder

	public TypeCode _type()
	{
		return AlarmIRPExtensionHelper.type();
	} // _type

	public void _read(InputStream inputstream)
	{
		// Replaces value with the reference that the helper has read and narrowed.
		value = AlarmIRPExtensionHelper.read(inputstream);
	} // _read

	public void _write(OutputStream stream)
	{
		AlarmIRPExtensionHelper.write(stream, value);
	} // _write

}
