// Stand-in for the Phenotype content-provider flag loader: where the flags are queried, as key/value rows.
package configloader;

import android.content.ContentResolver;
import android.net.Uri;

public class ContentConfigLoader {
    public static final String[] PROJECTION = {"key", "value"};
    public final ContentResolver resolver;
    public final Uri uri;

    public ContentConfigLoader(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }
}
