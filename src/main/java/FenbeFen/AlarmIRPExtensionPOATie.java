/*
 * Adapts a separate operations object into a POA servant for the alarm extension interface. Every
 * IDL operation is handed unchanged to the stored delegate: arguments and holder out-parameters go
 * straight through, and the return value or any declared exception comes straight back. The
 * delegate is set at construction and can be replaced later through the _delegate setter. A POA
 * supplied at construction takes precedence over the inherited default. _this obtains the
 * servant's object reference and narrows it to the typed interface.
 */
package FenbeFen;

import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CosNotification.StructuredEvent;
import org.omg.PortableServer.POA;
import org.mellatro.AlarmIRPSystem.AlarmInformationIteratorHolder;
import org.mellatro.AlarmIRPSystem.GetAlarmCount;
import org.mellatro.AlarmIRPSystem.GetAlarmList;
import org.mellatro.AlarmIRPSystem.InvalidParameter;
import org.mellatro.AlarmIRPSystem.ParameterNotSupported;

public class AlarmIRPExtensionPOATie extends AlarmIRPExtensionPOA
{
    //
    // Constructors
    //
    public    
    AlarmIRPExtensionPOATie(AlarmIRPExtensionOperations delegate)
    {
        // Leaves _poa null, so _default_POA falls back to the superclass choice for servants built
        // this way.
        this._delegate = delegate;
    }

    public
    AlarmIRPExtensionPOATie(AlarmIRPExtensionOperations delegate, POA poa) 
    {
        this._delegate = delegate;
        // Both fields are plain assignments; neither argument is checked here.
        this._poa = poa;
    }

    //
    // Methods corresponding to the IDL operations of the interface.
    //
    public org.mellatro.CommonIRPConstDefs.Signal acknowledge_alarms( 
        String alarmIds[], 
        String userName, 
        String systemName, 
        org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder informationIds)
        throws InvalidParameter,
          ParameterNotSupported,
          org.mellatro.AlarmIRPSystem.AcknowledgeAlarms
    {
        // informationIds is a holder, so whatever the delegate stores in it is what the remote
        // caller receives.
        return _delegate.acknowledge_alarms(
            alarmIds, userName, systemName, informationIds);
    }
    
    public StructuredEvent[] get_alarm_list(
        String filter, 
        org.omg.CORBA.BooleanHolder moreAvailable, 
        AlarmInformationIteratorHolder iterator)
        throws InvalidParameter,
          GetAlarmList,
          ParameterNotSupported
    {
        // moreAvailable and iterator are out-parameters filled only by the delegate; the tie
        // neither reads nor resets them.
        return _delegate.get_alarm_list(
            filter, moreAvailable, iterator);
    }
    
    public void get_alarm_count_ext(
        FilterType fs, 
        org.omg.CORBA.IntHolder  critical, 
        org.omg.CORBA.IntHolder  major, 
        org.omg.CORBA.IntHolder  minor, 
        org.omg.CORBA.IntHolder warning, 
        org.omg.CORBA.IntHolder  indeterminate, 
        org.omg.CORBA.IntHolder cleared)
        throws InvalidParameter,
          GetAlarmCountExt
    {
        // The six severity counts travel back only through the IntHolder arguments the delegate
        // sets; nothing is returned directly.
        _delegate.get_alarm_count_ext(
            fs, critical, major, minor, warning, indeterminate, cleared);
    }
    
    public void remove_severity_configuration( 
        String ids[])
        throws RemoveSeverityConfiguration
    {
        // Any RemoveSeverityConfiguration thrown by the delegate propagates to the caller as the
        // declared user exception.
        _delegate.remove_severity_configuration(ids);
    }
    
    public org.mellatro.CommonIRPConstDefs.Signal unacknowledge_alarms( 
        String alarmIds[], 
        String userName, 
        String systemName, 
        org.mellatro.AlarmIRPConstDefs.AlarmInformationIdSeqHolder informationIds)
        throws InvalidParameter,
          ParameterNotSupported,
          org.mellatro.AlarmIRPSystem.OperationNotSupported,
          org.mellatro.AlarmIRPSystem.UnacknowledgeAlarms
    {
        return _delegate.unacknowledge_alarms(
            alarmIds, userName, systemName, informationIds);
    }
    
    public SeverityInfo[] get_all_modified_severity()
        throws GetAllModifiedSeverity
    {
        // The array from the delegate is returned as is, with no copy or filtering.
        return _delegate.get_all_modified_severity();
    }
    
    public void get_alarm_count( 
        String filter, 
        org.omg.CORBA.IntHolder critical, 
        org.omg.CORBA.IntHolder major, 
        org.omg.CORBA.IntHolder minor, 
        org.omg.CORBA.IntHolder warning, 
        org.omg.CORBA.IntHolder indeterminate, 
        org.omg.CORBA.IntHolder cleared)
        throws InvalidParameter,
          GetAlarmCount,
          ParameterNotSupported,
          org.mellatro.AlarmIRPSystem.OperationNotSupported
    {
        _delegate.get_alarm_count(
            filter, critical, major, minor, warning, indeterminate, cleared);
    }
    
    public void set_severity(String notifyID, short severity )
        throws InvalidParameter,
          SetSeverity
    {
        _delegate.set_severity( notifyID, severity );
    }
    
    public StructuredEvent[] get_alarm_list_ext(
        FilterType f)
        throws InvalidParameter,
          GetAlarmListExt
    {
        return _delegate.get_alarm_list_ext(
            f);
    }
    
    public String[] get_alarm_IRP_version()
        throws org.mellatro.AlarmIRPSystem.GetAlarmIRPVersion
    {
        return _delegate.get_alarm_IRP_version();
    }

    //
    // Other methods of the tie servant.
    //
    public AlarmIRPExtension _this() 
    {
        // _this_object comes from the inherited Servant support and yields a reference for this
        // servant through the ORB runtime.
        org.omg.CORBA.Object object = _this_object();
        AlarmIRPExtension extension = AlarmIRPExtensionHelper.narrow(object);
        // narrow returned a new stub, so detach the intermediate reference
        if (object != null && object != extension)
        {
            ((ObjectImpl) object)._set_delegate(null);
        }
        // When narrow hands back the very same object, nothing is detached and that reference is
        // returned unchanged.
        return extension;
    }
    
    public AlarmIRPExtension _this(org.omg.CORBA.ORB orb) 
    {
        // Same steps as _this(), except the reference is obtained through the given ORB.
        org.omg.CORBA.Object object = _this_object(orb);
        AlarmIRPExtension extension = AlarmIRPExtensionHelper.narrow(object);
        // narrow returned a new stub, so detach the intermediate reference
        if (object != null && object != extension)
        {
            ((ObjectImpl) object)._set_delegate(null);
        }
        return extension;
    }
    
    public AlarmIRPExtensionOperations _delegate() 
    {
        return _delegate;
    }
    
    public void _delegate(AlarmIRPExtensionOperations delegate) 
    {
        // Replaces the target of every later forwarded call; the value is stored as given,
        // including null.
        this._delegate = delegate;
    }
    
    public POA _default_POA() 
    {
        // _poa is non-null only when the two-argument constructor supplied it.
        if (_poa != null) 
        {
            return _poa;
        }
        else 
        {
            return super._default_POA();
        }
    }
    
    //
    // The delegate instance and the associated POA
    //
    private AlarmIRPExtensionOperations _delegate;
    /**
     * Optional POA; null means the superclass default is used.
     */
    private POA _poa;
}
