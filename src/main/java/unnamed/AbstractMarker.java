/*
 * Abstract subclass of ConfigKeys that adds no members or behaviour of its own.
 */
package unnamed;

public abstract class AbstractMarker extends ConfigKeys {
}
