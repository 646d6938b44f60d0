// Stand-in for the Facebook SDK's CallbackManager: takes activity results for Facebook requests.
package a5;

import android.content.Intent;

public interface f_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
