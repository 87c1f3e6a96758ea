package activityresult;

import contract.ResultContract;

import launcher.BaseLauncher;

/**
 * Holds a registry, key and contract together. All three are final and set only in the
 * constructor.
 */
public final class ResultLauncher extends BaseLauncher {
    
    public final androidx.activity.result.a_2 registry;
    
    public final String key;
    
    public final ResultContract contract;
    
    public ResultLauncher(androidx.activity.result.a_2 registry, String key, ResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }
}
