/*
 * Writes one product inventory XML document to a file whose name carries a timestamp, one element
 * at a time, through a single BufferedWriter. The constructor picks the directory and file name,
 * creates the directory if needed, calls FileGarbageCollector.instance().clean on it, opens the
 * writer and writes the prolog, the opening root tag and a DateTime block. Callers then append
 * child elements with the store methods in any order, and finish with either closeXmlFile, which
 * adds the closing root tag and returns the path, or removeXmlFile, which discards the file. Both
 * of these set the writer to null, so store methods work only before either is called.
 */
package se.elnolia.cello.productinventory;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.util.XmlHelper;

/**
 * Class for creating the XML format of a product inventory.
 */
class XmlFormatter {

    /**
     * Target file, set once in the constructor from getPath() plus getFileName(); closeXmlFile
     * returns its path and removeXmlFile deletes it.
     */
    private File file = null;
    /**
     * Open from the constructor until closeXmlFile or removeXmlFile sets it to null; that null is
     * how those two methods tell the file is already closed.
     */
    private BufferedWriter bufferedWriter = null;

    /**
     * Creates the XML file and writes its header.
     *
     * @param fileCounter
     * @throws IOException
     */
    XmlFormatter(int fileCounter)throws IOException {

        // The name is built before the directory is cleaned, so the cleaner runs before this run's
        // file exists.
        String fileName = getFileName(fileCounter);
        String filePath = getPath();

        // Make sure the pi data directory has been created.
        File pathFile = new File(filePath);
        // mkdirs also creates missing parent directories; if the directory still does not exist,
        // the FileWriter below throws an IOException out of the constructor.
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }

        //Clean out old files
        FileGarbageCollector.instance().clean(filePath);

        // Plain concatenation works because both paths from getPath() end with a separator.
        file = new File(filePath + fileName);
        // FileWriter without the append flag truncates any existing file with the same name.
        bufferedWriter = new BufferedWriter(new FileWriter(file));

        // Must run before any store method, because it writes the prolog and opens the
        // ProductInventory root that every later element sits inside.
        fileTitlePrinter();
    }

    /**
     * Method for closing the xml file.
     * @throws IOException
     */
    String closeXmlFile() throws IOException {
        // The null check makes repeated calls safe: the closing tag is written only once, and
        // later calls just return the path.
        if (bufferedWriter != null) {
            bufferedWriter.write("</ProductInventory>\n");
            bufferedWriter.flush();
            bufferedWriter.close();
            bufferedWriter = null;
        }

        // The path is returned even after removeXmlFile has deleted the file, because the field is
        // never cleared.
        return file.getPath();
    }

    /**
     * Remove the file.
     * @throws IOException
     */
    void removeXmlFile() throws IOException {
        // The writer is flushed and closed before the delete so that no open handle remains on the
        // file being removed.
        if (bufferedWriter != null) {
            bufferedWriter.flush();
            bufferedWriter.close();
            bufferedWriter = null;
        }

        //Remove the file.
        file.delete();
    }

    /**
     * Function for storing the <Node> product data
     *
     * @param site
     * @param logicalNodeName
     * @param productName
     * @param productNumber
     * @param productRevision
     * @throws IOException
     */
    void storeNode(String site, String logicalNodeName, String productName, String productNumber, String productRevision)
            throws IOException {

        // Empty product number or revision becomes a single space, so the ProdId attributes are
        // never written as empty strings; a null argument throws NullPointerException at equals.
        if (productNumber.equals(""))
            productNumber = " ";

        if (productRevision.equals(""))
            productRevision = " ";

        // Every store method writes one block indented by two spaces, with child lines indented by
        // four; text content is padded with a space on each side.
        bufferedWriter.write("  <Node>\n");
        bufferedWriter
                .write("    <LogicalNodeName> " + XmlHelper.encodeXml(logicalNodeName) + " </LogicalNodeName>\n");
        bufferedWriter.write("    <ProdName> " + XmlHelper.encodeXml(productName) + " </ProdName>\n");
        bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(productNumber) + "\" ProdRev=\""
                + XmlHelper.encodeXml(productRevision) + "\"/>\n");
        bufferedWriter.write("    <Site> " + XmlHelper.encodeXml(site) + " </Site>\n");
        bufferedWriter.write("  </Node>\n");
    }

    /**
     * Function for storing the <HW> product data
     *
     * @param productName
     * @param productNumber
     * @param productRevision
     * @param date
     * @param serialNumber
     * @param subrackId
     * @param slotId
     * @throws IOException
     */
    void storeHardware(String productName, String productNumber, String productRevision, String date,
                       String serialNumber, String subrackId, int slotId) throws IOException {

        // The subrack id is padded like the product fields; slotId is an int and is written
        // directly without XML encoding.
        if (productNumber.equals(""))
            productNumber = " ";

        if (productRevision.equals(""))
            productRevision = " ";

        if (subrackId.equals(""))
            subrackId = " ";

        bufferedWriter.write("  <HW>\n");
        bufferedWriter.write("    <ProdName> " + XmlHelper.encodeXml(productName) + " </ProdName>\n");
        bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(productNumber) + "\" ProdRev=\""
                + XmlHelper.encodeXml(productRevision) + "\"/>\n");
        // The date must hold at least yyyyMMdd; for example "12345678" gives Year="1234",
        // Month="56", Day="78". A shorter string throws StringIndexOutOfBoundsException, which is
        // unchecked and leaves this block half written.
        bufferedWriter.write("    <Date Year=\"" + getYear(date) + "\" Month=\"" + getMonth(date) + "\" Day=\""
                + getDay(date) + "\"/>\n");
        bufferedWriter.write("    <SerialNo> " + XmlHelper.encodeXml(serialNumber) + " </SerialNo>\n");
        bufferedWriter
                .write("    <HWPos SubrackId=\"" + XmlHelper.encodeXml(subrackId) + "\" SlotNo=\"" + slotId + "\"/>\n");
        bufferedWriter.write("  </HW>\n");
    }

    /**
     * Function for storing the <SW> product data
     *
     * @param productName
     * @param productNumber
     * @param productRevision
     * @param date
     * @param filePath
     * @throws IOException
     */
    void storeSoftware(String productName, String productNumber, String productRevision, String date, String filePath)
            throws IOException {

        // The empty-to-space rule applies to number, revision and file path, but not to
        // productName or date.
        if (productNumber.equals(""))
            productNumber = " ";

        if (productRevision.equals(""))
            productRevision = " ";

        // A space is substituted so that the FilePath attribute always has content.
        if (filePath.equals(""))
            filePath = " ";

        bufferedWriter.write("  <SW>\n");
        bufferedWriter.write("    <ProdName> " + XmlHelper.encodeXml(productName) + " </ProdName>\n");
        bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(productNumber) + "\" ProdRev=\""
                + XmlHelper.encodeXml(productRevision) + "\"/>\n");
        bufferedWriter.write("    <Date Year=\"" + getYear(date) + "\" Month=\"" + getMonth(date) + "\" Day=\""
                + getDay(date) + "\"/>\n");
        bufferedWriter.write("    <FilePos FilePath=\"" + XmlHelper.encodeXml(filePath) + "\"/>\n");
        bufferedWriter.write("  </SW>\n");
    }

    /**
     * Function for storing the <UpSwList> product data
     *
     * @param docNo
     * @param docRevision
     * @param jupSwDataList
     * @throws IOException
     */
    void storeUpSwList(String docNo, String docRevision, UpSwData[] jupSwDataList) throws IOException {

        if (docNo.equals(""))
            docNo = " ";

        if (docRevision.equals(""))
            docRevision = " ";

        bufferedWriter.write("  <UpSwList>\n");
        bufferedWriter.write("    <DocId DocNo=\"" + XmlHelper.encodeXml(docNo) + "\" DocRev=\""
                + XmlHelper.encodeXml(docRevision) + "\"/>\n");
        // Adds one ProdId line per array entry, and an empty array leaves only DocId inside the
        // list; entry values go through encodeXml without the space substitution used for docNo
        // and docRevision.
        for (int i = 0; i < jupSwDataList.length; ++i)
            bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(jupSwDataList[i].productNumber)
                    + "\" ProdRev=\"" + XmlHelper.encodeXml(jupSwDataList[i].revision) + "\"/>\n");
        bufferedWriter.write("  </UpSwList>\n");
    }

    /**
     * Function for storing the <FW> product data
     *
     * @param productName
     * @param productNumber
     * @param productRevision
     * @param date
     * @param subrackId
     * @param slotId
     * @throws IOException
     */
    void storeFirmware(String productName, String productNumber, String productRevision, String date, String subrackId,
                       int slotId) throws IOException {

        // Same layout as storeHardware but without SerialNo: name, ProdId, Date and HWPos.
        if (productNumber.equals(""))
            productNumber = " ";

        if (productRevision.equals(""))
            productRevision = " ";

        if (subrackId.equals(""))
            subrackId = " ";

        bufferedWriter.write("  <FW>\n");
        bufferedWriter.write("    <ProdName> " + XmlHelper.encodeXml(productName) + " </ProdName>\n");

        bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(productNumber) + "\" ProdRev=\""
                + XmlHelper.encodeXml(productRevision) + "\"/>\n");

        bufferedWriter.write("    <Date Year=\"" + getYear(date) + "\" Month=\"" + getMonth(date) + "\" Day=\""
                + getDay(date) + "\"/>\n");

        bufferedWriter
                .write("    <HWPos SubrackId=\"" + XmlHelper.encodeXml(subrackId) + "\" SlotNo=\"" + slotId + "\"/>\n");

        bufferedWriter.write("  </FW>\n");
    }

    /**
     * Function for storing the <CPI> product data
     *
     * @param productName
     * @param productNumber
     * @param productRevision
     * @param date
     * @param filePath
     * @throws IOException
     */
    void storeCustomerProductInfo(String productName, String productNumber, String productRevision, String date,
                                  String filePath) throws IOException {

        // Writes the same fields in the same order as storeSoftware, under a CPI element instead
        // of SW.
        if (productNumber.equals(""))
            productNumber = " ";

        if (productRevision.equals(""))
            productRevision = " ";

        if (filePath.equals(""))
            filePath = " ";

        bufferedWriter.write("  <CPI>\n");
        bufferedWriter.write("    <ProdName> " + XmlHelper.encodeXml(productName) + " </ProdName>\n");
        bufferedWriter.write("    <ProdId ProdNo=\"" + XmlHelper.encodeXml(productNumber) + "\" ProdRev=\""
                + XmlHelper.encodeXml(productRevision) + "\"/>\n");
        bufferedWriter.write("    <Date Year=\"" + getYear(date) + "\" Month=\"" + getMonth(date) + "\" Day=\""
                + getDay(date) + "\"/>\n");
        bufferedWriter.write("    <FilePos FilePath=\"" + XmlHelper.encodeXml(filePath) + "\"/>\n");
        bufferedWriter.write("  </CPI>\n");
    }

    /**
     * Function for storing the <UP> product data
     *
     * @param docNo
     * @param docRevision
     * @param date
     * @param filePath
     * @param status
     * @param basedOn
     * @throws IOException
     */
    void storeUpgradePackage(String docNo, String docRevision, String date, String filePath,
                             UpgradePackageProductData.UpStatus status, BasedOnData basedOn) throws IOException {

        // The document number and revision are padded like the product ids in the other methods,
        // and the file path is padded the same way.
        if (docNo.equals(""))
            docNo = " ";

        if (docRevision.equals(""))
            docRevision = " ";

        if (filePath.equals(""))
            filePath = " ";

        bufferedWriter.write("  <UP>\n");
        bufferedWriter.write("    <DocId DocNo=\"" + XmlHelper.encodeXml(docNo) + "\" DocRev=\""
                + XmlHelper.encodeXml(docRevision) + "\"/>\n");
        bufferedWriter.write("    <Date Year=\"" + getYear(date) + "\" Month=\"" + getMonth(date) + "\" Day=\""
                + getDay(date) + "\"/>\n");
        bufferedWriter.write("    <FilePos FilePath=\"" + XmlHelper.encodeXml(filePath) + "\"/>\n");
        // The status is written through its string form by concatenation, without XML encoding.
        bufferedWriter.write("    <UpStatus Status=\"" + status + "\"/>\n");
        // BasedOn is written only when basedOn is non-null and its document number is non-empty;
        // its revision is encoded as it is, even if empty.
        if (basedOn != null && basedOn.documentNumber.equals("") == false)
            bufferedWriter.write("    <BasedOn DocNo=\"" + XmlHelper.encodeXml(basedOn.documentNumber) + "\" DocRev=\""
                    + XmlHelper.encodeXml(basedOn.revision) + "\"/>\n");
        bufferedWriter.write("  </UP>\n");
    }

    /**
     * Function for storing the <License> product data
     *
     * @param swltData
     * @param fingerprint
     * @param seqNumber
     * @param dateTime
     * @param featureKeys
     * @param capacitiyKeys
     * @throws IOException
     */
    void storeLicense(SwltData swltData, String fingerprint, String seqNumber, String dateTime,
                      LicenseFeatureData[] featureKeys, LicenseCapacityData[] capacitiyKeys) throws IOException {
        // Unlike the other store methods, any exception here is caught, logged and swallowed, so
        // the method returns normally and whatever was written before the failure stays in the
        // file.
        try {
            if (fingerprint.equals(""))
                fingerprint = " ";
            if (seqNumber.equals(""))
                seqNumber = " ";
            // dateTime must hold at least 14 characters (yyyyMMddHHmmss) for the Date and Time
            // slicing below; a shorter value, including the space substituted here, throws and
            // ends in the catch block.
            if (dateTime.equals(""))
                dateTime = " ";

            bufferedWriter.write("  <License Fingerprint=\"" + XmlHelper.encodeXml(fingerprint) + "\">\n");

            // Format version "1.0" selects an ELSN element built from the elsn field; every other
            // version writes an SWLT element built from the swlt field.
            if (swltData.formatVersion.equals("1.0")) {
                bufferedWriter.write("    <ELSN ElsnId=\"" + XmlHelper.encodeXml(swltData.elsn) + "\" ProductType=\""
                        + XmlHelper.encodeXml(swltData.productType) + "\" CustomerId=\""
                        + XmlHelper.encodeXml(swltData.customerId) + "\"/>\n");
            }
            else {
                bufferedWriter.write("    <SWLT SwltId=\"" + XmlHelper.encodeXml(swltData.swlt) + "\" ProductType=\""
                        + XmlHelper.encodeXml(swltData.productType) + "\" CustomerId=\""
                        + XmlHelper.encodeXml(swltData.customerId) + "\"/>\n");
            }
            bufferedWriter.write("    <Installation SeqNumber=\"" + XmlHelper.encodeXml(seqNumber) + "\">\n");
            bufferedWriter.write("      <DateTime>\n");
            bufferedWriter.write("        <Date Year=\"" + getYear(dateTime) + "\" Month=\"" + getMonth(dateTime)
                    + "\" Day=\"" + getDay(dateTime) + "\"/>\n");
            // Attributes come in Second, Minute, Hour order, taken from characters 12–13, 10–11
            // and 8–9 of dateTime.
            bufferedWriter.write("        <Time Second=\"" + getSeconds(dateTime) + "\" Minute=\"" + getMinutes(dateTime)
                    + "\" Hour=\"" + getHours(dateTime) + "\"/>\n");
            bufferedWriter.write("      </DateTime>\n");
            bufferedWriter.write("    </Installation>\n");

            for (int i = 0; i < featureKeys.length; i++) {
                // An empty stop date becomes "99991231", giving Year="9999", Month="12", Day="31".
                // The assignment changes the caller's array element in place.
                if (featureKeys[i].stopDate.equals(""))
                    featureKeys[i].stopDate = "99991231";

                bufferedWriter
                        .write("    <FeatureKey Id=\"" + XmlHelper.encodeXml(featureKeys[i].featureId) + "\">\n");
                bufferedWriter.write("      <Description>" + XmlHelper.encodeXml(featureKeys[i].description)
                        + "</Description>\n");
                bufferedWriter.write("      <StartDate Year=\"" + getYear(featureKeys[i].startDate) + "\" Month=\""
                        + getMonth(featureKeys[i].startDate) + "\" Day=\"" + getDay(featureKeys[i].startDate)
                        + "\"/>\n");
                bufferedWriter.write("      <StopDate Year=\"" + getYear(featureKeys[i].stopDate) + "\" Month=\""
                        + getMonth(featureKeys[i].stopDate) + "\" Day=\"" + getDay(featureKeys[i].stopDate)
                        + "\"/>\n");
                bufferedWriter.write("    </FeatureKey>\n");
            }

            // Capacity keys follow the feature-key layout, adding Capacity and HardLimit, with the
            // same open-ended stop-date default.
            for (int i = 0; i < capacitiyKeys.length; i++) {
                if (capacitiyKeys[i].stopDate.equals(""))
                    capacitiyKeys[i].stopDate = "99991231";

                bufferedWriter.write("    <CapacityKey Id=\"" + XmlHelper.encodeXml(capacitiyKeys[i].capacityKeyId)
                        + "\">\n");
                bufferedWriter.write("      <Description>" + XmlHelper.encodeXml(capacitiyKeys[i].description)
                        + "</Description>\n");
                bufferedWriter.write("      <StartDate Year=\"" + getYear(capacitiyKeys[i].startDate) + "\" Month=\""
                        + getMonth(capacitiyKeys[i].startDate) + "\" Day=\"" + getDay(capacitiyKeys[i].startDate)
                        + "\"/>\n");
                bufferedWriter.write("      <StopDate Year=\"" + getYear(capacitiyKeys[i].stopDate) + "\" Month=\""
                        + getMonth(capacitiyKeys[i].stopDate) + "\" Day=\"" + getDay(capacitiyKeys[i].stopDate)
                        + "\"/>\n");
                bufferedWriter.write(
                        "      <Capacity>" + XmlHelper.encodeXml(capacitiyKeys[i].capacity) + "</Capacity>\n");
                bufferedWriter.write(
                        "      <HardLimit>" + XmlHelper.encodeXml(capacitiyKeys[i].hardLimit) + "</HardLimit>\n");
                bufferedWriter.write("    </CapacityKey>\n");
            }

            bufferedWriter.write("  </License>\n");
        }
        catch(Exception e) {
            // The error is logged against this class, and the caller receives no exception.
            MessageLog.traceError(XmlFormatter.class, "storeLicense failed.", e);
        }
    }

    /**
     * Helper function for getting the directory path.
     *
     * @return The path as a <code>String</code>
     */
    String getPath() {
        // Default absolute directory. If the system property SIM or JAVASIM is set to any value,
        // the directory becomes pi_data under the working directory, built with the platform
        // separator and ending in one.
        String path = "/c/pi_data/";
        if (System.getProperty("SIM") != null || System.getProperty("JAVASIM") != null) {
            path = new StringBuffer().append(System.getProperty("user.dir")).append(System.getProperty("file.separator")).append("pi_data")
                    .append(System.getProperty("file.separator")).toString();
        }
        return path;
    }

    /**
     * Helper function for creating a filename for the XML format
     *
     * @param fileCounter
     * @return The file name as a <code>String</code>
     */
    private String getFileName(int fileCounter) {

        // Get the current date and create a corresponding filename
        Date date = new Date();
        // The timestamp has second resolution, so two formatters created in the same second with
        // the same counter produce the same name, and the second truncates the first.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        String fileDate = formatter.format(date);

        // Result is "PI", then the 14-digit timestamp, "_", the counter and ".xml"; counter 3, for
        // example, gives a name ending in "_3.xml".
        return new StringBuffer().append("PI").append(fileDate).append("_").append(fileCounter).append(".xml")
                .toString();
    }

    /**
     * Helper function for file header
     *
     * @throws IOException
     */
    private void fileTitlePrinter() throws IOException {

        // A new calendar holds the current local time; it is read separately from the Date used
        // for the file name, so the two can differ by the time between those calls.
        GregorianCalendar calendar = new GregorianCalendar();

        // Print the beginning of the format.
        bufferedWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        // The DOCTYPE refers to ProductInventory.dtd by a relative system id, so validating
        // readers look for it relative to the document.
        bufferedWriter.write("<!DOCTYPE ProductInventory SYSTEM \"ProductInventory.dtd\">\n");
        bufferedWriter.write("<ProductInventory>\n");
        bufferedWriter.write("  <DateTime>\n");
        // Calendar.MONTH is zero-based, hence the +1. Header values are plain ints without leading
        // zeros, while the sliced date fields keep them, for example "05".
        bufferedWriter.write("    <Date Year=\"" + calendar.get(Calendar.YEAR) + "\" Month=\""
                + (calendar.get(Calendar.MONTH) + 1) + "\" Day=\"" + calendar.get(Calendar.DAY_OF_MONTH) + "\"/>\n");
        // The header writes Hour, Minute, Second, the reverse of the attribute order used in the
        // License Time element.
        bufferedWriter.write("    <Time Hour=\"" + calendar.get(Calendar.HOUR_OF_DAY) + "\" Minute=\""
                + calendar.get(Calendar.MINUTE) + "\" Second=\"" + calendar.get(Calendar.SECOND) + "\"/>\n");
        bufferedWriter.write("  </DateTime>\n");
    }

    /**
     * Each of these helpers slices fixed positions of a yyyyMMddHHmmss string without checking it;
     * seconds are characters 12–13, so this one needs length 14.
     */
    private String getSeconds(String dateTime) {
        return dateTime.substring(12, 14);
    }

    /**
     * Characters 10–11; needs a length of at least 12.
     */
    private String getMinutes(String dateTime) {
        return dateTime.substring(10, 12);
    }

    /**
     * Characters 8–9; needs a length of at least 10.
     */
    private String getHours(String dateTime) {
        return dateTime.substring(8, 10);
    }

    /**
     * Characters 6–7; this, getMonth and getYear are the only helpers used on 8-character dates.
     */
    private String getDay(String dateTime) {
        return dateTime.substring(6, 8);
    }

    /**
     * Characters 4–5, returned as text, so a value like "07" keeps its leading zero.
     */
    private String getMonth(String dateTime) {
        return dateTime.substring(4, 6);
    }

    /**
     * The first four characters, with no numeric check; a non-digit string is written as it
     * stands.
     */
    private String getYear(String dateTime) {
        return dateTime.substring(0, 4);
    }
}
