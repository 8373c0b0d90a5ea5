/*
 * Derives BASE_OID at class load by branching 1, 5 and 1 off a fixed root OID.
 */
package unnamed;

public abstract class ObjectIds {
    public static final Oid BASE_OID;

    static {
        Oid oid = new Oid("1.3.6.1.4.1.3029");
        oid = oid.branch("1");
        oid = oid.branch("5");
        BASE_OID = oid.branch("1");
    }
}
