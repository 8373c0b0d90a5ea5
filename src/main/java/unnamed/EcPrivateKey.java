/*
 * Elliptic-curve private key: the first constructor records the curve OID in parameters, while the
 * second only forwards key material to EcKeyBase.
 */
package unnamed;

import java.math.BigInteger;

public class EcPrivateKey extends EcKeyBase {
	public Oid parameters;
	
	public EcPrivateKey (final Oid ecOid, final KeySpec keySpec) {
		super(keySpec);
		this.parameters = ecOid;
	}
	
	public EcPrivateKey (final DomainParameters domain, final CurveConfig curveConfig, final BigInteger privateKey, final BigInteger publicKey, final byte[] s) {
		super(domain, curveConfig, privateKey, publicKey, s);
	}
}
