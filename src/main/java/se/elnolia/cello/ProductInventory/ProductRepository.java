/*
 * Keeps one in-memory registry of product data objects, with one Vector for each kind: node,
 * customer product info, firmware, software, hardware, upgrade package and license. Each register
 * method adds an object only if no equal one is present and logs an error otherwise, and each
 * deregister removes it. The overloads that take a Coordinator defer the change when the
 * coordinator is non-null. They create a TxResource that joins the transaction, and its commit
 * calls the plain overload, so the list changes only at commit and the duplicate check runs again
 * then. Every register, deregister and getter method synchronizes on the singleton.
 */
package se.elnolia.cello.productinventory;

import java.util.Vector;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.InactiveTransactionException;
import se.elnolia.cello.transaction.Resource;

public class ProductRepository {

    /**
     * Created eagerly when the class loads, and the private constructor keeps it the only
     * instance, so every caller of instance shares the same lists.
     */
    private static ProductRepository uniqueInstance = new ProductRepository();

    /**
     * Each list holds one kind of object in registration order; contains and removeElement compare
     * with equals, so equality of the data classes decides what counts as a duplicate.
     */
    private Vector nodeList = new Vector();
    private Vector cpiList = new Vector();
    private Vector fwList = new Vector();
    private Vector swList = new Vector();
    private Vector hwList = new Vector();
    private Vector upList = new Vector();
    private Vector licenseList = new Vector();

    /**
     * Returns the eagerly built singleton, so no lazy creation or null check is needed.
     */
    public static ProductRepository instance(){
        return uniqueInstance;
    }

    /**
     * Adds npd at once with no transaction. A duplicate is only logged; the name lookup passes a
     * null coordinator and may itself throw, and that failure is logged in place of the message.
     */
    public synchronized void registerNode(NodeProductData npd){

        if(!nodeList.contains(npd)){
            nodeList.addElement(npd);
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerNode: Product with name "
                                       + npd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerNode: ", e);
            }
        }
    }

    /**
     * With a non-null tx the node is only checked now and is added when the transaction commits,
     * through the plain overload, which checks for a duplicate a second time; with a null tx it
     * behaves like registerNode(npd).
     */
    public synchronized void registerNode(NodeProductData npd, Coordinator tx){

        if(!nodeList.contains(npd)){
            if(tx != null){
                // The result is not stored; the constructor hands the resource to tx, which drives
                // its commit.
                new TxResource(npd, true, tx);
            }
            else {
                nodeList.addElement(npd);
            }
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerNode: Product with name "
                                       + npd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerNode: ", e);
            }
        }
    }

    /**
     * Same duplicate rule as registerNode: an entry already present is logged by name, not
     * replaced.
     */
    public synchronized void registerCpi(CustomerProductInfoData cpid){

        if(!cpiList.contains(cpid)){
            cpiList.addElement(cpid);
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerCpi: Product with name "
                                       + cpid.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerCpi: ", e);
            }
        }
    }

    public synchronized void registerCpi(CustomerProductInfoData cpid, Coordinator tx){

        // Example: two transactions both register an equal cpid before either commits. Both pass
        // this check, the first commit adds it, and the second commit reaches the duplicate branch
        // and only logs.
        if(!cpiList.contains(cpid)){
            if(tx != null){
                new TxResource(cpid, true, tx);
            }
            else {
                cpiList.addElement(cpid);
            }
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerCpi: Product with name "
                                       + cpid.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerCpi: ", e);
            }
        }
    }

    /**
     * Removing an object that is not in the list leaves the list unchanged and raises no error.
     */
    public synchronized void deregisterCpi(CustomerProductInfoData cpid){
        cpiList.removeElement(cpid);
    }

    /**
     * No presence check here; with a non-null tx the removal waits for commit, where an absent
     * object is simply not found.
     */
    public synchronized void deregisterCpi(CustomerProductInfoData cpid, Coordinator tx){

        if(tx != null){
            new TxResource(cpid, false, tx);
        }
        else {
            cpiList.removeElement(cpid);
        }
    }

    public synchronized void registerFw(FirmwareProductData fwpd){

        if(!fwList.contains(fwpd)){
            fwList.addElement(fwpd);
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerFw: Product with name "
                                       + fwpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerFw: ", e);
            }
        }
    }

    /**
     * Whether registration is deferred depends on tx alone; an inactive transaction is logged
     * inside TxResource and this method returns normally.
     */
    public synchronized void registerFw(FirmwareProductData fwpd, Coordinator tx){

        if(!fwList.contains(fwpd)){
            if(tx != null){
                new TxResource(fwpd, true, tx);
            }
            else {
                fwList.addElement(fwpd);
            }
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerFw: Product with name "
                                       + fwpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerFw: ", e);
            }
        }
    }

    public synchronized void deregisterFw(FirmwareProductData fwpd){
        fwList.removeElement(fwpd);
    }

    public synchronized void deregisterFw(FirmwareProductData fwpd, Coordinator tx){

        if(tx != null){
            new TxResource(fwpd, false, tx);
        }
        else {
            fwList.removeElement(fwpd);
        }
    }

    public synchronized void registerSw(SoftwareProductData swpd){

        if(!swList.contains(swpd)){
            swList.addElement(swpd);
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerSw: Product with name "
                                       + swpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerSw: ", e);
            }
        }
    }

    public synchronized void registerSw(SoftwareProductData swpd, Coordinator tx){

        if(!swList.contains(swpd)){
            if(tx != null){
                new TxResource(swpd, true, tx);
            }
            else {
                swList.addElement(swpd);
            }
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerSw: Product with name "
                                       + swpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerSw: ", e);
            }
        }
    }

    public synchronized void deregisterSw(SoftwareProductData swpd){
        swList.removeElement(swpd);
    }

    /**
     * Deferred software removal; swList does not change until the transaction commits.
     */
    public synchronized void deregisterSw(SoftwareProductData swpd, Coordinator tx){

        if(tx != null){
            new TxResource(swpd, false, tx);
        }
        else {
            swList.removeElement(swpd);
        }
    }

    public synchronized void registerHw(HardwareProductData hwpd){

        if(!hwList.contains(hwpd)){
            hwList.addElement(hwpd);
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerHw: Product with name "
                                       + hwpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerHw: ", e);
            }
        }
    }

    public synchronized void registerHw(HardwareProductData hwpd, Coordinator tx){

        if(!hwList.contains(hwpd)){
            if(tx != null){
                new TxResource(hwpd, true, tx);
            }
            else {
                hwList.addElement(hwpd);
            }
        }
        else {
            try {
                MessageLog.traceError( ProductRepository.class, "registerHw: Product with name "
                                       + hwpd.getProductName(null)
                                       + " already registered");
            } catch (MoAccessException e) {
                MessageLog.traceError( ProductRepository.class, "registerHw: ", e);
            }
        }
    }

    public synchronized void deregisterHw(HardwareProductData hwpd){
        hwList.removeElement(hwpd);
    }

    /**
     * As with the other deferred removals, the change is recorded even if hwpd is not currently
     * listed.
     */
    public synchronized void deregisterHw(HardwareProductData hwpd, Coordinator tx){

        if(tx != null){
            new TxResource(hwpd, false, tx);
        }
        else {
            hwList.removeElement(hwpd);
        }
    }

    /**
     * Unlike the kinds that log by name, a duplicate upgrade package is logged without its name,
     * so this path makes no MoAccessException-throwing call.
     */
    public synchronized void registerUp(UpgradePackageProductData updpd){

        if(!upList.contains(updpd)){
            upList.addElement(updpd);
        }
        else {
            MessageLog.traceError( ProductRepository.class, "registerUp: Product already registered");
        }
    }

    public synchronized void registerUp(UpgradePackageProductData updpd, Coordinator tx){

        if(!upList.contains(updpd)){
            if(tx != null){
                new TxResource(updpd, true, tx);
            }
            else {
                upList.addElement(updpd);
            }
        }
        else {
            MessageLog.traceError( ProductRepository.class, "registerUp: Product with name already registered");
        }
    }

    public synchronized void deregisterUp(UpgradePackageProductData updpd){
        upList.removeElement(updpd);
    }

    public synchronized void deregisterUp(UpgradePackageProductData updpd, Coordinator tx){

        if(tx != null){
            new TxResource(updpd, false, tx);
        }
        else {
            upList.removeElement(updpd);
        }
    }

    /**
     * License entries follow the upgrade-package rules: add once, and log a nameless error on a
     * duplicate.
     */
    public synchronized void registerLicense(LicenseProductData lpd){

        if(!licenseList.contains(lpd)){
            licenseList.addElement(lpd);
        }
        else {
            MessageLog.traceError( ProductRepository.class, "registerLicense: Product already registered");
        }
    }

    public synchronized void registerLicense(LicenseProductData lpd, Coordinator tx){

        if(!licenseList.contains(lpd)){
            if(tx != null){
                new TxResource(lpd, true, tx);
            }
            else {
                licenseList.addElement(lpd);
            }
        }
        else {
            MessageLog.traceError( ProductRepository.class, "registerLicense: Product with name already registered");
        }
    }

    public synchronized void deregisterLicense(LicenseProductData lpd){
        licenseList.removeElement(lpd);
    }

    public synchronized void deregisterLicense(LicenseProductData lpd, Coordinator tx){

        if(tx != null){
            new TxResource(lpd, false, tx);
        }
        else {
            licenseList.removeElement(lpd);
        }
    }

    /**
     * Each getter returns the live Vector itself, not a copy, so the caller sees later
     * registrations, and the lock covers only the return, not later iteration.
     */
    synchronized Vector getAllRegisteredNode(){
        return nodeList;
    }

    synchronized Vector getAllRegisteredCpi(){
        return cpiList;
    }

    synchronized Vector getAllRegisteredFw(){
        return fwList;
    }

    synchronized Vector getAllRegisteredSw(){
        return swList;
    }

    synchronized Vector getAllRegisteredHw(){
        return hwList;
    }

    synchronized Vector getAllRegisteredUp(){
        return upList;
    }

    synchronized Vector getAllRegisteredLicense(){
        return licenseList;
    }

    /**
     * Private so that uniqueInstance stays the only repository.
     */
    private ProductRepository(){

    }

    /**
     * One pending register or deregister of a single product object, applied to the singleton only
     * when its transaction commits.
     */
    private static class TxResource implements Resource{

        /**
         * The product object to apply; its runtime type picks the list in commit.
         */
        private Object pidObject;

        /**
         * true adds the object at commit; false removes it.
         */
        private boolean toBeRegistered = true;

        /**
         * Records the change, then enlists itself with tx before returning.
         */
        TxResource(Object pid, boolean reg, Coordinator tx){
            pidObject = pid;
            toBeRegistered = reg;
            try {
                // If the transaction is no longer active, the exception is only logged, so callers
                // such as registerCpi get no signal of it.
                tx.registerResource(this);
            } catch (InactiveTransactionException e) {
                MessageLog.traceError( ProductRepository.class, "TxResource - Constructor", e);
            }
        }

    /**
     * Applies the change through the synchronized plain overloads, so it takes the repository lock
     * and repeats their duplicate checks and logging.
     */
    public void commit(){

        // The first matching instanceof wins, so an object that implements more than one data type
        // is filed under the earliest one in this chain.
        if(pidObject instanceof NodeProductData){
            if(toBeRegistered){
                instance().registerNode((NodeProductData)pidObject);
            }
            else {
                // There is no deregisterNode, so this branch only logs.
                MessageLog.traceError(ProductRepository.class, "TxResourse.commit: Tried to deregister node");
            }
        }
        else if(pidObject instanceof CustomerProductInfoData){
            if(toBeRegistered){
                instance().registerCpi((CustomerProductInfoData)pidObject);
            }
            else {
                instance().deregisterCpi((CustomerProductInfoData)pidObject);
            }
        }
        else if(pidObject instanceof FirmwareProductData){
            if(toBeRegistered){
                instance().registerFw((FirmwareProductData)pidObject);
            }
            else {
                instance().deregisterFw((FirmwareProductData)pidObject);
            }
        }
        else if(pidObject instanceof SoftwareProductData){
            if(toBeRegistered){
                instance().registerSw((SoftwareProductData)pidObject);
            }
            else {
                instance().deregisterSw((SoftwareProductData)pidObject);
            }
        }
        else if(pidObject instanceof HardwareProductData){
            if(toBeRegistered){
                instance().registerHw((HardwareProductData)pidObject);
            }
            else {
                instance().deregisterHw((HardwareProductData)pidObject);
            }
        }
        else if(pidObject instanceof UpgradePackageProductData){
            if(toBeRegistered){
              instance().registerUp((UpgradePackageProductData)pidObject);
            }
            else {
                instance().deregisterUp((UpgradePackageProductData)pidObject);
            }
        }
        else if(pidObject instanceof LicenseProductData){
            if(toBeRegistered){
               instance().registerLicense((LicenseProductData)pidObject);
            }
            else {
                instance().deregisterLicense((LicenseProductData)pidObject);
            }
        }
        else {
            // Reached for any object outside the seven kinds, including null, since instanceof is
            // false for null.
            MessageLog.traceError( ProductRepository.class, "TxResource.commit: Not a valid PID object");
        }
    }


    /**
     * Always votes yes; nothing is checked before commit.
     */
    public boolean prepare(){
        return true;
    }

    /**
     * Nothing to undo: the lists stay untouched until commit, so dropping the resource is enough.
     */
    public void rollback(){

    }

   }
}
