/*
 * A static initializer creates six ConfigPermission objects, each named after an EC or DH
 * configuration setting, and keeps no reference to any of them.
 */
package unnamed;

public final class EcParameterKeys
{
    static
    {
        new ConfigPermission("threadLocalEcImplicitlyCa");
        new ConfigPermission("ecImplicitlyCa");
        new ConfigPermission("threadLocalDhDefaultParams");
        new ConfigPermission("DhDefaultParams");
        new ConfigPermission("acceptableEcCurves");
        new ConfigPermission("additionalEcParameters");
    }
}
