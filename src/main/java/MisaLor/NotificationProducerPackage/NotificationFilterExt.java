/*
 * A notification filter struct like NotificationFilter, except that each type entry is a
 * MOTypeAndAttributes carrying attribute names. The no-argument constructor leaves
 * typesAndAttributes and baseMO null, both flags false and scope 0; the five-argument constructor
 * sets every field from its arguments.
 */
package MisaLor.NotificationProducerPackage;

public final class NotificationFilterExt implements org.omg.CORBA.portable.IDLEntity {

        public MOTypeAndAttributes typesAndAttributes[] = null;
        public boolean topologyEvents;
        public boolean avcEvents;
        public String baseMO = null;
        public int scope;

        public NotificationFilterExt() 
	{
        }

        public NotificationFilterExt(MOTypeAndAttributes[] typesAndAttributes, boolean topologyEvents, boolean avcEvents, String baseMO, int scope) 
	{
                // Stores the array reference directly, so later changes the caller makes to the
                // array show here.
                this.typesAndAttributes = typesAndAttributes;
                this.topologyEvents = topologyEvents;
                this.avcEvents = avcEvents;
                this.baseMO = baseMO;
                this.scope = scope;
        }
}
