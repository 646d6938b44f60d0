/*
 * Declares a closeable source that reads bytes into a Buffer.
 */
package bytes;

import java.io.Closeable;
import java.io.IOException;

public interface Source extends Closeable {
   long read(Buffer sink, long byteCount) throws IOException;

   @Override
   void close() throws IOException;
}
