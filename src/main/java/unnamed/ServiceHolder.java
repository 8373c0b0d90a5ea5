/*
 * Wraps one GitHubService, readable only through the static getService, which takes the holder as
 * its argument.
 */
package unnamed;

public final class ServiceHolder {
   public static final int $stable = 8;
   private final GitHubService service;

   public ServiceHolder(GitHubService service) {
      this.service = service;
   }

   public static final GitHubService getService(ServiceHolder $this) {
      return $this.service;
   }
}
