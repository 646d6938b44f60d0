// Stand-in for the measurement network callback: the outcome of one upload.
package measurement;

import java.util.List;
import java.util.Map;

public interface UploadCallback {
    void onResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
