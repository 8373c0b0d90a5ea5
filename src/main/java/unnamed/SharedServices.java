package unnamed;

/**
 * Two shared static instances, created once when the class loads.
 */
public abstract class SharedServices {
	public static final ConstantTag lruCache = new ConstantTag(new DefaultLocalProviderFactory(20));

	public static final ComposeLambda3 pool = new ComposeLambda3(6);

}
