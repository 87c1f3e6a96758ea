package launcher;

/**
 * The common type of the result launchers.
 */
public abstract class BaseLauncher {
}
