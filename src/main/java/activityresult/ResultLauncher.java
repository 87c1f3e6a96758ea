/*
 * Bundles an ActivityResultRegistry, a string key and a contract into one immutable launcher
 * object; it only stores them and does no registration itself.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;

import launcher.BaseLauncher;

public final class ResultLauncher extends BaseLauncher {
    
    public final ActivityResultRegistry registry;
    
    public final String key;
    
    public final ActivityResultContract contract;
    
    public ResultLauncher(ActivityResultRegistry registry, String key, ActivityResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
