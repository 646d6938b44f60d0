// Stand-in for the measurement upload service: takes the outcome of an upload it started.
package measurement;

import java.util.List;
import java.util.Map;

public interface UploadService {
    void onUploadResponse(String name, int status, Throwable error, byte[] body, Map<String, List<String>> headers);
}
