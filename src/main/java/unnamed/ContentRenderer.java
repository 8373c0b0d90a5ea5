package unnamed;

public interface ContentRenderer {
   void render(Object item, ComposableLambda content, Composer composer, int changed);
}
