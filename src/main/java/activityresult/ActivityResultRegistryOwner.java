/*
 * Exposes an ActivityResultRegistry from whatever object implements this.
 */
package activityresult;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultRegistryOwner {
    
    ActivityResultRegistry getActivityResultRegistry();
}
