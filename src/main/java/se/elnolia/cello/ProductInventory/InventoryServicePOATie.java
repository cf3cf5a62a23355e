/*
 * Connects any InventoryServiceOperations implementation to the skeleton by delegation, so the
 * implementation does not have to extend the servant class. Each operation the skeleton's _invoke
 * calls is forwarded unchanged to the current delegate, including any InventoryFailed it throws.
 * The delegate can be replaced at runtime through the _delegate setter. A POA passed to the
 * constructor becomes the answer of _default_POA.
 */
package se.elnolia.cello.ProductInventory;

import org.omg.CORBA.portable.ObjectImpl;

public class InventoryServicePOATie extends InventoryServicePOA
{
	//instance of the delegate
	private se.elnolia.cello.ProductInventory.InventoryServiceOperations _delegate;
	/**
	 * Null when the one-argument constructor is used; _default_POA then falls back to the base
	 * servant.
	 */
	private org.omg.PortableServer.POA _poa;
	/**
	 * The delegate must be non-null before any request is dispatched, because every operation
	 * below dereferences it directly.
	 */
	public InventoryServicePOATie( se.elnolia.cello.ProductInventory.InventoryServiceOperations delegate )
	{
		_delegate = delegate;
	}
	public InventoryServicePOATie(se.elnolia.cello.ProductInventory.InventoryServiceOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	/**
	 * Repeats the skeleton's narrowing so the tie class also returns a typed reference.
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
	public se.elnolia.cello.ProductInventory.InventoryServiceOperations _delegate() 
	{
		return _delegate;
	}
	/**
	 * Replacing the delegate only affects calls made after this point; a call already in progress
	 * keeps the object it read.
	 */
	public void _delegate(se.elnolia.cello.ProductInventory.InventoryServiceOperations delegate) 
	{
		_delegate = delegate;
	}
	/**
	 * Returns the POA given to the two-argument constructor if there was one, otherwise whatever
	 * the base servant picks.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
		{
			return _poa;
		}
		else
		{
			return super._default_POA();
		}
	}
	/**
	 * Each operation from here on passes its arguments, return value and InventoryFailed
	 * exceptions to and from the delegate untouched.
	 */
	public int get_node_inventory_by_number(java.lang.String[] ord_number, se.elnolia.cello.ProductInventory.InventoryResponse where, int request_id) throws se.elnolia.cello.ProductInventory.InventoryFailed
	{
		return _delegate.get_node_inventory_by_number(ord_number, where, request_id);
	}
	public int get_node_inventory_by_name(java.lang.String[] logical_name, se.elnolia.cello.ProductInventory.InventoryResponse where, int request_id) throws se.elnolia.cello.ProductInventory.InventoryFailed
	{
		return _delegate.get_node_inventory_by_name(logical_name, where, request_id);
	}
	public int get_node_inventory_by_type(se.elnolia.cello.ProductInventory.ProductType[] relation, se.elnolia.cello.ProductInventory.InventoryResponse where, int request_id) throws se.elnolia.cello.ProductInventory.InventoryFailed
	{
		return _delegate.get_node_inventory_by_type(relation, where, request_id);
	}
	/**
	 * The delegate is expected to fill params.value, which the skeleton then writes after the
	 * boolean.
	 */
	public boolean set_interface_version(java.lang.String version, se.elnolia.cello.ProductInventory.StringSeqHolder params)
	{
		return _delegate.set_interface_version(version, params);
	}
	public void cancel_request(int request_id)
	{
		_delegate.cancel_request(request_id);
	}
	public int get_node_inventory_by_id(se.elnolia.cello.ProductInventory.ProdId[] prod_id, se.elnolia.cello.ProductInventory.InventoryResponse where, int request_id) throws se.elnolia.cello.ProductInventory.InventoryFailed
	{
		return _delegate.get_node_inventory_by_id(prod_id, where, request_id);
	}
} // InventoryServicePOATie
