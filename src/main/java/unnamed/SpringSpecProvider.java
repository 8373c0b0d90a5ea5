/*
 * Hands out the same shared ec1 spring spec, built once with 1.0 and 1500.0, for every index.
 */
package unnamed;

public final class SpringSpecProvider implements ih {
    public static final SpringSpecProvider INSTANCE = new SpringSpecProvider();
    public static final ec1 spring = new ec1(1.0F, 1500.0F);

    @Override
    public wb1 get(int index) {
        return SpringSpecProvider.spring;
    }
}
