package unnamed;

public final class ServiceHolder {
   public static final int $stable = 8;
   private final GitHubReleasesApi service;

   public ServiceHolder(GitHubReleasesApi service) {
      this.service = service;
   }

   /**
    * Static accessor that takes the holder explicitly; a null holder throws NullPointerException.
    */
   public static final GitHubReleasesApi getService(ServiceHolder $this) {
      return $this.service;
   }
}
