// Stand-in for FirebaseUI Resource under a second renamed type: its failure factory.
package states;

import resource.Resource;

public final class LoadState {
    public static Resource failure(Exception e) {
        return Resource.forFailure(e);
    }
}
