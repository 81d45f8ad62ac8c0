/*
 * Gives read access to a key and a value, both typed as Action.
 */
package unnamed;

public interface KeyValueEntry
{
    Action getValue();

    Action getKey();
}
