// Stand-in for the Firebase JSON data encoder: writes an object as JSON.
package jsonencoding;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Writer;

public class JsonDataEncoder {
    public void encode(Object value, Writer writer) throws IOException {
        new Gson().toJson(value, writer);
        writer.flush();
    }
}
