package se.elnolia.cello.configirpimpl;

import BasicConfig.MORef;
import BasicConfig.MOidpair;
import BasicConfig.MOidpairKind;
import BasicConfig.Session;

import CosNaming.NameComponent;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MibMgr;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.Assert;
import se.elnolia.cello.transaction.Coordinator;

/** Manages the transformations between MORef, MOIdPair, CORBA NameComponents
 * and Managed Object Distinguished Name.
 *
 */
public class MoRefMgr {
    /**
     * Fetched once by getMib() and then reused.
     */
    private static Mib theMib = null;

    /** No instances of this class. */
    private MoRefMgr() {
    }

    public static MORef createMoRef(ManagedObject mo) {
        /*
         * special case MO are passed as null reference
         */
        if (mo == null) {
            // oid 0 marks the null reference; isRefNull(MORef) tests exactly this value.
            return new MORef(0, null, "");
        }
        return new MORef(mo.getId().intValue(), MisaLorImpl.instance().getBasicConfigRef(), mo.getType());
    }

    public static void storeMoCoordinator(String key, Coordinator txCoordinator) {
        MoTxCollector.storeMOAndCoordinator(key, txCoordinator);
    }

    /** @return true if the MOidPair represents a null reference. */
    public static boolean isRefNull(MOidpair idp) {
        MOidpairKind discr = idp.discriminator();
        // A null discriminator counts as a null reference as well.
        if (discr == null) { /* null (empty) discriminator is also a null idp */
            return true;
        }
        if (discr == MOidpairKind.RefType) {
            return isRefNull(idp.ref());
        } else if (discr == MOidpairKind.DNType) {
            // A DN with zero components is null; createMoIdPair(null) builds such a pair, because
            // str2name("") returns an empty array.
            return idp.name().length == 0;
        }
        // Any other discriminator kind is unexpected; it asserts and is treated as non-null.
        Assert.cppAssert(false, "discr = " + discr);
        return false;
    }

    /** @return true if the MORef represents a null reference. */
    public static boolean isRefNull(MORef ref) {
        return ref.oid == 0;
    }

    /**
     * Transform a ManagedObject to a MOIdPair.
     *
     *  @param mo can be null to create a mo idp that represents a null reference.
     */
    public static MOidpair createMoIdPair(ManagedObject mo) {
        MOidpair res = new MOidpair();

        if (mo != null) {
            res.name(EasyNaming.str2name(mo.getFullDistinguishedName()));
        } else {
            res.name(EasyNaming.str2name(""));
        }
        return res;
    }

    /** @return the Mib */
    private static Mib getMib() {
        if (theMib == null) {
            theMib = MibMgr.instance().getMib();
            Assert.cppAssert(theMib, "Mib not found");
        }
        return theMib;
    }

    /**
     * @return Returns the managed object with the distinguished name
     * provided through the comp Name. The Distinguished Name component
     * string may or may not contain the mibName
     * @param  comp the corba component containing the distinguished name
     * @throws MoNotFoundException if no managed object can be found
     */
    public static ManagedObject lookup(NameComponent comp[]) throws MoNotFoundException {
        return lookup(EasyNaming.name2str(comp));
    }

    /**
     * @return Returns the managed object with the distinguished name
     * provided through the name String. The Distinguished Name string
     * may or may not shave the mibName.
     * @param  distinguishedName the distinguish name
     * @throws MoNotFoundException if no managed object can be found
     */
    public static ManagedObject lookup(String distinguishedName)
            throws MoNotFoundException {

        String mibPrefix = getMib().getMibPrefix();
        String shortName;
        // The prefix is stripped only when it is non-empty and the DN is longer than it. The +1
        // drops the separator that must follow, so prefix "P" and "P,A=1" give "A=1".
        if (distinguishedName.startsWith(mibPrefix) && !mibPrefix.equals("") && distinguishedName.length() > mibPrefix.length()) {
            shortName = distinguishedName.substring(mibPrefix.length() + 1);
        } else {
            shortName = distinguishedName;
        }

        ManagedObject mo = MoRepository.instance().lookup(shortName);
        // A removed MO is reported as not found, the same as a missing one.
        if (mo == null || mo.isRemoved()) {
            throw new MoNotFoundException(distinguishedName);
        }
        return mo;
    }


    /**
     * @return the managed object speciied by idPair
     * @param  idPair  is either a DN type or a ref
     * @param  txHandle Used to find out if the MO is visivible in
     * this transaction
     * @throws MoNotFoundException if the specified MO is removed or can't be found
     */
    public static ManagedObject lookup(MOidpair idPair,
                                       Coordinator txHandle,
                                       Session session)
            throws MoNotFoundException {
        MOidpairKind discr = idPair.discriminator();

        // This lookup runs before the null check. A missing or removed MO throws here, while a
        // null pair gives null and returns on the next test.
        ManagedObject mo = lookup(idPair);

        if (MoRefMgr.isRefNull(idPair)) {
            return null;
        }

        // An MO that is not yet created is visible only with a session and only to the transaction
        // that stored it in MoTxCollector.
        if (!mo.isCreated()) {
            if (!(session != null && MoTxCollector.checkMoInTransaction(mo, txHandle))) {
                throw new MoNotFoundException(mo.toString(), "MO is created but not yet commited in another transaction.");
            }
        }
        // Looks the MO up again by the same pair and returns that result.
        return lookupType(idPair, discr);
    }

    /**
     * @return the managed object speciied by idPair
     * @param  idPair  is either a DN type or a ref
     * @throws MoNotFoundException if the specified MO is removed or can't be found
     */
    public static ManagedObject lookup(MOidpair idPair)
            throws MoNotFoundException {
        MOidpairKind discr = idPair.discriminator();

        if (MoRefMgr.isRefNull(idPair)) {
            return null;
        }
        return lookupType(idPair, discr);
    }


    /**
     * @return the managed object specified by ref
     * @param  ref  a CORBA ref
     * @throws MoNotFoundException if the specified MO is removed or can't be found
     */
    public static ManagedObject lookup(MORef ref)
            throws MoNotFoundException {

        if (isRefNull(ref)) {
            return null;
        }

        // The oid is narrowed to int for the repository lookup.
        ManagedObject mo = MoRepository.instance().lookup((int) ref.oid);
        if (mo == null) {
            throw new MoNotFoundException(
                    "MORef: id =  "
                    + ref.oid
                    + " type = "
                    + ref.type);
        }
        if (mo.isRemoved()) {
            throw new MoNotFoundException(
                    "MORef: id =  "
                    + ref.oid
                    + " type = "
                    + ref.type
                    + " is removed.");
        }
        return mo;
    }

    /**
     * @return the managed object speciied by idPair
     * @param  idPair  is either a DN type or a ref
     * @throws MoNotFoundException if the specified MO is removed or can't be found
     */
    private static ManagedObject lookupType(MOidpair idPair, MOidpairKind discr)
            throws MoNotFoundException {
        if (discr == MOidpairKind.RefType) {
            return lookup(idPair.ref());
        } else if (discr == MOidpairKind.DNType) {
            return lookup(idPair.name());
        } else {
            // Reached only for a non-null pair with an unknown discriminator.
            throw new MoNotFoundException("null");
        }
    }


    /**
     * For error messages, etc.
     * @param moidPair  is either a DN type or a ref
     * @returns human readable string.
     */
    static String moidpairToString(MOidpair moidPair) {
        // Checked first so that ref() or name() is never read on a null pair.
        if (isRefNull(moidPair)) {
            return "null";
        }
        if (moidPair.discriminator() == MOidpairKind.RefType) {
            return "MORef: id =  "
                    + moidPair.ref().oid
                    + " type = "
                    + moidPair.ref().type;
        } else { /* DN */
            return EasyNaming.name2str(moidPair.name());
        }
    }
}
