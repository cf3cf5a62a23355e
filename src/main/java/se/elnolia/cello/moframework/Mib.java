/*
 * Describes the model metadata of one management information base. It exposes the root managed
 * object and a name, and a getter plus a transactional setter for each of model type, version,
 * release and prefix; each setter may throw MoAccessException.
 */
package se.elnolia.cello.moframework;

import se.elnolia.cello.transaction.Coordinator;

public interface Mib {
    ManagedObject getRootMo();
    
    public void setModelType(String oldModelType, Coordinator tx) throws MoAccessException;
    public String getModelType();
    public void setModelVersion(String oldModelVersion, Coordinator tx) throws MoAccessException;
    public String getModelVersion();
    public void setModelRelease(String oldModelRelease, Coordinator tx) throws MoAccessException;
    public String getModelRelease();
    public void setMibPrefix(String oldMibPrefix, Coordinator tx) throws MoAccessException;
    public String getMibPrefix();
    public String getMibName();

}
