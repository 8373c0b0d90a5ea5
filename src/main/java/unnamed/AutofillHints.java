/*
 * Creates a descriptor through DescriptorFactory.create for each autofill hint name in a fixed
 * list, all during class initialisation. Only the password, email address and phone number
 * descriptors are kept in public static fields. The other descriptors are created and then
 * dropped. INSTANCE is a singleton with no state of its own.
 */
package unnamed;

public final class AutofillHints {
    /**
     * Assigned once in the static block below, like PASSWORD and PHONE_NUMBER; each holds the
     * exact result create returned for its name.
     */
    public static final Descriptor EMAIL_ADDRESS;
    /**
     * Static initialisers run in source order, so INSTANCE is built before the static block
     * assigns the descriptors; the implicit constructor reads none of them, so this order does not
     * matter.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final Descriptor PASSWORD;
    public static final Descriptor PHONE_NUMBER;

    static {
        // Unstored calls still run create, so whatever create does per name happens for each hint
        // listed here, in this order.
        DescriptorFactory.create("username");
        PASSWORD = DescriptorFactory.create("password");
        EMAIL_ADDRESS = DescriptorFactory.create("emailAddress");
        DescriptorFactory.create("newUsername");
        DescriptorFactory.create("newPassword");
        DescriptorFactory.create("postalAddress");
        DescriptorFactory.create("postalCode");
        DescriptorFactory.create("creditCardNumber");
        DescriptorFactory.create("creditCardSecurityCode");
        DescriptorFactory.create("creditCardExpirationDate");
        DescriptorFactory.create("creditCardExpirationMonth");
        DescriptorFactory.create("creditCardExpirationYear");
        DescriptorFactory.create("creditCardExpirationDay");
        DescriptorFactory.create("addressCountry");
        DescriptorFactory.create("addressRegion");
        DescriptorFactory.create("addressLocality");
        DescriptorFactory.create("streetAddress");
        DescriptorFactory.create("extendedAddress");
        DescriptorFactory.create("extendedPostalCode");
        DescriptorFactory.create("personName");
        DescriptorFactory.create("personGivenName");
        DescriptorFactory.create("personFamilyName");
        DescriptorFactory.create("personMiddleName");
        DescriptorFactory.create("personMiddleInitial");
        DescriptorFactory.create("personNamePrefix");
        DescriptorFactory.create("personNameSuffix");
        // Sits in the middle of the list, so moving or removing neighbouring lines does not affect
        // which descriptor this field receives.
        PHONE_NUMBER = DescriptorFactory.create("phoneNumber");
        DescriptorFactory.create("phoneNumberDevice");
        DescriptorFactory.create("phoneCountryCode");
        DescriptorFactory.create("phoneNational");
        DescriptorFactory.create("gender");
        DescriptorFactory.create("birthDateFull");
        DescriptorFactory.create("birthDateDay");
        DescriptorFactory.create("birthDateMonth");
        DescriptorFactory.create("birthDateYear");
        DescriptorFactory.create("smsOTPCode");
    }
}
