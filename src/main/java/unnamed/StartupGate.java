package unnamed;

public interface StartupGate {

	boolean started = computeStarted();

	static boolean computeStarted() {
		// reading the holder forces its class to be initialised first
		ConfigHolder holder = ConfigHolder.INSTANCE;
		return true;
	}
}
