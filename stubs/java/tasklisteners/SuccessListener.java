// Stand-in for Play services OnSuccessListener under a renamed type.
package tasklisteners;

import tasks.SuccessCallback;

public interface SuccessListener extends SuccessCallback {
}
