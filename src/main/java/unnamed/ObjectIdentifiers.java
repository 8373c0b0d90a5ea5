/*
 * Holds two constants whose initializers create and register identifier objects when the interface
 * is first initialized.
 */
package unnamed;

public interface ObjectIdentifiers {
    Oid rootOid = buildRootOid();

    /**
     * Registers the listed identifiers and the children of the first one, returning the last
     * identifier registered as the root.
     */
    static Oid buildRootOid() {
        Oid x509 = new Oid("2.5.4").register();
        x509.child("3").register();
        x509.child("6").register();
        x509.child("7").register();
        x509.child("8").register();
        x509.child("10").register();
        x509.child("11").register();
        x509.child("20").register();
        x509.child("41").register();
        x509.child("97").register();
        new Oid("1.3.14.3.2.26").register();
        new Oid("1.3.36.3.2.1").register();
        new Oid("1.3.36.3.3.1.2").register();
        return new Oid("2.5.8.1.1").register();
    }

    boolean registered = registerOids();

    /**
     * Builds several identifiers but registers only the two children of the one made from child
     * "48"; always returns true.
     */
    static boolean registerOids() {
        Oid pkix = new Oid("1.3.6.1.5.5.7");
        pkix.child("1");
        Oid eku = pkix.child("6");
        eku.child("30");
        eku.child("31");
        eku.child("32");
        eku.child("33");
        eku.child("2");
        eku.child("36");
        pkix.child("9");
        Oid ad = pkix.child("48");
        ad.child("2").register();
        ad.child("1").register();
        new Oid("2.5.29");
        OidRoots.root.child("66.13");
        return true;
    }
}
