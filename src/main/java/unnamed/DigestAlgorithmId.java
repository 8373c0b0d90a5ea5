/*
 * Reads and writes a short encoded sequence of object identifiers: a required hash algorithm, then
 * an optional hash parameter and an optional extra parameter. getInstance decodes from an existing
 * instance or any object EncodedSequence.of accepts, and toPrimitive encodes the fields back in
 * the same order, leaving out null ones.
 */
package unnamed;

public final class DigestAlgorithmId extends EncodableObject {

    public Oid hashAlgorithm;
    public Oid extraParameters;
    public Oid hashParameters;

    public static DigestAlgorithmId getInstance (Object obj) {
        // An existing instance is returned as is and null input yields null, so callers must
        // handle a null result.
        if (obj instanceof DigestAlgorithmId) {
            return (DigestAlgorithmId) obj;
        } else  if (obj != null) {
            EncodedSequence sequence = EncodedSequence.of(obj);
            DigestAlgorithmId result = new DigestAlgorithmId();

            result.hashAlgorithm = Oid.fromObject(sequence.elementAt(0));
            if (result.hashAlgorithm.matches(GostOids.paramSetA)) {
                if (sequence.size() > 1) {
                    result.hashParameters = Oid.fromObject(sequence.elementAt(1));
                }
            }
            else if (result.hashAlgorithm.matches(GostOids.paramSetB) || result.hashAlgorithm.matches(GostOids.paramSetC) || result.hashAlgorithm.matches(GostOids.paramSetD)) {
                // For the B, C and D parameter sets a second element is not allowed; Checks.fail
                // is called and null is returned.
                if (sequence.size() > 1) {
                    Checks.fail("digestParamSet expected to be absent");
                    return null;
                }
            } else if (sequence.size() > 1) {
                result.hashParameters = Oid.fromObject(sequence.elementAt(1));
            }
            if (sequence.size() > 2) {
                // The third element is cast directly, so a non-Oid there throws
                // ClassCastException.
                result.extraParameters = (Oid) sequence.elementAt(2);
            }

            return result;
        }
        return null;
    }

    @Override
    public final PrimitiveObject toPrimitive() {
        EncodableList elements = new EncodableList(3);
        elements.add(hashAlgorithm);
        if (hashParameters != null) {
            elements.add(hashParameters);
        }
        if (extraParameters != null) {
            elements.add(extraParameters);
        }
        DefiniteLengthSequence primitive = new DefiniteLengthSequence(elements, false);
        primitive.cachedLength = -1;
        return primitive;
    }
}
