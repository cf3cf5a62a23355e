/*
 * Holds the names of the supported OAM services as string constants. The private constructor
 * prevents instances, so the constants are reached only through the class itself.
 */
package se.elnolia.cello.support.services;

public class SupportedOamServices {

	public static final String CPP_OAM_ALARMSERVICE = "CPP.OAM.ALARMSERVICE";
	
	public static final String CPP_OAM_CONFIGURATIONSERVICE = "CPP.OAM.CONFIGURATIONSERVICE";
	
	public static final String CPP_OAM_PERFORMANCEMGMNTSERVICE = "CPP.OAM.PERFORMANCEMGMNTSERVICE";
	
	public static final String CPP_OAM_PRODUCTINVENTORYSERVICE = "CPP.OAM.PRODUCTINVENTORYSERVICE";
	
	public static final String CPP_OAM_SERVICES = "CPP.OAM.SERVICES";
	
	private SupportedOamServices() {
		
		
	}

	
	
	
	
	
}
