package activityresult;

/**
 * The accessor's return type is the same one ResultLauncher's constructor takes as its registry.
 */
public interface ActivityResultRegistryOwner {
    
    androidx.activity.result.a_2 getActivityResultRegistry();
}
