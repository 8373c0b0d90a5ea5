/*
 * Callback interface whose single method receives a changed value as Object.
 */
package unnamed;

public interface Observer {
    void onChanged(Object obj);
}
