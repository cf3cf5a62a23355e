/*
 * Dispatches incoming inventory requests to the abstract operations a subclass implements. The ORB
 * calls _invoke with an operation name, which the static table maps to a case number. That case
 * reads the arguments from the request stream in the order the caller wrote them, calls the
 * operation and writes its int or boolean result into a reply. An InventoryFailed thrown by any of
 * the four inventory lookups is sent back as an exception reply instead. _this returns a typed
 * reference to the servant, and _all_interfaces reports the single repository ID it serves.
 */
package se.elnolia.cello.ProductInventory;

import java.util.HashMap;

import org.omg.CORBA.portable.ObjectImpl;

public abstract class InventoryServicePOA extends org.omg.PortableServer.Servant
	implements	org.omg.CORBA.portable.InvokeHandler, 
				se.elnolia.cello.ProductInventory.InventoryServiceOperations
{
	/**
	 * Maps each accepted operation name to its case in the _invoke switch and is filled once when
	 * the class loads. Adding an operation needs both an entry here and a matching case.
	 */
	static private final HashMap m_opsHash = new HashMap();
	static
	{
		m_opsHash.put ( "get_node_inventory_by_number", new Integer(0));
		m_opsHash.put ( "get_node_inventory_by_name", new Integer(1));
		m_opsHash.put ( "get_node_inventory_by_type", new Integer(2));
		m_opsHash.put ( "set_interface_version", new Integer(3));
		m_opsHash.put ( "cancel_request", new Integer(4));
		m_opsHash.put ( "get_node_inventory_by_id", new Integer(5));
	}
	/**
	 * The one repository ID that _all_interfaces hands out, the same for every POA and object ID.
	 */
	private String[] ids = { "IDL:se/elnolia/cello/ProductInventory/InventoryService:1.0"};
	/**
	 * Gets the object through _this_object and narrows it with the helper to a typed reference.
	 * The overload below differs only in passing an explicit ORB.
	 */
	public se.elnolia.cello.ProductInventory.InventoryService _this()
	{
		org.omg.CORBA.Object object = _this_object();
		se.elnolia.cello.ProductInventory.InventoryService service = se.elnolia.cello.ProductInventory.InventoryServiceHelper.narrow(object);
		// drop the delegate of the unnarrowed reference once a distinct narrowed one exists
		if (object != null && object != service)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return service;
	}
	public se.elnolia.cello.ProductInventory.InventoryService _this(org.omg.CORBA.ORB orb)
	{
		org.omg.CORBA.Object object = _this_object(orb);
		se.elnolia.cello.ProductInventory.InventoryService service = se.elnolia.cello.ProductInventory.InventoryServiceHelper.narrow(object);
		// drop the delegate of the unnarrowed reference once a distinct narrowed one exists
		if (object != null && object != service)
		{
			((ObjectImpl) object)._set_delegate(null);
		}
		return service;
	}
	/**
	 * Handles one request. A name missing from the table raises BAD_OPERATION. Otherwise the case
	 * reads its arguments, creates a normal reply, runs the operation and writes the result.
	 * Because the reply is created before the operation runs, an InventoryFailed replaces it with
	 * an exception reply, and other exceptions pass on to the ORB. For example, "cancel_request"
	 * maps to 4: it reads one long request ID and returns a reply with an empty body.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
			throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream _out = null;
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		if ( null == opsIndex )
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		switch ( opsIndex.intValue() )
		{
			case 0: // get_node_inventory_by_number
			{
				try
				{
					// The read order must match what the caller writes: the string sequence, then
					// the InventoryResponse, then the request ID as a long. The other lookup cases
					// follow the same pattern.
					String[] ord_number = se.elnolia.cello.ProductInventory.StringSeqHelper.read(_input);
					se.elnolia.cello.ProductInventory.InventoryResponse where = se.elnolia.cello.ProductInventory.InventoryResponseHelper.read(_input);
					int request_id = _input.read_long();
					_out = handler.createReply();
					int _arg_result = get_node_inventory_by_number(ord_number, where, request_id);
					_out.write_long(_arg_result);
				}
				catch(se.elnolia.cello.ProductInventory.InventoryFailed ex)
				{
					_out = handler.createExceptionReply();
					se.elnolia.cello.ProductInventory.InventoryFailedHelper.write(_out, ex);
				}
				break;
			}
			case 1: // get_node_inventory_by_name
			{
				try
				{
					String[] logical_name = se.elnolia.cello.ProductInventory.StringSeqHelper.read(_input);
					se.elnolia.cello.ProductInventory.InventoryResponse where = se.elnolia.cello.ProductInventory.InventoryResponseHelper.read(_input);
					int request_id = _input.read_long();
					_out = handler.createReply();
					int _arg_result = get_node_inventory_by_name(logical_name, where, request_id);
					_out.write_long(_arg_result);
				}
				catch(se.elnolia.cello.ProductInventory.InventoryFailed ex)
				{
					_out = handler.createExceptionReply();
					se.elnolia.cello.ProductInventory.InventoryFailedHelper.write(_out, ex);
				}
				break;
			}
			case 2: // get_node_inventory_by_type
			{
				try
				{
					se.elnolia.cello.ProductInventory.ProductType[] relation = se.elnolia.cello.ProductInventory.ProdTypeListHelper.read (_input);
					se.elnolia.cello.ProductInventory.InventoryResponse where = se.elnolia.cello.ProductInventory.InventoryResponseHelper.read(_input);
					int request_id = _input.read_long();
					_out = handler.createReply();
					int _arg_result = get_node_inventory_by_type(relation, where, request_id);
					_out.write_long(_arg_result);
				}
				catch(se.elnolia.cello.ProductInventory.InventoryFailed ex)
				{
					_out = handler.createExceptionReply();
					se.elnolia.cello.ProductInventory.InventoryFailedHelper.write(_out, ex);
				}
				break;
			}
			case 3: // set_interface_version
			{
				// The holder starts empty and the operation fills params.value. That value is
				// written after the boolean result as a second out value.
				String version = _input.read_string();
				se.elnolia.cello.ProductInventory.StringSeqHolder params = new se.elnolia.cello.ProductInventory.StringSeqHolder();
				_out = handler.createReply();
				boolean _arg_result = set_interface_version(version, params); 
				_out.write_boolean(_arg_result);
				se.elnolia.cello.ProductInventory.StringSeqHelper.write(_out, params.value);
				break;
			}
			case 4: // cancel_request
			{
				int request_id = _input.read_long();
				_out = handler.createReply();
				cancel_request(request_id);
				break;
			}
			case 5: // get_node_inventory_by_id
			{
				try
				{
					se.elnolia.cello.ProductInventory.ProdId[] prod_id = se.elnolia.cello.ProductInventory.ProdIdListHelper.read (_input);
					se.elnolia.cello.ProductInventory.InventoryResponse where = se.elnolia.cello.ProductInventory.InventoryResponseHelper.read(_input);
					int request_id = _input.read_long();
					_out = handler.createReply();
					int _arg_result = get_node_inventory_by_id(prod_id, where, request_id);
					_out.write_long(_arg_result);
				}
				catch(se.elnolia.cello.ProductInventory.InventoryFailed ex)
				{
					_out = handler.createExceptionReply();
					se.elnolia.cello.ProductInventory.InventoryFailedHelper.write(_out, ex);
				}
				break;
			}
		} // switch
		return _out;
	} // _invoke
	/**
	 * Ignores both arguments, so every object this servant incarnates reports the same interface.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}
} // InventoryServicePOA
