package se.elnolia.cello.moframework.internal;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.Mib;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.csnotifications.CSNotificationSubscriberMgrFactory;
import se.elnolia.cello.moframework.csnotifications.MibPrefixChangedSubscriber;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Used in Mib implementation to handle CSNotification of change requests on Mib
 * Prefix. Construct with Mib instance. Hold Mib instance that is decorated by
 * this class. When mib prefix is changed via CSNotification, internal variable
 * mibPrefix is changed. getMib prefix: if the internal mibPrefix is empty, it
 * is synced with the decorated Mib.
 * 
 */
public class MibDecorated implements MibPrefixChangedSubscriber, Mib {
    /**
     * Wraps a Mib and caches its prefix so that prefix-change notifications are answered locally;
     * every other call is forwarded unchanged.
     */
    private Mib decoratedMib = null;
    private String mibPrefix = "";

    public MibDecorated(Mib aMib) {
        // Registering makes mibPrefixValueChanged receive prefix changes pushed as notifications.
        CSNotificationSubscriberMgrFactory.createCSNotificationSubscriberMgr()
                .register(this);
        decoratedMib = aMib;
        mibPrefix = decoratedMib.getMibPrefix();
    }

    @Override
    public void mibPrefixValueChanged(String newPrefix) {
        // A null or empty value here is not stored for long: the next getMibPrefix call replaces
        // it with the decorated Mib's prefix.
        mibPrefix = newPrefix;
    }

    @Override
    public ManagedObject getRootMo() {
        return decoratedMib.getRootMo();
    }

    @Override
    public void setModelType(String modelType, Coordinator current_transaction)
        throws MoAccessException {
        decoratedMib.setModelType(modelType, current_transaction);
    }

    @Override
    public String getModelType() {
        return decoratedMib.getModelType();
    }

    @Override
    public void setModelVersion(String modelVersion,
            Coordinator current_transaction) throws MoAccessException {
        decoratedMib.setModelVersion(modelVersion, current_transaction);
    }

    @Override
    public String getModelVersion() {
        return decoratedMib.getModelVersion();
    }

    @Override
    public void setModelRelease(String modelRelease,
            Coordinator current_transaction) throws MoAccessException {
        decoratedMib.setModelRelease(modelRelease, current_transaction);
    }

    @Override
    public String getModelRelease() {
        return decoratedMib.getModelRelease();
    }

    @Override
    public void setMibPrefix(String mibPrefix,
            Coordinator current_transaction) throws MoAccessException {
        // Only forwards the change; the cached prefix keeps its old value until a notification
        // arrives or the cache is empty.
        decoratedMib.setMibPrefix(mibPrefix, current_transaction);
    }

    @Override
    public String getMibPrefix() {
        // Fall back to the decorated Mib when no prefix is known.
        if (mibPrefix == null || mibPrefix.length() == 0) {
            mibPrefix = decoratedMib.getMibPrefix();
        }
        return mibPrefix;
    }

    @Override
    public String getMibName() {
        return decoratedMib.getMibName();
    }

}
