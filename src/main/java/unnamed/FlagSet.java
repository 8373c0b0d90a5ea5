/*
 * Mutable holder of four independent boolean flags, all false initially.
 */
package unnamed;

public final class FlagSet {

  public boolean flagA;
  public boolean flagB;
  public boolean flagC;
  public boolean flagD;
}
