/*
 * Acts as the client-side proxy for the performance IRP version query. get_performance_IRP_version
 * either sends a remote request and decodes the reply as a version number set, or, when the
 * servant is in the same process, calls it directly between _servant_preinvoke and
 * _servant_postinvoke. The loop repeats on a remarshal request and when a local call cannot be set
 * up.
 */
package MilaRo;

import CommonIRPConstDefs.VersionNumberSetHelper;

import java.io.IOException;

public class __PerformanceIRPOperationsStub
	extends org.omg.CORBA.portable.ObjectImpl
	implements _PerformanceIRPOperations {
	/**
	 * Repository id returned by _ids, which the ORB uses for type checks such as is_a.
	 */
	private String[] ids = {"IDL:MilaRo/PerformanceIRPOperations:1.0"};

	public String[] _ids() {
		return ids;
	}

	/**
	 * Class handed to _servant_preinvoke so the ORB can check that a colocated servant implements
	 * the operations interface.
	 */
	public static final java.lang.Class _opsClass = MilaRo._PerformanceIRPOperationsOperations.class;

	public java.lang.String[] get_performance_IRP_version()
	{
		for (;;)
		{
			if (! this._is_local())
			{
				org.omg.CORBA.portable.InputStream $in = null;
				org.omg.CORBA.portable.OutputStream $out = null;
				try {
					// The operation has no arguments, so the request is invoked right after
					// creation; true asks for a reply.
					$out = _request("get_performance_IRP_version", true);
					$in = _invoke($out);
					java.lang.String[] $result = VersionNumberSetHelper.read($in);
					return $result;
				} catch (org.omg.CORBA.portable.ApplicationException $ex) {
					String _id = $ex.getId();
					try
					{
						$ex.getInputStream().close();
					}
					catch (IOException _ex)
					{
						throw new RuntimeException("Unexpected exception " + _ex.toString() );
					}
					throw new RuntimeException("Unexpected exception " + _id );
				} catch (org.omg.CORBA.portable.RemarshalException $rm) {
					// The ORB wants the request sent again; the loop starts over and re-checks
					// locality.
					continue;
				} finally {
					if ($out != null)
					{
						try
						{
							$out.close();
						}
						catch (IOException $ex)
						{
							throw new RuntimeException("Unexpected exception " + $ex.toString() );
						}
					}
					_releaseReply($in);
				}
			}
			else
			{
				org.omg.CORBA.portable.ServantObject $so =
					_servant_preinvoke("get_performance_IRP_version", _opsClass);
				// Null means a local call is not possible now; the loop retries and may take the
				// remote path instead.
				if ($so == null)
				{
					continue;
				}
				_PerformanceIRPOperationsOperations $self = (_PerformanceIRPOperationsOperations) $so.servant;

				try
				{
					java.lang.String[] $result = $self.get_performance_IRP_version();
					// Only a ServantObjectExt is told how the local call ended; a plain
					// ServantObject gets no notice.
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).normalCompletion();
					return $result;
				}
				catch (RuntimeException $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);
					throw $ex;
				}
				catch (Error $ex)
				{
					if ( $so instanceof org.omg.CORBA.portable.ServantObjectExt)
						 ((org.omg.CORBA.portable.ServantObjectExt) $so).exceptionalCompletion($ex);
					throw $ex;
				}
				finally
				{
					// Runs on every exit so the ORB can release what preinvoke set up.
					_servant_postinvoke($so);
				}
			}
		}
	}

}
