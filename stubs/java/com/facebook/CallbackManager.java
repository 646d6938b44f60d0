// Stand-in for the Facebook SDK's CallbackManager: takes activity results for Facebook requests.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
