/*
 * Forwards a change to the wrapped observer only when the source's version differs from the last
 * forwarded one, so repeated notifications at the same version reach it once.
 */
package unnamed;

public final class VersionedObserver implements Observer {
   public final Observer observer;
   public int lastVersion = -1;
   public final ObservedSource source;

   public VersionedObserver(ObservedSource source, Observer observer) {
      this.source = source;
      this.observer = observer;
   }

   @Override
   public final void onChanged(Object value) {
      int lastVersion = this.lastVersion;
      int version = this.source.version;
      if (lastVersion != version) {
         this.lastVersion = version;
         this.observer.onChanged(value);
      }
   }
}
