package se.elnolia.cello.productinventory;

import java.io.IOException;
import java.util.Vector;

import se.elnolia.cello.ProductInventory.InventoryResponse;
import se.elnolia.cello.ProductInventory.ProductType;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * <code>TypeCollector</code> collects inventory data by product type.
 */

class TypeCollector extends Collector {

    /**
     * Reference to an array containing all types to be collected.
     */
    private ProductType productTypes[];

    /**
     * <code>nodeList</code> is list of node data objects.
     */

    private Vector nodeList;

    /**
     * <code>swList</code> is list of SW data objects.
     */

    private Vector swList;

    /**
     * <code>hwList</code> is list of HW product data objects.
     */

    private Vector hwList;

    /**
     * <code>fwList</code> is list of FW product data objects.
     */

    private Vector fwList;

    /**
     * <code>cpiList</code> is list of CPI product data objects.
     */

    private Vector cpiList;

    /**
     * <code>upList</code> is list of UP product data objects.
     */

    private Vector upList;

    /**
     * <code>licenseList</code> is list of Licence product data objects.
     */

    private Vector licenseList;

    /**
     * Eight zeros, the length isDateOk accepts, so a replaced date still passes the same check.
     */
    private static final String DEFAULT_DATE = "00000000";

    /**
     * Fourteen zeros, the length isDateTimeOk accepts for license installation times.
     */
    private static final String DEFAULT_DATE_TIME = "00000000000000";

    /**
     * Creates a <code>TypeCollector</code>
     */

    TypeCollector(ProductType productTypes[], int sessionId,
	    InventoryResponse response, int requestId) {
	super(sessionId, response, requestId);
	// The array is kept by reference, so collect() reorders the caller's array in place.
	this.productTypes = productTypes;
    }

    /**
     * Collect data.
     * 
     * @exception MoAccessException
     *                occurs when an MO operation fails
     */

    void collect() throws MoAccessException, IOException {
	// Sorting first fixes the storage order. Lists must be fetched before storing, because only
	// lists of requested types are non-null.
	sortProductList();
	collectLists();
	fetchAndStoreData();
    }

    /**
     * Sort product list so that the types are handled in a fixed order.
     */
    private void sortProductList() {
	// put used product types first in list (simple sort algorithm <--> few
	// types)
	int sorted = 0;
	// First node...
	for (int i = sorted; i < productTypes.length; i++) {
	    // Each pass swaps matches to the front of the unplaced part, giving the order NODE,
	    // LICENSE, HW, SW, FW, UP, CPI. Duplicates end up adjacent and unknown types end up last.
	    // Example: [SW, NODE, HW] becomes [NODE, SW, HW] here, then the HW pass turns it into
	    // [NODE, HW, SW].
	    if (productTypes[i] == ProductType.NODE) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		// sorted is the first index not yet placed, and later passes start there.
		sorted++;
	    }
	}
	// Then Licence...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.LICENSE) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// Then HW...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.HW) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// Then SW...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.SW) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// ...then FW...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.FW) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// ...then UP...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.UP) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// ...then CPI...
	for (int i = sorted; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.CPI) {
		// Found a match. Exchange with next unsorted position
		ProductType temp = productTypes[sorted];
		productTypes[sorted] = productTypes[i];
		productTypes[i] = temp;
		sorted++;
	    }
	}
	// Not known... They will not be traced
    }

    /**
     * Collect a vector of product data objects for each product type.
     */

    private void collectLists() {
	// Lists of types that were not requested stay null. Unknown types fetch nothing.
	ProductRepository repository = ProductRepository.instance();
	for (int i = 0; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.NODE) {
		nodeList = repository.getAllRegisteredNode();
	    } else if (productTypes[i] == ProductType.LICENSE) {
		licenseList = repository.getAllRegisteredLicense();
	    } else if (productTypes[i] == ProductType.HW) {
		hwList = repository.getAllRegisteredHw();
	    } else if (productTypes[i] == ProductType.SW) {
		swList = repository.getAllRegisteredSw();
	    } else if (productTypes[i] == ProductType.FW) {
		fwList = repository.getAllRegisteredFw();
	    } else if (productTypes[i] == ProductType.UP) {
		upList = repository.getAllRegisteredUp();
	    } else if (productTypes[i] == ProductType.CPI) {
		cpiList = repository.getAllRegisteredCpi();
	    }
	}
    }

    /**
     * Fetch and store data for each product.
     * 
     * @exception MoAccessException
     *                occurs when an MO operation fails
     * @exception IOException
     *                occurs when an IO operation fails
     */

    private void fetchAndStoreData() throws MoAccessException, IOException {
	// Types are handled in sorted order, so SW runs before UP when both are requested.
	for (int i = 0; i < productTypes.length; i++) {
	    if (productTypes[i] == ProductType.NODE) {
		for (int j = 0; j < nodeList.size(); j++) {
		    // The list must hold only NodeProductData. Any other element throws a
		    // ClassCastException out of collect.
		    NodeProductData nodeData = (NodeProductData) nodeList.elementAt(j);
		    String site = nodeData.getSite(context);
		    String logicalName = nodeData.getLogicalName(context);
		    String productName = nodeData.getProductName(context);
		    String productNumber = nodeData.getProductNumber(context);
		    String rState = nodeData.getRState(context);
		    xmlStorage.storeNode(
			site, logicalName, productName, productNumber, rState);
		}
	    } else if (productTypes[i] == ProductType.LICENSE) {
		for (int j = 0; j < licenseList.size(); j++) {
		    LicenseProductData licenseData = (LicenseProductData) licenseList.elementAt(j);
		    SwltData swlt = licenseData.getSwlt(context);
		    String fingerprint = licenseData.getFingerprint(context);
		    String installationSeqNumber = licenseData
			.getInstallationSeqNumber(context);
		    String installationTime = licenseData
			.getInstallationTime(context);
		    LicenseFeatureData[] features = licenseData
			.getLicenseFeatureList(context);
		    LicenseCapacityData[] capacities = licenseData
			.getLicenseCapacityList(context);
		    // check if date/time in right format
		    if (false == isDateTimeOk(installationTime)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ installationTime
				+ ") from License product: "
				+ fingerprint, null);
			installationTime = DEFAULT_DATE_TIME;
		    }
		    xmlStorage.storeLicense(swlt, fingerprint,
			    installationSeqNumber, installationTime, features,
			    capacities);
		}
	    } else if (productTypes[i] == ProductType.HW) {
		for (int j = 0; j < hwList.size(); j++) {
		    HardwareProductData hwData = (HardwareProductData) hwList.elementAt(j);
		    String productName = hwData.getProductName(context);
		    String productNumber = hwData.getProductNumber(context);
		    String rState = hwData.getRState(context);
		    String productionDate = hwData.getProductionDate(context);
		    String serialNumber = hwData.getSerialNumber(context);
		    String subrackId = hwData.getSubrackId(context);
		    int slotPosition = hwData.getSlotPosition(context);
		    // check if date in right format
		    if (false == isDateOk(productionDate)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ productionDate
				+ ") from HW product: "
				+ productNumber
				+ "/"
				+ rState
				+ " slotPos"
				+ slotPosition, null);
			productionDate = DEFAULT_DATE;
		    }
		    xmlStorage.storeHardware(
			productName,
			productNumber,
			rState,
			productionDate,
			serialNumber,
			subrackId,
			slotPosition);
		}
	    } else if (productTypes[i] == ProductType.SW) {
		for (int j = 0; j < swList.size(); j++) {
		    SoftwareProductData swData = (SoftwareProductData)swList.elementAt(j);
		    String productName = swData.getProductName(context);
		    String productNumber = swData.getProductNumber(context);
		    String rState = swData.getRState(context);
		    String productionDate = swData.getProductionDate(context);
		    String filePath = swData.getFilePath(context);
		    // check if date in right format
		    if (false == isDateOk(productionDate)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ productionDate
				+ ") from SW product: "
				+ productNumber
				+ "/"
				+ rState, null);
			productionDate = DEFAULT_DATE;
		    }
		    xmlStorage.storeSoftware(
			productName,
			productNumber,
			rState,
			productionDate,
			filePath);
		}
		// Refetched here because upList is null when UP was not requested. When UP was requested,
		// its branch runs later and reuses this list.
		upList = ProductRepository.instance().getAllRegisteredUp();
		for (int j = 0; j < upList.size(); j++) {
		    UpgradePackageProductData upData = (UpgradePackageProductData)upList.elementAt(j);
		    // Failures here are outside the try below and abort the whole collect.
		    String docNumber = upData.getDocumentNumber(context);
		    String docRevision = upData.getDocumentRevision(context);
		    // A failure reading one package's SW list, including a runtime exception, is logged at
		    // info level and skipped. The remaining packages are still stored.
		    try {
			UpSwData[] upSwList = upData.getUpSwList(context);
			xmlStorage
			    .storeUpSwList(docNumber, docRevision, upSwList);
		    } catch (Exception e) {
			MessageLog
			    .info( TypeCollector.class,
				"Inventory data in UpSwList missing for UP with document number "
				    + docNumber
				    + " and revision "
				    + docRevision
				    + " due to "
				    + e);
		    }
		}
	    } else if (productTypes[i] == ProductType.FW) {
		for (int j = 0; j < fwList.size(); j++) {
		    FirmwareProductData fwData = (FirmwareProductData) fwList.elementAt(j);
		    String productName = fwData.getProductName(context);
		    String productNumber = fwData.getProductNumber(context);
		    String rState = fwData.getRState(context);
		    String productionDate = fwData.getProductionDate(context);
		    String subrackId = fwData.getSubrackId(context);
		    int slotPosition = fwData.getSlotPosition(context);
		    // check if date in right format
		    if (false == isDateOk(productionDate)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ productionDate
				+ ") from FW product: "
				+ productNumber
				+ "/"
				+ rState
				+ " slotPos="
				+ slotPosition, null);
			productionDate = DEFAULT_DATE;
		    }
		    xmlStorage.storeFirmware(
			productName,
			productNumber,
			rState,
			productionDate,
			subrackId,
			slotPosition);
		}
	    } else if (productTypes[i] == ProductType.UP) {
		for (int j = 0; j < upList.size(); j++) {
		    UpgradePackageProductData upData = (UpgradePackageProductData) upList.elementAt(j);
		    String docNumber = upData.getDocumentNumber(context);
		    String docRevision = upData.getDocumentRevision(context);
		    String productionDate = upData.getProductionDate(context);
		    String filePath = upData.getFilePath(context);
		    UpgradePackageProductData.UpStatus upStatus = upData
			.getUpStatus(context);
		    BasedOnData basedOn = upData.getBasedOnData(context);
		    // check if date in right format
		    if (false == isDateOk(productionDate)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ productionDate
				+ ") from UP product: "
				+ docNumber
				+ "/"
				+ docRevision, null);
			productionDate = DEFAULT_DATE;
		    }
		    xmlStorage.storeUpgradePackage(
			docNumber,
			docRevision,
			productionDate,
			filePath,
			upStatus,
			basedOn);
		}
	    } else if (productTypes[i] == ProductType.CPI) {
		for (int j = 0; j < cpiList.size(); j++) {
		    CustomerProductInfoData cpiData = (CustomerProductInfoData) cpiList.elementAt(j);
		    String productName = cpiData.getProductName(context);
		    String productNumber = cpiData.getProductNumber(context);
		    String rState = cpiData.getRState(context);
		    String productionDate = cpiData.getProductionDate(context);
		    String filePath = cpiData.getFilePath(context);
		    // check if date in right format
		    if (false == isDateOk(productionDate)) {
			MessageLog.traceError(
			    TypeCollector.class,
			    "Invalid date format ("
				+ productionDate
				+ ") from CPI product: "
				+ productNumber
				+ "/"
				+ rState, null);
			productionDate = DEFAULT_DATE;
		    }
		    xmlStorage.storeCustomerProductInfo(
			productName,
			productNumber,
			rState,
			productionDate,
			filePath);
		}
	    }
	}
    }

    /***************************************************************************
     * Validate date types in special cases
     **************************************************************************/

    private boolean isDateOk(String date) {
	// Checks length only, so "ab-cd-ef" has 8 characters and passes. The content is never parsed.
	if (date == null || date.length() != 8) {
	    return false;
	}
	return true;
    }

    private boolean isDateTimeOk(String date) {
	// Same length-only rule, with 14 characters and no parsing of the content.
	if (date == null || date.length() != 14) {
	    return false;
	}
	return true;
    }
}
