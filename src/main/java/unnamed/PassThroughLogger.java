/*
 * Wraps a logger and, depending on a fixed flag, routes each message either through
 * AbstractLogger.log or straight to the delegate.
 */
package unnamed;

public final class PassThroughLogger extends AbstractLogger {
    public final boolean passThrough;


    public PassThroughLogger(Logger logger, boolean passThrough) {
        super(logger);
        this.passThrough = passThrough;
    }

    @Override
    public final void log(String message) {
        // A null message throws NullPointerException here, before either path is taken.
        message.getClass();
        if (this.passThrough) {
            super.log(message);
        } else {
            ((Logger) delegate).log(message);
        }
    }
}
